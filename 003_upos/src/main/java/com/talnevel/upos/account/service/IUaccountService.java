/*
 * Account service contract that adds a count of the rows matching a filter record to the base
 * operations.
 */
package com.talnevel.upos.account.service;

import com.talnevel.upos.account.domain.Uaccount;
import com.talnevel.upos.common.service.BaseService;

/**
 * 账户表
 */
public interface IUaccountService extends BaseService<Uaccount> {

	int selectTotal(Uaccount record);
	
}
