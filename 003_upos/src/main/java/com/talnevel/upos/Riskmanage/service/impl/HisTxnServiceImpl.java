/*
 * Serves HisTxnService with the same forwarding pattern as DayTxnServiceImpl, but against
 * HisTxnDao. selectTxnjnl builds a ResponeData from five queries on one record and logs the sum
 * and count before returning it. TxnjnlMakeup wraps its two arguments in a map. Every other method
 * returns the DAO's result as it comes.
 */
package com.talnevel.upos.Riskmanage.service.impl;

import com.talnevel.upos.Riskmanage.dao.HisTxnDao;
import com.talnevel.upos.Riskmanage.domain.Txnjnl;
import com.talnevel.upos.Riskmanage.service.HisTxnService;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;
import com.talnevel.upos.common.util.LogUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class HisTxnServiceImpl extends BaseServiceImpl<Txnjnl> implements HisTxnService{
	/**
	 * Logger obtained from the project's LogUtils helper; in this class only selectTxnjnl uses it.
	 */
	private static final Logger LOGGER=LogUtils.ReceiveLog();
	@Autowired
	private HisTxnDao hisTxnDao;

	@Override
	protected BaseDao<Txnjnl> getBaseDao() {
		return null;
	}

	@Override
	public ResponeData<Txnjnl> selectTxnjnl(Txnjnl record) {
		ResponeData<Txnjnl> list = new ResponeData<Txnjnl>();
		list.setTotal(hisTxnDao.selectTxnjnlCount(record));
		list.setData(hisTxnDao.selectTxnjnlList(record));
		list.setSum(hisTxnDao.selectsumtxnamt(record));
		list.setNum(hisTxnDao.selecttxnamtcount(record));
		list.setCounterfee(hisTxnDao.selectcounterfee(record));
		// Logs after all five fields are set, so the logged sum and num are the values the caller
		// receives.
		LOGGER.info("selectTxnjnl方法:"+list.getSum()+"--"+list.getNum());
		return list;
	}

	@Override
	public List<Map<String, String>> ExportExcelTxnjnl(Txnjnl record) {
		List<Map<String, String>> list = hisTxnDao.ExportExcelTxnjnl(record);
		return list;
	}

	@Override
	public int TxnjnlNormal(String seqno) {
		return hisTxnDao.TxnjnlNormal(seqno);
	}

	@Override
	public int TxnjnlHandle(String seqno) {
		return hisTxnDao.TxnjnlHandle(seqno);
	}

	@Override
	public int TxnjnlDoubt(String seqno) {
		return hisTxnDao.TxnjnlDoubt(seqno);
	}
	
	@Override
	public int TxnjnlMakeup(String logid, String srefno) {
		// The key strings are the names under which HisTxnDao receives logid and srefno.
		HashMap<String,String> map = new HashMap<String, String>();
		map.put("logid", logid);
		map.put("srefno", srefno);
		return hisTxnDao.TxnjnlMakeup(map);
	}

}
