/*
 * Mutable holder for one paysum row and the parameter model for every PaysumDao method: listing,
 * counting, summing, insert, save-or-update, status and id-based updates, the per-mercid
 * take-amount query and the map query all take a Paysum. Most values are Strings, so amounts,
 * dates and status flags are neither parsed nor checked here. payid is a boxed Long that may be
 * null, while recordid and count are primitives that start at 0 and cannot be null. The accessors
 * only read and write fields.
 */
package com.talnevel.upos.Pay.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 代付汇总表查询(paysum)领域模型
 * 
 */
public class Paysum extends BaseMode {

	// 版本
	private static final long serialVersionUID = 1L;
	// 机构号
	private String agentno;
	/**
	 * Carries no field comment, yet it is the one field toString prints, and as a Long it stays
	 * null until set.
	 */
	private Long payid;
	// 代付汇总号
	private String sumid;
	// 批次单号
	private String batchno;
	// 付款账号
	private String payacno;
	// 收款人会员编号（提款人）
	private String mercid;
	// 收款人
	private String mercname;
	// 收款账号
	private String actno;
	// 收款人名字
	private String actname;
	// 收款人所属银行
	private String bankname;
	// 收款人银行行号
	private String bankcode;
	// 收款人银行网点
	private String outletname;
	// 收款人银行网点号
	private String outletcode;
	// 金额
	private String payamt;
	// 代付日
	private String paydate;
	// 代付时间
	private String paytime;
	// 状态
	private String status;
	// 创建日期
	private String createdatetime;
	// 付款人
	private String payperson;
	// 当日金额
	private String todayamt;
	// 手续费
	private String feeamt;
	// 成本金额
	private String costamt;
	// 回执状态码
	private String bankrspcode;
	// 回执状态码描述
	private String bankrspmsg;
	// 交易银行时间
	private String bankpaytime;
	// 流水号
	private String logno;
	// 手续费流水号
	private String feelogno;
	// 省份代码
	private String province;
	// 城市代码
	private String city;
	// 实际代付时间
	private String relpaydatetime;
	// 上级处理人
	private String upperson;
	// 更新时间
	private String updatetime;
	// 批次提交的日期
	private String bankpaydate;
	// 批次ID号
	private String bankpackageid;
	// 该批次是否已被银行反馈结果false批次未被反馈，true该批次结果已被反馈
	private String bankresultstatus;
	// 支付类型
	private String paytype;
	// 渠道名称
	private String chnname;
	// 流水号（接口请求流水号）
	private String queryid;
	// 判断付款方发起提款还是商户
	private String taketype;
	/**
	 * The fields from here through txndate carry no comments and are left out of toString; like
	 * the rest, they only hold what callers set.
	 */
	private String paychannel;
	private String ttype;
	/**
	 * Primitive long: a new Paysum reads recordid 0, so an unset value cannot be told apart from a
	 * real 0.
	 */
	private long recordid;
	private String termid;
	private String txncseqno;
	private String txndate;
	/**
	 * Primitive int that defaults to 0; unlike payid it has no null state.
	 */
	private  int count;
	/**机构号*/
	public String getAgentno() { return agentno;}
	/**机构号*/
    public void setAgentno(String agentno) { this.agentno = agentno;}
	
