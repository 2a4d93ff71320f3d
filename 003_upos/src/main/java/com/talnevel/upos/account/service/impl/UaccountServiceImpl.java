/*
 * Account service bean that gives the generic base service its mapper through getBaseDao, so the
 * inherited operations use UaccountDao. selectTotal goes straight to the same mapper.
 */
package com.talnevel.upos.account.service.impl;

import com.talnevel.upos.account.dao.UaccountDao;
import com.talnevel.upos.account.domain.Uaccount;
import com.talnevel.upos.account.service.IUaccountService;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class UaccountServiceImpl extends BaseServiceImpl<Uaccount> implements IUaccountService{

	
	@Autowired
	private UaccountDao sUaccountDao;
	@Override
	protected BaseDao<Uaccount> getBaseDao() {
		return sUaccountDao;
	}
	@Override
	public int selectTotal(Uaccount entity) {
		return  sUaccountDao.selectTotal(entity);
	}
	
}
