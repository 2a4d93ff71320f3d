package com.talnevel.upos.Stock.service;

import com.talnevel.upos.Stock.domain.Cominf;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;

/**
 * Service for 机构 records. SelectCominf returns one page of data plus a total, and the write
 * methods return the DAO's result unchanged.
 */
public interface CominfService {

    /**
     * 查询方法
     * @Title:SelectCominf
     * @param cominf
     * @return ResponeData<Cominf>
     */
    public ResponeData<Cominf> SelectCominf(Cominf cominf);

    /**
     * 添加方法
     * @Title:AddCominf
     * @param cominf
     * @return int
     */
    public int AddCominf(Cominf cominf);

    /**
	 * 删除方法
	 * @Title:DeleteCominf
	 * @param id
	 * @return int
	 */
    public int DeleteCominf(String id);

    /**
	 * 查询机构所有方法
	 * @Title:SelectCopnam
	 * @return List<Cominf>
	 */
    public List<Cominf> SelectCopnam();

    /**
	 * 查询一个机构方法
	 * @Title:SelectOneCopnam
	 * @param id
	 * @return Cominf
	 */
    public Cominf SelectOneCopnam(String id);

    /**
	 * 更新一个机构的方法
	 * @Title:UpdateOneCopnam
	 * @param cominf
	 * @return int
	 */
    public int UpdateOneCopnam(Cominf cominf);

}
