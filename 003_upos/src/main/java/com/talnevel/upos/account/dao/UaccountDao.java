/*
 * MyBatis mapper for account rows that adds a filtered count, a lookup by transaction number and a
 * status update with named parameters.
 */
package com.talnevel.upos.account.dao;

import com.talnevel.upos.account.domain.Uaccount;
import com.talnevel.upos.common.dao.BaseDao;

import org.apache.ibatis.annotations.Param;

public interface UaccountDao extends BaseDao<Uaccount> {

	int selectTotal(Uaccount entity);
	
	Uaccount selectUAccountById(String transno);
	
	int updateDetailSts(@Param("transNo") String transNo, @Param("status") String status);
	
}
