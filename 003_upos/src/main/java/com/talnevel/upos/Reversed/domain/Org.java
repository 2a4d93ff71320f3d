/*
 * Holds one row of the org table: a String key, an agent number and a daily start and end time.
 * Through BaseMode it also carries paging fields. Nothing here checks that start precedes end.
 */
package com.talnevel.upos.Reversed.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 反接结构 表org
 */
public class Org extends BaseMode {

	private static final long serialVersionUID = 1L;

	private String id; // 主键
	private String agentno; // 代理商编号
	/**
	 * Fixed-width HHmmss strings sort in time order as plain strings, so "090000" sorts before
	 * "180000".
	 */
	private String starttime; // 开始时间 HHmmss
	private String endtime; // 结束时间 HHmmss

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getAgentno() {
		return agentno;
	}

	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}
}
