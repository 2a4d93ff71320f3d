/*
 * Passes query records from callers to MercDao, which Spring injects. The three ResponeData
 * methods make two DAO calls with the same record, one for the rows and one for the total, so one
 * filter drives both. The two map methods return the DAO's rows as they come. SelectTermList
 * builds its own TerminalInfo from its two string arguments.
 */
package com.talnevel.upos.External.service.impl;

import com.talnevel.upos.External.dao.MercDao;
import com.talnevel.upos.External.service.MercService;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class MercServiceImpl implements MercService {
	@Autowired
	private MercDao mercDao;
	
	@Override
	public ResponeData<Merchant> selectMerchant(Merchant record) {
		ResponeData<Merchant> list = new ResponeData<Merchant>();
		// The rows are fetched before the count, but both calls get the same unchanged record.
		list.setData(mercDao.SelectMerchant(record));
		list.setTotal(mercDao.SelectMerchantCount(record));
		return list;

	}
	
	@Override
	public List<Map<String, String>> selectMerchantMap(Merchant record) {
		return mercDao.SelectMerchantMap(record);
	}
	
	@Override
	public ResponeData<Dot> selectDot(Dot record) {
		ResponeData<Dot> list = new ResponeData<Dot>();
		list.setData(mercDao.SelectDot(record));
		// The total is counted by merchant id alone, so the other fields of the Dot, page bounds
		// included, do not narrow it.
		list.setTotal(mercDao.SelectDotCount(record.getMercid()));
		return list;

	}
	
	@Override
	public ResponeData<TerminalInfo> SelectTerm(TerminalInfo record) {
		ResponeData<TerminalInfo> list = new ResponeData<TerminalInfo>();
		list.setData(mercDao.SelectTerm(record));
		list.setTotal(mercDao.SelectTermCount(record));
		return list;
	}
	
	@Override
	public List<Map<String, String>> SelectTermMap(TerminalInfo record) {
		return mercDao.SelectTermMap(record);
	}

	@Override
	public List<TerminalInfo> SelectTermList(String agentno,String termphyno) {
		TerminalInfo record = new TerminalInfo();
		// Every "AGT" in agentno is removed, e.g. "AGT1005" becomes "1005"; a null agentno throws
		// NullPointerException.
		record.setAgentid(agentno.replace("AGT", ""));
		record.setTermphyno(termphyno);
		return mercDao.SelectTermList(record);
	}
	
}
