/*
 * Mutable holder for one payagency row that doubles as a query parameter: PayagencyDao uses it as
 * its BaseDao element type and as the argument of selectTotal, selectSum and updateBylogNo. Every
 * value except payagencyid is a String, so amounts, dates, codes and statuses are neither parsed
 * nor checked here. Each field defaults to null until its setter runs. The accessors only read and
 * write fields, and toString is the one method that builds anything.
 */
package com.talnevel.upos.Pay.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 代付主表表(payagency)领域模型
 * 
 */
public class Payagency extends BaseMode {

	// 版本
	private static final long serialVersionUID = 1L;
	// 代理商编号
	private String agentno;
	// 代付id
	private Long payagencyid;
	// 流水号
	private String logno;
	// 订单退货关联号
	private String orderid;
	// 机构号
	private String orgcode;
	// 商户编号
	private String merno;
	// 账户名称
	private String actname;
	// 账户号码
	private String cardno;
	// 开户行
	private String bankname;
	// 付款金额
	private String payamt;
	// 付款日期
	private String transdate;
	// 付款时间
	private String transtime;
	// 出款状态
	private String paystatus;
	// 人工干预状态
	private String handstatus;
	// 省份代码
	private String province;
	// 城市代码
	private String city;
	// 批次单号
	private String batchno;
	// 响应码
	private String resultcode;
	// 响应信息
	private String resultmsg;
	// 手续费
	private String fee;
	// 支付类型
	private String paytype;
	// 流水号（接口请求流水号）
	private String queryid;
	// 创建日期
	private String createdate;
	// 支付确认返回码
	private String confirmcode;
	// 支付确认返回码信息描述
	private String confirmmsg;
	// 渠道编号
	private String channel;
	// 余额信息
	private String balinf;
	// 渠道商户号
	private String mercod;
	
	
	/**
	 * 代理商编号
	 */
	public String getAgentno() {
		// Returns null until setAgentno is called; the field has no default value.
		return agentno;
	}
	/**
	 * 代理商编号
	 */
	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}
	/**
	 * 代付id
	 */
	public Long getPayagencyid() {
		// Boxed Long, so null marks an unset id apart from 0; unboxing a null result into a long
		// throws NullPointerException.
		return payagencyid;
	}
	/**
	 * 代付id
	 */
	public void setPayagencyid(Long payagencyid) {
		this.payagencyid = payagencyid;
	}

	/**
	 * 流水号
	 */
	public String getLogno() {
		// Set this before passing the object to PayagencyDao.updateBylogNo, the DAO method named
		// after this field, which receives the whole Payagency.
		return logno;
	}
	/**
	 * 流水号
	 */
	public void setLogno(String logno) {
		this.logno = logno;
	}
	/**
	 * 订单退货关联号
	 */
	public String getOrderid() {
		return orderid;
	}
	/**
	 * 订单退货关联号
	 */
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	/**
	 * 机构号
	 */
	public String getOrgcode() {
		return orgcode;
	}
	/**
	 * 机构号
	 */
	public void setOrgcode(String orgcode) {
		this.orgcode = orgcode;
	}
	/**
	 * 商户编号
	 */
	public String getMerno() {
		return merno;
	}
	/**
	 * 商户编号
	 */
	public void setMerno(String merno) {
		this.merno = merno;
	}
	/**
	 * 账户名称
	 */
	public String getActname() {
		return actname;
	}
	/**
	 * 账户名称
	 */
	public void setActname(String actname) {
		this.actname = actname;
	}
	/**
	 * 账户号码
	 */
	public String getCardno() {
		return cardno;
	}
	/**
	 * 账户号码
	 */
	public void setCardno(String cardno) {
		this.cardno = cardno;
	}
	/**
	 * 开户行
	 */
	public String getBankname() {
		return bankname;
	}
	/**
	 * 开户行
	 */
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	/**
	 * 付款金额
	 */
	public String getPayamt() {
		// Held as text. PayagencyDao.selectSum returns a double, so any totals are produced on the
		// DAO side, not from this field, and an empty or non-numeric string is stored as given.
		return payamt;
	}
	/**
	 * 付款金额
	 */
	public void setPayamt(String payamt) {
		this.payamt = payamt;
	}
	/**
	 * 付款日期
	 */
	public String getTransdate() {
		// Date and time live in two separate strings; nothing in this class combines them or
		// checks their format.
		return transdate;
	}
	/**
	 * 付款日期
	 */
	public void setTransdate(String transdate) {
		this.transdate = transdate;
	}
	/**
	 * 付款时间
	 */
	public String getTranstime() {
		return transtime;
	}
	/**
	 * 付款时间
	 */
	public void setTranstime(String transtime) {
		this.transtime = transtime;
	}
	/**
	 * 出款状态
	 */
	public String getPaystatus() {
		return paystatus;
	}
	/**
	 * 出款状态
	 */
	public void setPaystatus(String paystatus) {
		// Any string is accepted; this class holds no list of allowed status values.
		this.paystatus = paystatus;
	}
	/**
	 * 人工干预状态
	 */
	public String getHandstatus() {
		return handstatus;
	}
	/**
	 * 人工干预状态
	 */
	public void setHandstatus(String handstatus) {
		this.handstatus = handstatus;
	}
	/**
	 * 省份代码
	 */
	public String getProvince() {
		return province;
	}
	/**
	 * 省份代码
	 */
	public void setProvince(String province) {
		this.province = province;
	}
	/**
	 * 城市代码
	 */
	public String getCity() {
		return city;
	}
	/**
	 * 城市代码
	 */
	public void setCity(String city) {
		this.city = city;
	}
	/**
	 * 批次单号
	 */
	public String getBatchno() {
		return batchno;
	}
	/**
	 * 批次单号
	 */
	public void setBatchno(String batchno) {
		this.batchno = batchno;
	}
	/**
	 * 响应码
	 */
	public String getResultcode() {
		return resultcode;
	}
	/**
	 * 响应码
	 */
	public void setResultcode(String resultcode) {
		this.resultcode = resultcode;
	}
	/**
	 * 响应信息
	 */
	public String getResultmsg() {
		return resultmsg;
	}
	/**
	 * 响应信息
	 */
	public void setResultmsg(String resultmsg) {
		this.resultmsg = resultmsg;
	}
	/**
	 * 手续费
	 */
	public String getFee() {
		// Same rule as payamt: no parsing or format check, and the text is kept exactly as set.
		return fee;
	}
	/**
	 * 手续费
	 */
	public void setFee(String fee) {
		this.fee = fee;
	}
	/**
	 * 支付类型
	 */
	public String getPaytype() {
		return paytype;
	}
	/**
	 * 支付类型
	 */
	public void setPaytype(String paytype) {
		this.paytype = paytype;
	}
	/**
	 * 流水号（接口请求流水号）
	 */
	public String getQueryid() {
		return queryid;
	}
	/**
	 * 流水号（接口请求流水号）
	 */
	public void setQueryid(String queryid) {
		this.queryid = queryid;
	}
	/**
	 * 创建日期
	 */
	public String getCreatedate() {
		// A String rather than a date type, so its format is whatever the caller or the DAO writes
		// into it.
		return createdate;
	}
	/**
	 * 创建日期
	 */
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}
	/**
	 * 支付确认返回码
	 */
	public String getConfirmcode() {
		return confirmcode;
	}
	/**
	 * 支付确认返回码
	 */
	public void setConfirmcode(String confirmcode) {
		this.confirmcode = confirmcode;
	}
	/**
	 * 支付确认返回码信息描述
	 */
	public String getConfirmmsg() {
		return confirmmsg;
	}
	/**
	 * 支付确认返回码信息描述
	 */
	public void setConfirmmsg(String confirmmsg) {
		this.confirmmsg = confirmmsg;
	}
	/**
	 * 渠道编号
	 */
	public String getChannel() {
		return channel;
	}
	/**
	 * 渠道编号
	 */
	public void setChannel(String channel) {
		this.channel = channel;
	}
	/**
	 * 余额
	 */
	public String getBalinf() {
		return balinf;
	}
	/**
	 * 余额
	 */
	public void setBalinf(String balinf) {
		this.balinf = balinf;
	}
	/**
	 * 渠道商户号
	 */
	public String getMercod() {
		return mercod;
	}
	/**
	 * 渠道商户号
	 */
	public void setMercod(String mercod) {
		this.mercod = mercod;
	}
		
		
	/**
	 * Lists every field except agentno, in declaration order, each as "; name=value". Example:
	 * payagencyid 12 with all else unset gives "com.talnevel.upos.Pay.domain.Payagency;
	 * payagencyid=12; logno=null; orderid=null; ..." through mercod=null.
	 */
	@Override
	public String toString(){
		// StringBuffer is synchronized, but the buffer stays local to this call, so the locking
		// has no effect on the output.
		StringBuffer sb = new StringBuffer();
		// getClass() returns the runtime class, so a subclass instance prints its own class name
		// here, not Payagency.
		sb.append(getClass().getName());
		// The explicit null test yields the same "null" text that plain concatenation would, while
		// avoiding a toString() call on null; every append below follows this pattern. Example:
		// logno "A7" appends "; logno=A7".
		sb.append("; payagencyid=" + (payagencyid == null ? "null" : payagencyid.toString()));
		sb.append("; logno=" + (logno == null ? "null" : logno.toString()));
		sb.append("; orderid=" + (orderid == null ? "null" : orderid.toString()));
		sb.append("; orgcode=" + (orgcode == null ? "null" : orgcode.toString()));
		sb.append("; merno=" + (merno == null ? "null" : merno.toString()));
		sb.append("; actname=" + (actname == null ? "null" : actname.toString()));
		sb.append("; cardno=" + (cardno == null ? "null" : cardno.toString()));
		sb.append("; bankname=" + (bankname == null ? "null" : bankname.toString()));
		sb.append("; payamt=" + (payamt == null ? "null" : payamt.toString()));
		sb.append("; transdate=" + (transdate == null ? "null" : transdate.toString()));
		sb.append("; transtime=" + (transtime == null ? "null" : transtime.toString()));
		sb.append("; paystatus=" + (paystatus == null ? "null" : paystatus.toString()));
		sb.append("; handstatus=" + (handstatus == null ? "null" : handstatus.toString()));
		sb.append("; province=" + (province == null ? "null" : province.toString()));
		sb.append("; city=" + (city == null ? "null" : city.toString()));
		sb.append("; batchno=" + (batchno == null ? "null" : batchno.toString()));
		sb.append("; resultcode=" + (resultcode == null ? "null" : resultcode.toString()));
		sb.append("; resultmsg=" + (resultmsg == null ? "null" : resultmsg.toString()));
		sb.append("; fee=" + (fee == null ? "null" : fee.toString()));
		sb.append("; paytype=" + (paytype == null ? "null" : paytype.toString()));
		sb.append("; queryid=" + (queryid == null ? "null" : queryid.toString()));
		sb.append("; createdate=" + (createdate == null ? "null" : createdate.toString()));
		sb.append("; confirmcode=" + (confirmcode == null ? "null" : confirmcode.toString()));
		sb.append("; confirmmsg=" + (confirmmsg == null ? "null" : confirmmsg.toString()));
		sb.append("; channel=" + (channel == null ? "null" : channel.toString()));
		sb.append("; balinf=" + (balinf == null ? "null" : balinf.toString()));
		// mercod closes the string, so a field added to the class shows up only if a matching
		// append is written here.
		sb.append("; mercod=" + (mercod == null ? "null" : mercod.toString()));
		return sb.toString();
	}

}
