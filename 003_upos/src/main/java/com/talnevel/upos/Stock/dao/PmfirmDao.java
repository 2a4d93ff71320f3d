package com.talnevel.upos.Stock.dao;

import com.talnevel.upos.Stock.domain.Pmfirm;

import java.util.List;

/**
 * Selecttrmmodno filters by a model number, and Selecttrmmodno2 by a company name. Add, delete
 * and update return an int status.
 */
public interface PmfirmDao {
	/**
	 * 查询公司信息
	 * @return
	 */
	public List<Pmfirm> SelectPmfirm(Pmfirm pmfirm);
	/**
	 * 根据产品型号查询
	 * @return
	 */
	public List<Pmfirm> Selecttrmmodno(String trmmodno);
	/**
	 * 查询产品型号
	 * @return
	 */
	public List<Pmfirm> Selecttrmmodno2(String copnam);
	

	/**
	 * 添加公司信息
	 * @param pmfirm
	 * @return 添加状态
	 */
	public int AddPmfirm(Pmfirm pmfirm);
	/**
	 * 删除公司账号
	 * 
	 * @param id 
	 *            公司id号
	 * @return 删除状态
	 */
	public int DeletePmfirm(String id);
	/**
	 * 查询公司账号记录数
	 * @param pmfirm 查询条件
	 */	
	public int SelectPmfirmCount(Pmfirm pmfirm);
	/**
	 * 查询修改的公司
	 * @param id 查询条件
	 */	
	public Pmfirm SelectOnePmfirm(String id);
	/**
	 * 修改公司账号
	 * @param pmfirm 待修改对象
	 * @return 修改状态
	 */
	public int UpdateOnePmfirm(Pmfirm pmfirm);
}