    /**
     * Plain accessors with no checks; each getter returns exactly what the matching setter stored.
     */
    public int getCount() {
		return count;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public String getTermid() {
		return termid;
	}
	public void setTermid(String termid) {
		this.termid = termid;
	}
	public String getTxncseqno() {
		return txncseqno;
	}
	public void setTxncseqno(String txncseqno) {
		this.txncseqno = txncseqno;
	}
	public String getTxndate() {
		return txndate;
	}
	public void setTxndate(String txndate) {
		this.txndate = txndate;
	}
	public long getRecordid() {
		return recordid;
	}
	public void setRecordid(long recordid) {
		this.recordid = recordid;
	}
	public String getTtype() {
		return ttype;
	}
	public void setTtype(String ttype) {
		this.ttype = ttype;
	}
	public String getPaychannel() {
		return paychannel;
	}
	public void setPaychannel(String paychannel) {
		this.paychannel = paychannel;
	}
	/**
	 * May return null; assigning the result to a long unboxes it and throws NullPointerException
	 * when payid was never set.
	 */
	public Long getPayid() {
		return payid;
	}
	public void setPayid(Long payid) {
		// Accepts null, which puts the id back into its unset state.
		this.payid = payid;
	}
	/**
	 * 代付汇总号
	 */
	public String getSumid() {
		return sumid;
	}
	/**
	 * 代付汇总号
	 */
	public void setSumid(String sumid) {
		this.sumid = sumid;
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
	 * 付款账号
	 */
	public String getPayacno() {
		return payacno;
	}
	/**
	 * 付款账号
	 */
	public void setPayacno(String payacno) {
		this.payacno = payacno;
	}
	/**
	 * 收款人会员编号（提款人）
	 */
	public String getMercid() {
		// PaysumDao.selectTakeAmtByMercid, the method named after this field, takes a whole Paysum
		// and returns its total as a String.
		return mercid;
	}
	/**
	 * 收款人会员编号（提款人）
	 */
	public void setMercid(String mercid) {
		this.mercid = mercid;
	}
	/**
	 * 收款人
	 */
	public String getMercname() {
		return mercname;
	}
	/**
	 * 收款人
	 */
	public void setMercname(String mercname) {
		this.mercname = mercname;
	}
	/**
	 * 收款账号
	 */
	public String getActno() {
		return actno;
	}
	/**
	 * 收款账号
	 */
	public void setActno(String actno) {
		this.actno = actno;
	}
	/**
	 * 收款人名字
	 */
	public String getActname() {
		return actname;
	}
	/**
	 * 收款人名字
	 */
	public void setActname(String actname) {
		this.actname = actname;
	}
	/**
	 * 收款人所属银行
	 */
	public String getBankname() {
		return bankname;
	}
	/**
	 * 收款人所属银行
	 */
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	/**
	 * 收款人银行行号
	 */
	public String getBankcode() {
		return bankcode;
	}
	/**
	 * 收款人银行行号
	 */
	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}
	/**
	 * 收款人银行网点
	 */
	public String getOutletname() {
		return outletname;
	}
	/**
	 * 收款人银行网点
	 */
	public void setOutletname(String outletname) {
		this.outletname = outletname;
	}
	/**
	 * 收款人银行网点号
	 */
	public String getOutletcode() {
		return outletcode;
	}
	/**
	 * 收款人银行网点号
	 */
	public void setOutletcode(String outletcode) {
		this.outletcode = outletcode;
	}
	/**
	 * 金额
	 */
	public String getPayamt() {
		// Kept as text: PaysumDao.selectSum returns a double and selectTakeAmtByMercid returns a
		// String, so any arithmetic on amounts happens outside this class.
		return payamt;
	}
	/**
	 * 金额
	 */
	public void setPayamt(String payamt) {
		this.payamt = payamt;
	}
	/**
	 * 代付日
	 */
	public String getPaydate() {
		return paydate;
	}
	/**
	 * 代付日
	 */
	public void setPaydate(String paydate) {
		this.paydate = paydate;
	}
	/**
	 * 代付时间
	 */
	public String getPaytime() {
		return paytime;
	}
	/**
	 * 代付时间
	 */
	public void setPaytime(String paytime) {
		this.paytime = paytime;
	}
	/**
	 * 状态
	 */
	public String getStatus() {
		// Any string is accepted; PaysumDao.updateStatus takes the whole Paysum and returns how
		// many records it changed.
		return status;
	}
	/**
	 * 状态
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * 创建日期
	 */
	public String getCreatedatetime() {
		return createdatetime;
	}
	/**
	 * 创建日期
	 */
	public void setCreatedatetime(String createdatetime) {
		this.createdatetime = createdatetime;
	}
	/**
	 * 付款人
	 */
	public String getPayperson() {
		return payperson;
	}
	/**
	 * 付款人
	 */
	public void setPayperson(String payperson) {
		this.payperson = payperson;
	}
	/**
	 * 当日金额
	 */
	public String getTodayamt() {
		return todayamt;
	}
	/**
	 * 当日金额
	 */
	public void setTodayamt(String todayamt) {
		this.todayamt = todayamt;
	}
	/**
	 * 手续费
	 */
	public String getFeeamt() {
		// feeamt and costamt are separate strings; nothing here derives either one from payamt or
		// from the other.
		return feeamt;
	}
	/**
	 * 手续费
	 */
	public void setFeeamt(String feeamt) {
		this.feeamt = feeamt;
	}
	/**
	 * 成本金额
	 */
	public String getCostamt() {
		return costamt;
	}
	/**
	 * 成本金额
	 */
	public void setCostamt(String costamt) {
		this.costamt = costamt;
	}
	/**
	 * 回执状态码
	 */
	public String getBankrspcode() {
		return bankrspcode;
	}
	/**
	 * 回执状态码
	 */
	public void setBankrspcode(String bankrspcode) {
		this.bankrspcode = bankrspcode;
	}
	/**
	 * 回执状态码描述
	 */
	public String getBankrspmsg() {
		return bankrspmsg;
	}
	/**
	 * 回执状态码描述
	 */
	public void setBankrspmsg(String bankrspmsg) {
		this.bankrspmsg = bankrspmsg;
	}
	/**
	 * 交易银行时间
	 */
	public String getBankpaytime() {
		return bankpaytime;
	}
	/**
	 * 交易银行时间
	 */
	public void setBankpaytime(String bankpaytime) {
		this.bankpaytime = bankpaytime;
	}
	/**
	 * 流水号
	 */
	public String getLogno() {
		return logno;
	}
	/**
	 * 流水号
	 */
	public void setLogno(String logno) {
		this.logno = logno;
	}
	/**
	 * 手续费流水号
	 */
	public String getFeelogno() {
		return feelogno;
	}
	/**
	 * 手续费流水号
	 */
	public void setFeelogno(String feelogno) {
		this.feelogno = feelogno;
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
	 * 实际代付时间
	 */
	public String getRelpaydatetime() {
		return relpaydatetime;
	}
	/**
	 * 实际代付时间
	 */
	public void setRelpaydatetime(String relpaydatetime) {
		this.relpaydatetime = relpaydatetime;
	}
	/**
	 * 上级处理人
	 */
	public String getUpperson() {
		return upperson;
	}
	/**
	 * 上级处理人
	 */
	public void setUpperson(String upperson) {
		this.upperson = upperson;
	}
	/**
	 * 更新时间
	 */
	public String getUpdatetime() {
		return updatetime;
	}
	/**
	 * 更新时间
	 */
	public void setUpdatetime(String updatetime) {
		this.updatetime = updatetime;
	}
	/**
	 * 批次提交的日期
	 */
	public String getBankpaydate() {
		// Stored apart from paydate and bankpaytime; nothing in this class keeps the date fields
		// in step.
		return bankpaydate;
	}
	/**
	 * 批次提交的日期
	 */
	public void setBankpaydate(String bankpaydate) {
		this.bankpaydate = bankpaydate;
	}
	/**
	 * 批次ID号
	 */
	public String getBankpackageid() {
		return bankpackageid;
	}
	/**
	 * 批次ID号
	 */
	public void setBankpackageid(String bankpackageid) {
		this.bankpackageid = bankpackageid;
	}
	/**
	 * 该批次是否已被银行反馈结果false批次未被反馈，true该批次结果已被反馈
	 */
	public String getBankresultstatus() {
		// Held as a String, not a boolean, so besides the two values named above it can be null or
		// any other text, and a check such as equals("true") would be case-sensitive.
		return bankresultstatus;
	}
	/**
	 * 该批次是否已被银行反馈结果false批次未被反馈，true该批次结果已被反馈
	 */
	public void setBankresultstatus(String bankresultstatus) {
		this.bankresultstatus = bankresultstatus;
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
	 * 渠道名称
	 */
	public String getChnname() {
		return chnname;
	}
	/**
	 * 渠道名称
	 */
	public void setChnname(String chnname) {
		this.chnname = chnname;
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
	 * 判断付款方发起提款还是商户
	 */
	public String getTaketype() {
		// Any text is stored; this class does not limit it to the two cases the field comment
		// names.
		return taketype;
	}
	/**
	 * 判断付款方发起提款还是商户
	 */
	public void setTaketype(String taketype) {
		this.taketype = taketype;
	}
	
	/**
	 * Unlike the other fields, only the class name and payid are written, so two records with the
	 * same payid print identically. Example: an unset payid gives
	 * "com.talnevel.upos.Pay.domain.Paysum; payid=null".
	 */
	@Override
	public String toString(){
		// The buffer is local to this call, so StringBuffer's locking does not change the result.
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getName());
		// Example: payid 42 gives "com.talnevel.upos.Pay.domain.Paysum; payid=42". The null test
		// prints the same "null" that plain concatenation would, without calling toString() on
		// null.
		sb.append("; payid=" + (payid == null ? "null" : payid.toString()));
		return sb.toString();
	}

}
