/*
 * Mutable record that carries one row of profit detail data and also serves as the filter object:
 * the service passes the same instance into every ProfitDetailDao query and gets lists of it back.
 * Almost every value is held as a raw String, including amounts, counts and dates, so no parsing,
 * rounding or validation happens in this class. The accessor pairs only read and write fields, and
 * toString prints most of them for logging or debugging.
 */
package com.talnevel.upos.profit.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * Extends BaseMode, so any fields inherited from it travel with each instance but are not printed
 * by toString below. There is no constructor, so every String field starts as null until a setter
 * or a query result fills it.
 */
public class ProfitStatistics extends BaseMode {
	/**
	 * 序列号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * agentid is the only identifier held as text, while the two ids below are primitive longs. It
	 * is also left out of toString.
	 */
	private String agentid;

	/**
	 * This is a primitive long, so a filter that never sets it still carries 0 rather than null,
	 * and callers cannot tell an unset id from an id of 0.
	 */
	private long profitcountid;

	/**
	 * Same rule as profitcountid: the default is 0, never null.
	 */
	private long profitapproveid;

	private String agentno;
	
	/**
	 * Kept separate from agentno, so one instance can hold both a record's own agent number and a
	 * different value to query by. It is not printed by toString.
	 */
	private String queryagentno;

	private String agentname;

	private String agentlevel;

	private String mercid;

	private String mercname;

	/**
	 * mercnam is a field of its own beside mercname, and neither setter copies into the other.
	 */
	private String mercnam;
	
	/**
	 * Amounts from here on are Strings. Any sum or comparison needs an explicit conversion, as the
	 * service does with BigDecimal for the Count pool values.
	 */
	private String tradeprofit;

	private String tradeamount;
	
	private String monthprofit;
	
	private String yearprofit;

	private String cashbackprofit;
	
	private String cashamount;
	
	private String profittotal;

	/**
	 * Status and date values are plain text with no enforced format. Whatever the caller or the
	 * query result supplies is stored unchanged.
	 */
	private String approvestatus;
	
	private String approvedate;
	
	private String clearstatus;
	
	private String cleardate;

	private String freezestatus;
	
	private String freezedate;

	private String createby;

	private String createdate;
	
	/**
	 * The start/end pairs from here on are independent fields. Nothing checks that a start comes
	 * with its end, or that the start comes first.
	 */
	private String unfreezestarttime;

	private String unfreezeendtime;	
	
	private String freezestarttime;
	
	private String freezeendtime;
	
	private String clearstarttime;
	
	private String clearendtime;
	
	private String balancetype;
	
	private String monthapprovestarttime;
	
	private String monthapproveendtime;
	
	private String tradestarttime;
	
	private String tradeendtime;
	
	private String tradetype;
	
	/**
	 * tradecount is text like the amounts, so a count read back must be parsed before any
	 * arithmetic is done on it.
	 */
	private String tradecount;

	private String tradedate;
	
	
	// 电话
	private String phone;

	// 收款名称
	private String gatheringname;

	// 收款银行
	private String enteramountbank;

	// 收款银行卡号
	private String enteramountbankno;
	
	//提现记账总额
	private String deductiontotal;

	// 提现备注
	private String remark;
	
	//结算号
	private String countno;
	
	private String channelno;//渠道类型
	
	//分润池标识
	private String totalflag;
	

    /**
     * Every accessor below returns or assigns the field directly, with no trimming, copying or
     * null check, so passing null to a setter clears the value.
     */
    public String getQueryagentno() {
		return queryagentno;
	}

	public void setQueryagentno(String queryagentno) {
		this.queryagentno = queryagentno;
	}

	public String getAgentid() {
		return agentid;
	}

	public void setAgentid(String agentid) {
		this.agentid=agentid;
	}

	/**
	 * Returns 0 when the field was never set, because it is a primitive.
	 */
	public long getProfitcountid() {
		return profitcountid;
	}

	public void setProfitcountid(long profitcountid) {
		this.profitcountid = profitcountid;
	}

	public long getProfitapproveid() {
		return profitapproveid;
	}

	public void setProfitapproveid(long profitapproveid) {
		this.profitapproveid = profitapproveid;
	}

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

