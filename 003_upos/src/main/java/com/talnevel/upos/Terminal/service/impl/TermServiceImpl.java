/*
 * Handles terminal transfer, binding and the lookups around them. It fills probe objects from
 * plain arguments and passes them to TermDao, or to DotDao for branch lists. Each transfer goes
 * through tran, which updates one terminal and writes an allocation record only when a row
 * changed; TermTran and BatchTransfra differ in how they choose terminals and in whether TranChick
 * is consulted first. Agent numbers and ids differ only by an "AGT" prefix, which each method adds
 * or strips itself. TermTran, TermBD and BatchTransfra are @Transactional, so a runtime exception
 * rolls back all of that call's updates.
 */
package com.talnevel.upos.Terminal.service.impl;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.dao.DotDao;
import com.talnevel.upos.Terminal.dao.TermDao;
import com.talnevel.upos.Terminal.domain.Allocation;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TermActivity;
import com.talnevel.upos.Terminal.domain.TermApply;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.Terminal.service.TermService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.LogUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TermServiceImpl implements TermService {

	private static final Logger LOGGER = LogUtils.ReceiveLog();

	@Autowired
	private TermDao termDao;

	@Autowired
	private DotDao dotDao;

	/**
	 * info.agentno 为原代理商编号(AGT+id), info.agentid 为新代理商ID, info.mercnam 为操作员
	 */
	@Transactional
	@Override
	public int TermTran(TerminalInfo info) {
		LOGGER.info("TermTran方法,参数：" + info.toString());
		int count = 0;
		// The list is split on commas with no trimming, so each piece is used exactly as given. A
		// null list throws NullPointerException before any update is made.
		for (String termphyno : info.getTermphyno().split(",")) {
			count += tran(termphyno, info.getAgentno(), info.getAgentid(), info.getMercnam());
		}
		// The sum of the rows each tran updated. For example, "T1,T2" where only T1 moves returns
		// 1.
		return count;
	}

	//把一台终端从原代理商迁到新代理商,迁移成功则记录调拨(代理商以编号记入,名称由调拨表SQL取得)
	private int tran(String termphyno, String oldagentno, String agentid, String operator) {
		TerminalInfo ter = new TerminalInfo();
		ter.setTermphyno(termphyno);
		ter.setAgentno(oldagentno);
		ter.setAgentid(agentid);
		// The probe holds the old agent number and the new agent id together, so the update can
		// match on the old owner and write the new one.
		int count = termDao.TermTran(ter);
		// The allocation is written only when the move changed a row, so a terminal that did not
		// move leaves no record.
		if (count > 0) {
			Allocation alloc = new Allocation();
			alloc.setTermphyno(termphyno);
			alloc.setOutagentname(oldagentno);
			// Rebuilds the new agent's number from its id, so agent "105" is recorded as AGT105,
			// in the same form as the old agent number.
			alloc.setInagentname("AGT" + agentid);
			alloc.setTdate(DateUtils.formatTimeLong(new Date()));
			alloc.setOperator(operator);
			LOGGER.info("终端调拨：" + alloc.toString());
			termDao.InsertTerm(alloc);
		}
		// Callers rely on this count: TermTran sums it, and BatchTransfra treats 0 as a failure.
		return count;
	}

	@Override
	public List<TerminalInfo> SelectTermphynoList(String termphyno, String agentno) {
		TerminalInfo info = new TerminalInfo();
		info.setTermphyno(termphyno);
		// Strips every "AGT" in the number, so "AGT105" becomes agent id "105". A null agentno
		// throws NullPointerException.
		info.setAgentid(agentno.replace("AGT", ""));
		return termDao.SelectTermphynoList(info);
	}

	@Override
	public List<Agent> SelectAgentNameList(String agentname, String agentno) {
		Agent agent = new Agent();
		agent.setAgentname(agentname);
		// The agent number is passed unchanged as the parent, so the query looks for agents under
		// it.
		agent.setParenttaskno(agentno);
		return termDao.SelectAgentNameList(agent);
	}

	@Override
	public List<Merchant> SelectMercNameList(String mercnam, String agentid) {
		Merchant merchant = new Merchant();
		merchant.setMercnam(mercnam);
		merchant.setAgentid(agentid);
		return termDao.SelectMercNameList(merchant);
	}

	@Override
	public List<Dot> SelectBraNameList(String branam, String mercid) {
		Dot dot = new Dot();
		dot.setBranam(branam);
		dot.setMercid(mercid);
		return termDao.SelectBraNameList(dot);
	}

	@Override
	public List<Agent> SelectBDAgentList(String agentname, String agentid) {
		Agent agent = new Agent();
		agent.setAgentname(agentname);
		// agentid must be bare digits: "AGT105" would throw NumberFormatException here.
		agent.setAgentid(Long.parseLong(agentid));
		return termDao.SelectBDAgentList(agent);
	}

	@Override
	public List<Merchant> SelectBDMercList(String mercnam, String agentid) {
		Merchant merchant = new Merchant();
		merchant.setMercnam(mercnam);
		merchant.setAgentid(agentid);
		return termDao.SelectBDMercList(merchant);
	}

	@Override
	public List<TerminalInfo> SelectTermphynoTheAdddot(TerminalInfo info) {
		return termDao.SelectTermphynoTheAdddot(info);
	}

	@Override
	public List<Dot> SelectBDBraList(String branam, String mercid) {
		Dot dot = new Dot();
		dot.setBranam(branam);
		dot.setMercid(mercid);
		// Builds the same probe as SelectBraNameList but sends it to DotDao.SelectDot.
		return dotDao.SelectDot(dot);
	}

	/**
	 * 逐台绑定商户、网点,并按终端更新密钥表的商户号
	 */
	@Transactional
	@Override
	public void TermBD(TerminalInfo info) {
		LOGGER.info("TermBD方法,参数：" + info.toString());
		// The timestamp is taken once, before the loop, so every terminal bound in one call gets
		// the same time.
		String extdat = DateUtils.formatTimeLong(new Date());
		for (String termphyno : info.getTermphyno().split(",")) {
			TerminalInfo ter = new TerminalInfo();
			ter.setMercid(info.getMercid());
			ter.setBraid(info.getBraid());
			ter.setTermphyno(termphyno);
			ter.setExtdat(extdat);
			termDao.TermBD(ter);
			// Runs after the binding, with the same probe, so the key table receives the merchant
			// just bound; both updates share the transaction.
			termDao.TermKeyUpdate(ter);
		}
	}

	@Override
	public int TermApply(TermApply termApply) {
		LOGGER.info("TermApply方法,参数：" + termApply.toString());
		return termDao.TermApply(termApply);
	}

	@Override
	public ResponeData<TermApply> getTermApply(TermApply termApply) {
		LOGGER.info("getTermApply方法,参数：" + termApply.toString());
		ResponeData<TermApply> list = new ResponeData<TermApply>();
		list.setData(termDao.getTermApply(termApply));
		// The data and the total come from two separate queries built from the same criteria, so
		// the total can count beyond the page returned.
		list.setTotal(termDao.getTermApplyCount(termApply));
		return list;
	}

	/**
	 * 逐行检查终端是否可从原代理商迁出(TranChick),可迁则迁移并记录调拨,返回无法迁移的终端
	 */
	@Transactional
	@Override
	public String BatchTransfra(List<Map<String, String>> list, String oldagentno, String agentno, String username) {
		LOGGER.info("BatchTransfra方法,原代理商：" + oldagentno + ",新代理商：" + agentno);
		// Only the new agent's id loses its prefix here. tran still gets oldagentno with "AGT"
		// intact, while the check map below strips it.
		String agentid = agentno.replace("AGT", "");
		StringBuilder sb = new StringBuilder();
		for (Map<String, String> row : list) {
			String termphyno = row.get("TERMPHYNO");
			// Null or blank cells are skipped without being reported, so a sheet with no device
			// numbers returns the success message.
			if (termphyno == null || "".equals(termphyno.trim())) {
				continue;
			}
			termphyno = termphyno.trim();
			Map<String, String> map = new HashMap<>();
			map.put("TERMPHYNO", termphyno);
			map.put("oldagentno", oldagentno.replace("AGT", ""));
			// A terminal moves only when TranChick returns exactly 1. Because || short-circuits,
			// tran is never called for a terminal that fails the check, and a terminal that passes
			// but updates 0 rows is also reported.
			if (termDao.TranChick(map) != 1 || tran(termphyno, oldagentno, agentid, username) == 0) {
				// Adds a comma before every name except the first. If T1 and T3 fail, the text
				// becomes "T1,T3".
				sb.append(sb.length() == 0 ? "" : ",").append(termphyno);
			}
		}
		// An empty list of failures means every non-blank row moved.
		if (sb.length() == 0) {
			return "迁移成功";
		}
		return "以下终端无法迁移：" + sb.toString();
	}

	@Override
	public ResponeData<TermActivity> selectTermActivity(TermActivity termActivity) {
		LOGGER.info("selectTermActivity方法,参数：" + termActivity.toString());
		ResponeData<TermActivity> list = new ResponeData<TermActivity>();
		list.setData(termDao.selectTermActivity(termActivity));
		// Counted separately from the page, in the same way as getTermApply.
		list.setTotal(termDao.selectTermActivityCount(termActivity));
		return list;
	}

	@Override
	public List<Map<String, String>> selectTermActivityMap(TermActivity termActivity) {
		LOGGER.info("selectTermActivityMap方法,参数：" + termActivity.toString());
		// Rows come back as maps rather than entities, in the form used for export.
		return termDao.selectTermActivityMap(termActivity);
	}
}
