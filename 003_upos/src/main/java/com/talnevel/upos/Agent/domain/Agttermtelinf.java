/*
 * A plain value holder pairing an agent's number and name with its custom terminal phone, plus the
 * logged-in agent's number used only to narrow queries. Through BaseMode it also carries paging,
 * sorting and date-range fields.
 */
package com.talnevel.upos.Agent.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 代理商定制电话
 */
public class Agttermtelinf extends BaseMode {

	private static final long serialVersionUID = 1L;

	private String agentno;	//代理商编号
	private String agentname;	//代理商名称
	private String termtel;	//定制电话
	/**
	 * Kept apart from agentno, so a query can be limited to the logged-in agent while the record
	 * names a different one.
	 */
	private String loginagentno;	//登录代理商编号(查询条件)

	public String getAgentno() {
		return agentno;
	}

	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}

	public String getAgentname() {
		return agentname;
	}

	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}

	public String getTermtel() {
		return termtel;
	}

	public void setTermtel(String termtel) {
		this.termtel = termtel;
	}

	public String getLoginagentno() {
		return loginagentno;
	}

	public void setLoginagentno(String loginagentno) {
		this.loginagentno = loginagentno;
	}

}