	public String getAgentlevel() {
		return agentlevel;
	}

	public void setAgentlevel(String agentlevel) {
		this.agentlevel = agentlevel;
	}

	public String getMercid() {
		return mercid;
	}

	public void setMercid(String mercid) {
		this.mercid = mercid;
	}

	public String getMercname() {
		return mercname;
	}

	public void setMercname(String mercname) {
		this.mercname = mercname;
	}

	public String getMercnam() {
		return mercnam;
	}

	public void setMercnam(String mercnam) {
		this.mercnam = mercnam;
	}

	public String getTradeprofit() {
		return tradeprofit;
	}

	public void setTradeprofit(String tradeprofit) {
		this.tradeprofit = tradeprofit;
	}

	public String getTradeamount() {
		return tradeamount;
	}

	public void setTradeamount(String tradeamount) {
		this.tradeamount = tradeamount;
	}

	public String getMonthprofit() {
		return monthprofit;
	}

	public void setMonthprofit(String monthprofit) {
		this.monthprofit = monthprofit;
	}

	public String getYearprofit() {
		return yearprofit;
	}

	public void setYearprofit(String yearprofit) {
		this.yearprofit = yearprofit;
	}

	public String getCashbackprofit() {
		return cashbackprofit;
	}

	public void setCashbackprofit(String cashbackprofit) {
		this.cashbackprofit = cashbackprofit;
	}

	public String getCashamount() {
		return cashamount;
	}

	public void setCashamount(String cashamount) {
		this.cashamount = cashamount;
	}

	public String getProfittotal() {
		return profittotal;
	}

	public void setProfittotal(String profittotal) {
		this.profittotal = profittotal;
	}

	public String getApprovestatus() {
		return approvestatus;
	}

	public void setApprovestatus(String approvestatus) {
		this.approvestatus = approvestatus;
	}

	public String getApprovedate() {
		return approvedate;
	}

	public void setApprovedate(String approvedate) {
		this.approvedate = approvedate;
	}

	public String getClearstatus() {
		return clearstatus;
	}

	public void setClearstatus(String clearstatus) {
		this.clearstatus = clearstatus;
	}

	public String getCleardate() {
		return cleardate;
	}

	public void setCleardate(String cleardate) {
		this.cleardate = cleardate;
	}

	public String getFreezestatus() {
		return freezestatus;
	}

	public void setFreezestatus(String freezestatus) {
		this.freezestatus = freezestatus;
	}

	public String getFreezedate() {
		return freezedate;
	}

	public void setFreezedate(String freezedate) {
		this.freezedate = freezedate;
	}

	public String getCreateby() {
		return createby;
	}

