/*
 * Passes each Cominf operation straight to CominfDao after writing one info log line, and returns
 * the DAO's result unchanged. The paged query calls the DAO twice with the same filter object,
 * once for the rows and once for the total, and packs both into one ResponeData. None of these
 * methods declares a transaction.
 */
package com.talnevel.upos.Stock.service.impl;

import com.talnevel.upos.Stock.dao.CominfDao;
import com.talnevel.upos.Stock.domain.Cominf;
import com.talnevel.upos.Stock.service.CominfService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.LogUtils;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CominfServiceImpl implements CominfService {
	
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	
	@Autowired
	private CominfDao cominfDao;

	@Override
	public ResponeData<Cominf> SelectCominf(Cominf cominf) {
		// The argument's toString runs first, so a null filter throws before the DAO is reached.
		LOGGER.info("SelectCominf方法,参数" + cominf.toString());
		ResponeData<Cominf> list = new ResponeData<Cominf>();
		list.setData(cominfDao.SelectCominf(cominf));
		list.setTotal(cominfDao.SelectCount(cominf));
		return list;
	}

	@Override
	public int AddCominf(Cominf cominf) {
		LOGGER.info("AddCominf方法,参数" + cominf.toString());
		return cominfDao.AddCominf(cominf);
	}

	@Override
	public int DeleteCominf(String id) {
		LOGGER.info("AddCominf方法,参数" + id);
		return cominfDao.DeleteCominf(id);
	}

	@Override
	public List<Cominf> SelectCopnam() {
		LOGGER.info("SelectCopnam方法");
		return cominfDao.SelectCopnam();
	}

	@Override
	public Cominf SelectOneCopnam(String id) {
		LOGGER.info("SelectCopnam方法,参数" + id);
		return cominfDao.SelectOneCopnam(id);
	}

	@Override
	public int UpdateOneCopnam(Cominf cominf) {
		LOGGER.info("SelectCopnam方法,参数" + cominf.toString());
		return cominfDao.UpdateOneCopnam(cominf);
	}
	
}
