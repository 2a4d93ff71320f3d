package com.talnevel.upos.Stock.dao;

import com.talnevel.upos.Stock.domain.Cominf;

import java.util.List;

/**
 * Declares every operation itself, with no base interface. Add and delete return an int status;
 * the select methods return lists or a single Cominf.
 */
public interface CominfDao {
	/**
	 * 添加公司信息
	 * @param cominf
	 * @return 添加状态
	 */
	public int AddCominf(Cominf cominf);
	/**
	 * 查询公司信息
	 * @return
	 */
	public List<Cominf> SelectCominf(Cominf cominf);
	/**
	 * 删除公司账号
	 * 
	 * @param id 
	 *            公司id号
	 * @return 删除状态
	 */
	public int DeleteCominf(String id);
	/**
	 * 查询公司账号记录数
	 * @param cominf 查询条件
	 */	
	public int SelectCount(Cominf cominf);
	/**
	 * 下拉框查询
	 */
	public List<Cominf> SelectCopnam();
	/**
	 * 根据公司id查询公司信息
	 * @param id 公司id
	 * @return
	 */
	public Cominf SelectOneCopnam(String id);

	/**
	 * Takes a whole Cominf rather than a name, and returns an int status like AddCominf.
	 */
	public int UpdateOneCopnam(Cominf cominf);
}
