package com.talnevel.upos.Pay.dao;

import com.talnevel.upos.Pay.domain.Payagency;
import com.talnevel.upos.common.dao.BaseDao;

/**
 * 代付主表表(payagency)数据库接口
 * 
 */
public interface PayagencyDao extends BaseDao<Payagency> {

	/**
	 * 根据条件查询总数
	 * @param param 查询参数模型
	 * @return 总数
	 */
	int selectTotal(Payagency param);
	/**
	* 根据条件查询合计
	* @param param 查询参数模型
	* @return 合计
	*/
	double selectSum(Payagency param);
	/**
	 * 根据logno更新
	 * @param param 查询参数模型
	 */
	void updateBylogNo(Payagency param);
}
