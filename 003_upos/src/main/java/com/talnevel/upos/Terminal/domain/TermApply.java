/*
 * Holds one terminal application: agent id and number, merchant, branch id, package id and
 * terminal model. It also records the requested count, submission time and processing status, plus
 * display names for the agent, merchant, branch and package. TermDao.TermApply takes it as input
 * and returns an int, and getTermApply and getTermApplyCount take it as their filter.
 */
package com.talnevel.upos.Terminal.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * Unlike Allocation and TermActivity, it declares no serialVersionUID of its own.
 */
public class TermApply extends BaseMode{
	
	
	//主键ID
	private long id;
	//代理商ID
	private String agentid;
	//代理商编号
	private String agentno;
	//申请商户号
	private String mercid;
	//申请网点号
	private String braid;
	//套餐号
	private String copid;
	//终端号
	private String trmmodno;
	//申请数量
	private String count;
	//提交时间
	private String submitdate;
	//处理状态
	private String status;
	//所属代理商
	private String agentname;
	//所属商户
	private String mercnam;
	//网点名称
	private String branam;
	//套餐名称
	private String copnam;
	
	
	public String getAgentid() {
		return agentid;
	}
	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}
	public String getAgentname() {
		return agentname;
	}
	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}
	public String getMercnam() {
		return mercnam;
	}
	public void setMercnam(String mercnam) {
		this.mercnam = mercnam;
	}
	public String getBranam() {
		return branam;
	}
	public void setBranam(String branam) {
		this.branam = branam;
	}
	public String getCopnam() {
		return copnam;
	}
	public void setCopnam(String copnam) {
		this.copnam = copnam;
	}
	/**
	 * Primitive long, so an unset id reads as 0.
	 */
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getAgentno() {
		return agentno;
	}
	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}
	public String getMercid() {
		return mercid;
	}
	public void setMercid(String mercid) {
		this.mercid = mercid;
	}
	/**
	 * The branch id is a String here but a long in Dot.braid, so passing it between the two needs
	 * a conversion.
	 */
	public String getBraid() {
		return braid;
	}
	public void setBraid(String braid) {
		this.braid = braid;
	}
	public String getCopid() {
		return copid;
	}
	public void setCopid(String copid) {
		this.copid = copid;
	}
	public String getTrmmodno() {
		return trmmodno;
	}
	public void setTrmmodno(String trmmodno) {
		this.trmmodno = trmmodno;
	}
	/**
	 * The requested quantity is stored as text; this class does no parsing or range check on it.
	 */
	public String getCount() {
		return count;
	}
	public void setCount(String count) {
		this.count = count;
	}
	public String getSubmitdate() {
		return submitdate;
	}
	public void setSubmitdate(String submitdate) {
		this.submitdate = submitdate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Prints nine fields; agentid and the four names (agentname, mercnam, branam, copnam) are left
	 * out.
	 */
	@Override
	public String toString() {
		return "TermApply [id=" + id + ", agentno=" + agentno + ", mercid=" + mercid + ", braid=" + braid + ", copid=" + copid
				+ ", trmmodno=" + trmmodno + ", count=" + count + ", submitdate=" + submitdate + ", status=" + status + "]";
	}
	
	
	
}
