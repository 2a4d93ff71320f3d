/*
 * Hands each Pmfirm operation to PmfirmDao after one info log line and returns whatever the DAO
 * returns. The paged query fills one ResponeData from two calls with the same filter: SelectPmfirm
 * supplies the rows and SelectPmfirmCount the total. The two list lookups take trmmodno and copnam
 * respectively and pass them on as given.
 */
package com.talnevel.upos.Stock.service.impl;

import com.talnevel.upos.Stock.dao.PmfirmDao;
import com.talnevel.upos.Stock.domain.Pmfirm;
import com.talnevel.upos.Stock.service.PmfirmService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.LogUtils;

import java.util.List;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PmfirmServiceImpl implements PmfirmService {
	
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	
	@Autowired
	private PmfirmDao pmfirmDao;

	@Override
	public ResponeData<Pmfirm> SelectPmfirm(Pmfirm pmfirm) {
		// Calling toString on the argument means a null filter fails here, before either DAO call.
		LOGGER.info("SelectPmfirm方法,参数" + pmfirm.toString());
		ResponeData<Pmfirm> list = new ResponeData<Pmfirm>();
		list.setData(pmfirmDao.SelectPmfirm(pmfirm));
		list.setTotal(pmfirmDao.SelectPmfirmCount(pmfirm));
		return list;
	}

	@Override
	public int AddPmfirm(Pmfirm pmfirm) {
		LOGGER.info("AddPmfirm方法,参数" + pmfirm.toString());
		return pmfirmDao.AddPmfirm(pmfirm);
	}

	@Override
	public int DeletePmfirm(String id) {
		LOGGER.info("DeletePmfirm方法,参数" + id);
		return pmfirmDao.DeletePmfirm(id);
	}

	/**
	 * The value is handed to the DAO unchanged.
	 */
	@Override
	public List<Pmfirm> Selecttrmmodno(String trmmodno) {
		LOGGER.info("Selecttrmmodno方法,参数" + trmmodno);
		return pmfirmDao.Selecttrmmodno(trmmodno);
	}

	@Override
	public Pmfirm SelectOnePmfirm(String id) {
		LOGGER.info("SelectOnePmfirm方法,参数" + id);
		return pmfirmDao.SelectOnePmfirm(id);
	}

	@Override
	public int UpdateOnePmfirm(Pmfirm pmfirm) {
		LOGGER.info("UpdateOnePmfirm方法,参数" + pmfirm.toString());
		return pmfirmDao.UpdateOnePmfirm(pmfirm);
	}

	@Override
	public List<Pmfirm> Selecttrmmodno2(String copnam) {
		// copnam.toString() throws NullPointerException for a null name, whereas Selecttrmmodno's
		// plain string concatenation logs the text null and still queries.
		LOGGER.info("Selecttrmmodno2方法,参数" + copnam.toString());
		return pmfirmDao.Selecttrmmodno2(copnam);
	}
	
}