	public void setCreateby(String createby) {
		this.createby = createby;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	public String getUnfreezestarttime() {
		return unfreezestarttime;
	}

	public void setUnfreezestarttime(String unfreezestarttime) {
		this.unfreezestarttime = unfreezestarttime;
	}

	public String getUnfreezeendtime() {
		return unfreezeendtime;
	}

	public void setUnfreezeendtime(String unfreezeendtime) {
		this.unfreezeendtime = unfreezeendtime;
	}

	public String getFreezestarttime() {
		return freezestarttime;
	}

	public void setFreezestarttime(String freezestarttime) {
		this.freezestarttime = freezestarttime;
	}

	public String getFreezeendtime() {
		return freezeendtime;
	}

	public void setFreezeendtime(String freezeendtime) {
		this.freezeendtime = freezeendtime;
	}

	public String getClearstarttime() {
		return clearstarttime;
	}

	public void setClearstarttime(String clearstarttime) {
		this.clearstarttime = clearstarttime;
	}

	public String getClearendtime() {
		return clearendtime;
	}

	public void setClearendtime(String clearendtime) {
		this.clearendtime = clearendtime;
	}

	public String getBalancetype() {
		return balancetype;
	}

	public void setBalancetype(String balancetype) {
		this.balancetype = balancetype;
	}

	public String getMonthapprovestarttime() {
		return monthapprovestarttime;
	}

	public void setMonthapprovestarttime(String monthapprovestarttime) {
		this.monthapprovestarttime = monthapprovestarttime;
	}

	public String getMonthapproveendtime() {
		return monthapproveendtime;
	}

	public void setMonthapproveendtime(String monthapproveendtime) {
		this.monthapproveendtime = monthapproveendtime;
	}

	public String getTradestarttime() {
		return tradestarttime;
	}

	public void setTradestarttime(String tradestarttime) {
		this.tradestarttime = tradestarttime;
	}

	public String getTradeendtime() {
		return tradeendtime;
	}

	public void setTradeendtime(String tradeendtime) {
		this.tradeendtime = tradeendtime;
	}

	public String getTradetype() {
		return tradetype;
	}

	public void setTradetype(String tradetype) {
		this.tradetype = tradetype;
	}

	public String getTradecount() {
		return tradecount;
	}

	public void setTradecount(String tradecount) {
		this.tradecount = tradecount;
	}

	public String getTradedate() {
		return tradedate;
	}

	public void setTradedate(String tradedate) {
		this.tradedate = tradedate;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getGatheringname() {
		return gatheringname;
	}

	public void setGatheringname(String gatheringname) {
		this.gatheringname = gatheringname;
	}

	public String getEnteramountbank() {
		return enteramountbank;
	}

	public void setEnteramountbank(String enteramountbank) {
		this.enteramountbank = enteramountbank;
	}

	public String getEnteramountbankno() {
		return enteramountbankno;
	}

	public void setEnteramountbankno(String enteramountbankno) {
		this.enteramountbankno = enteramountbankno;
	}

	public String getDeductiontotal() {
		return deductiontotal;
	}

	public void setDeductiontotal(String deductiontotal) {
		this.deductiontotal = deductiontotal;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getCountno() {
		return countno;
	}

	public void setCountno(String countno) {
		this.countno = countno;
	}

	public String getChannelno() {
		return channelno;
	}

	public void setChannelno(String channelno) {
		this.channelno = channelno;
	}
	
	public String getTotalflag() {
		return totalflag;
	}

	public void setTotalflag(String totalflag) {
		this.totalflag = totalflag;
	}

	/**
	 * Lists the fields by name in declaration order, except agentid, queryagentno and anything
	 * inherited from BaseMode. String concatenation prints unset fields as the text null. The
	 * phone and bank card number values appear exactly as stored.
	 */
	@Override
	public String toString() {
		return "ProfitStatistics [profitcountid=" + profitcountid + ", profitapproveid=" + profitapproveid + ", agentno="
				+ agentno + ", agentname=" + agentname + ", agentlevel=" + agentlevel + ", mercid=" + mercid
				+ ", mercname=" + mercname + ", mercnam=" + mercnam + ", tradeprofit=" + tradeprofit
				+ ", tradeamount=" + tradeamount + ", monthprofit=" + monthprofit + ", yearprofit=" + yearprofit
				+ ", cashbackprofit=" + cashbackprofit + ", cashamount=" + cashamount + ", profittotal=" + profittotal
				+ ", approvestatus=" + approvestatus + ", approvedate=" + approvedate + ", clearstatus=" + clearstatus
				+ ", cleardate=" + cleardate + ", freezestatus=" + freezestatus + ", freezedate=" + freezedate
				+ ", createby=" + createby + ", createdate=" + createdate + ", unfreezestarttime=" + unfreezestarttime
				+ ", unfreezeendtime=" + unfreezeendtime + ", freezestarttime=" + freezestarttime + ", freezeendtime="
				+ freezeendtime + ", clearstarttime=" + clearstarttime + ", clearendtime=" + clearendtime
				+ ", balancetype=" + balancetype + ", monthapprovestarttime=" + monthapprovestarttime
				+ ", monthapproveendtime=" + monthapproveendtime + ", tradestarttime=" + tradestarttime
				+ ", tradeendtime=" + tradeendtime + ", tradetype=" + tradetype + ", tradecount=" + tradecount
				+ ", tradedate=" + tradedate + ", phone=" + phone + ", gatheringname=" + gatheringname
				+ ", enteramountbank=" + enteramountbank + ", enteramountbankno=" + enteramountbankno
				+ ", deductiontotal=" + deductiontotal + ", remark=" + remark + ", countno=" + countno
				+ ", channelno=" + channelno + ", totalflag=" + totalflag + "]";
	}

}
