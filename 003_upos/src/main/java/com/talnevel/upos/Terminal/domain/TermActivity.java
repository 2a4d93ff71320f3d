/*
 * Describes one terminal activity and rebate setting: its type, title and number, owning agent,
 * device number and model, and rebate amount. It also holds the merchant, start and end dates,
 * credit and debit card rates with the merchant's requested rates, status fields, card type and
 * cash back. Every value except the key is a String. TermDao uses it as the filter for
 * selectTermActivity, selectTermActivityCount and selectTermActivityMap. It also filters the
 * credit and debit amount sums, which come back as double.
 */
package com.talnevel.upos.Terminal.domain;

import com.talnevel.upos.common.domain.BaseMode;

public class TermActivity extends BaseMode{
	
	/**
	 * Serialization version id, fixed at 1; it only takes effect if BaseMode makes the class
	 * serializable.
	 */
	private static final long serialVersionUID = 1L;
	
	//主键ID
	private long  tactid;
	//活动类型
	private String acttyp;
	//活动标题
	private String tactno;
	//活动编号
	private String actno;
	//所属代理商
	private String agentno;
	//设备号
	private String termphyno;
	//终端模板
	private String trmmodno;
	//返利金额
	private String prioutamt;
	//商户编号
	private String mercid;
	//开始时间
	private String stadate;
	//结束时间
	private String enddate;
	//信用卡费率
	private String creditval;
	//借记卡费率
	private String debitcardval;
	//终端状态
	private String actstatus;
	//费率状态
	private String comstatus;
	/**
	 * Not commented, and distinct from both agentid and agentno; toString leaves it out.
	 */
	private String theagentid;
	//代理商名称
	private String agentname;
	//商户名称
	private String mercnam;
	//商户请求信用卡费率
	private String reqcreditval;
	//商户请求借记卡费率
	private String reqdebitcardval;
	//代理商id
	private String agentid;
	//活动:交易类型
	private String actcardtype;
	//现金返现
	private String cashback;
	
	public String getTheagentid() {
		return theagentid;
	}
	public void setTheagentid(String theagentid) {
		this.theagentid = theagentid;
	}
	public String getCashback() {
		return cashback;
	}
	public void setCashback(String cashback) {
		this.cashback = cashback;
	}
	public String getActcardtype() {
		return actcardtype;
	}
	public void setActcardtype(String actcardtype) {
		this.actcardtype = actcardtype;
	}
	public String getAgentid() {
		return agentid;
	}
	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}
	public String getReqcreditval() {
		return reqcreditval;
	}
	public void setReqcreditval(String reqcreditval) {
		this.reqcreditval = reqcreditval;
	}
	public String getReqdebitcardval() {
		return reqdebitcardval;
	}
	public void setReqdebitcardval(String reqdebitcardval) {
		this.reqdebitcardval = reqdebitcardval;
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
	/**
	 * Primitive long, so an unset key reads as 0 rather than null.
	 */
	public long getTactid() {
		return tactid;
	}
	public void setTactid(long tactid) {
		this.tactid = tactid;
	}
	public String getActtyp() {
		return acttyp;
	}
	public void setActtyp(String acttyp) {
		this.acttyp = acttyp;
	}
	/**
	 * By the field comments, tactno holds the activity title and actno the activity number.
	 */
	public String getTactno() {
		return tactno;
	}
	public void setTactno(String tactno) {
		this.tactno = tactno;
	}
	public String getActno() {
		return actno;
	}
	public void setActno(String actno) {
		this.actno = actno;
	}
	public String getAgentno() {
		return agentno;
	}
	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}
	public String getTermphyno() {
		return termphyno;
	}
	public void setTermphyno(String termphyno) {
		this.termphyno = termphyno;
	}
	public String getTrmmodno() {
		return trmmodno;
	}
	public void setTrmmodno(String trmmodno) {
		this.trmmodno = trmmodno;
	}
	/**
	 * The rebate amount is kept as text, while TermDao's amount totals for the same filter are
	 * returned as double, so any arithmetic here needs parsing first.
	 */
	public String getPrioutamt() {
		return prioutamt;
	}
	public void setPrioutamt(String prioutamt) {
		this.prioutamt = prioutamt;
	}
	public String getMercid() {
		return mercid;
	}
	public void setMercid(String mercid) {
		this.mercid = mercid;
	}
	/**
	 * Start and end dates are plain Strings; nothing in this class checks their format or that the
	 * start comes before the end.
	 */
	public String getStadate() {
		return stadate;
	}
	public void setStadate(String stadate) {
		this.stadate = stadate;
	}
	public String getEnddate() {
		return enddate;
	}
	public void setEnddate(String enddate) {
		this.enddate = enddate;
	}
	/**
	 * Rates are Strings, as are the requested rates in reqcreditval and reqdebitcardval, so
	 * comparing them numerically means parsing both.
	 */
	public String getCreditval() {
		return creditval;
	}
	public void setCreditval(String creditval) {
		this.creditval = creditval;
	}
	public String getDebitcardval() {
		return debitcardval;
	}
	public void setDebitcardval(String debitcardval) {
		this.debitcardval = debitcardval;
	}
	public String getActstatus() {
		return actstatus;
	}
	public void setActstatus(String actstatus) {
		this.actstatus = actstatus;
	}
	public String getComstatus() {
		return comstatus;
	}
	public void setComstatus(String comstatus) {
		this.comstatus = comstatus;
	}
	/**
	 * Prints tactid through reqdebitcardval only; theagentid, agentid, actcardtype and cashback
	 * never appear in its output.
	 */
	@Override
	public String toString() {
		return "TermActivity [tactid=" + tactid + ", acttyp=" + acttyp + ", tactno=" + tactno + ", actno=" + actno + ", agentno="
				+ agentno + ", termphyno=" + termphyno + ", trmmodno=" + trmmodno + ", prioutamt=" + prioutamt + ", mercid=" + mercid
				+ ", stadate=" + stadate + ", enddate=" + enddate + ", creditval=" + creditval + ", debitcardval=" + debitcardval
				+ ", actstatus=" + actstatus + ", comstatus=" + comstatus + ", agentname=" + agentname + ", mercnam=" + mercnam
				+ ", reqcreditval=" + reqcreditval + ", reqdebitcardval=" + reqdebitcardval + "]";
	}
	
	
}
