/*
 * Serves DayTxnService by forwarding each call to the injected DayTxnDao and returning its result
 * unchanged. Only two methods do work of their own: selectTxnjnl gathers one page and four summary
 * values into a single ResponeData, and TxnjnlMakeup packs its two strings into a map for the DAO.
 * Nothing is kept between calls besides the injected DAO.
 */
package com.talnevel.upos.Riskmanage.service.impl;

import com.talnevel.upos.Riskmanage.dao.DayTxnDao;
import com.talnevel.upos.Riskmanage.domain.Txnjnl;
import com.talnevel.upos.Riskmanage.service.DayTxnService;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DayTxnServiceImpl extends BaseServiceImpl<Txnjnl> implements DayTxnService{
	
	@Autowired
	private DayTxnDao dayTxnDao;

	@Override
	protected BaseDao<Txnjnl> getBaseDao() {
		return null;
	}

	@Override
	public ResponeData<Txnjnl> selectTxnjnl(Txnjnl record) {
		// The same record, with the filters, agentno and page indexes the controller set, goes to
		// all five DAO queries. Their results fill the total, page, sum, count and counterfee
		// fields that the controller later serializes as one JSON object.
		ResponeData<Txnjnl> list = new ResponeData<Txnjnl>();
		list.setTotal(dayTxnDao.selectTxnjnlCount(record));
		list.setData(dayTxnDao.selectTxnjnlList(record));
		list.setSum(dayTxnDao.selectsumtxnamt(record));
		list.setNum(dayTxnDao.selecttxnamtcount(record));
		list.setCounterfee(dayTxnDao.selectcounterfee(record));
		return list;
	}

	@Override
	public List<Map<String, String>> ExportExcelTxnjnl(Txnjnl record) {
		List<Map<String, String>> list = dayTxnDao.ExportExcelTxnjnl(record);
		return list;
	}

	@Override
	public int TxnjnlNormal(String seqno) {
		return dayTxnDao.TxnjnlNormal(seqno);
	}

	@Override
	public int TxnjnlHandle(String seqno) {
		return dayTxnDao.TxnjnlHandle(seqno);
	}

	@Override
	public int TxnjnlDoubt(String seqno) {
		return dayTxnDao.TxnjnlDoubt(seqno);
	}
	
	@Override
	public int TxnjnlMakeup(String logid, String srefno) {
		// The DAO receives the two values under these key strings, so renaming a key changes what
		// it is given. A null argument is stored as a null value, which HashMap allows.
		HashMap<String,String> map = new HashMap<String, String>();
		map.put("logid", logid);
		map.put("srefno", srefno);
		return dayTxnDao.TxnjnlMakeup(map);
	}

}
