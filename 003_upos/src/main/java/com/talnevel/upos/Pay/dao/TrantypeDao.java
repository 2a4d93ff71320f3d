package com.talnevel.upos.Pay.dao;

import com.talnevel.upos.Pay.domain.Trantype;
import com.talnevel.upos.common.dao.BaseDao;

/**
 * 交易类型表(trantype)数据库接口
 * 
 */
public interface TrantypeDao extends BaseDao<Trantype> {

	/**
	 * 根据条件查询总数
	 * @param param　查询参数
	 * @return 查询到的记录个数
	 */
	int selectTotal(Trantype param);
}
