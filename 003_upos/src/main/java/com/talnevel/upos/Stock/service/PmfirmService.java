package com.talnevel.upos.Stock.service;

import com.talnevel.upos.Stock.domain.Pmfirm;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;

/**
 * Service for terminal 厂商 records. SelectPmfirm returns page data with a total. Selecttrmmodno and
 * Selecttrmmodno2 return model lists filtered by one string argument each.
 */
public interface PmfirmService {

    /**
     * 查询方法
     * @Title:SelectPmfirm
     * @param pmfirm
     * @return ResponeData<Pmfirm>
     */
    public ResponeData<Pmfirm> SelectPmfirm(Pmfirm pmfirm);

    /**
     * 查询终端厂商方法
     * @Title:Selecttrmmodno
     * @param trmmodno
     * @return List<Pmfirm>
     */
    public List<Pmfirm> Selecttrmmodno(String trmmodno);

    /**
     * 查询终端厂商方法2
     * @Title:Selecttrmmodno2
     * @param copnam
     * @return List<Pmfirm>
     */
    public List<Pmfirm> Selecttrmmodno2(String copnam);
    /**
     * 添加方法
     * @Title:AddPmfirm
     * @param pmfirm
     * @return int
     */
    public int AddPmfirm(Pmfirm pmfirm);

    /**
     * 删除方法
     * @Title:DeletePmfirm
     * @param id
     * @return int
     */
    public int DeletePmfirm(String id);

    /**
     * 查询一条记录方法
     * @Title:SelectOnePmfirm
     * @param id
     * @return Pmfirm
     */
    public Pmfirm SelectOnePmfirm(String id);

    /**
     * 更新一条记录方法
     * @Title:UpdateOnePmfirm
     * @param pmfirm
     * @return int
     */
    public int UpdateOnePmfirm(Pmfirm pmfirm);


}
