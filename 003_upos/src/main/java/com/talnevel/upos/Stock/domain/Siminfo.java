/*
 * Carries one SIM card row with its batch data, expiry values and agent and merchant names as a
 * bean over BaseMode, each field reached through its own getter and setter. Every value except
 * simid is a String, dates included, so no parsing or range check happens here and a setter keeps
 * exactly what it gets, null too. The batch-level fields reuse the names and types of Simlist's
 * fields one for one, so data copied between the two by property name lines up.
 */
package com.talnevel.upos.Stock.domain;

import com.talnevel.upos.common.domain.BaseMode;

public class Siminfo extends BaseMode{

	/**
	 * Pinned to 1L so that, when instances are serialized, adding a field does not change the
	 * stream identifier the way a derived one would.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * simid is a primitive long, so an unset id reads as 0 and this class cannot tell it apart
	 * from a stored 0.
	 */
	private long simid;
	private String simcrdno;//SIM_DEV_NO 设备标识符
	private String entdat;//ENT_DAT 创建时间
	private String extdat;//EXT_DAT 修改时间
	/**
	 * Kept apart from status below; setting one leaves the other unchanged.
	 */
	private String state;//STATE 状态（删除标识）
	private String smr;//SDE_MER_REF 商户号
	private String batno;//BAT_NO 批次号
	private String paystate;//PAY_STATE 支付状态
	private String matdate;//MAT_DATE 到期时间
	private String agentno;//AGENT_NO 机构号/代理商
	private String agentname;//代理商名称
	private String mercnam;//商户名称
	private String termphyno;
	/**
	 * matday, daoqi and nowdate carry no column comment and, like matdate, are plain Strings with
	 * no date format enforced.
	 */
	private String matday;
	private String daoqi;
	private String nowdate;
	/**
	 * From filnam down to path, these fields match Simlist's batch fields in name and type, with
	 * matdate above completing the set.
	 */
	private String filnam;//FIL_NAM 文件名
	private String opernm;//OPE_NM 运营商
	private String provid;//PROV_ID 省份
	private String cityid;//CITY_ID 城市
	private String monfee;//MON_FEE 月租类型
	private String mfrate;//MON_FEE_RATE 月租比例
	private String status;//STATUS 状态
	private String chgbegtim;//CFG_BEG_TIM 配置起始日期
	private String comtyp;//COM_TYP 合作类型
	private String path;//PATH 路经
	/**
	 * Accessors do not follow field order, with nowdate and daoqi first, so look a property up by
	 * name rather than by position.
	 */
	public String getNowdate() {
		return nowdate;
	}
	public void setNowdate(String nowdate) {
		this.nowdate = nowdate;
	}
	public String getDaoqi() {
		return daoqi;
	}
	public void setDaoqi(String daoqi) {
		this.daoqi = daoqi;
	}
	public long getSimid() {
		return simid;
	}
	public void setSimid(long simid) {
		this.simid = simid;
	}
	public String getSimcrdno() {
		return simcrdno;
	}
	public void setSimcrdno(String simcrdno) {
		this.simcrdno = simcrdno;
	}
	public String getEntdat() {
		return entdat;
	}
	public void setEntdat(String entdat) {
		this.entdat = entdat;
	}
	public String getExtdat() {
		return extdat;
	}
	public void setExtdat(String extdat) {
		this.extdat = extdat;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getSmr() {
		return smr;
	}
	public void setSmr(String smr) {
		this.smr = smr;
	}
	public String getBatno() {
		return batno;
	}
	public void setBatno(String batno) {
		this.batno = batno;
	}
	public String getPaystate() {
		return paystate;
	}
	public void setPaystate(String paystate) {
		this.paystate = paystate;
	}
	public String getMatdate() {
		return matdate;
	}
	public void setMatdate(String matdate) {
		this.matdate = matdate;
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
	public String getMercnam() {
		return mercnam;
	}
	public void setMercnam(String mercnam) {
		this.mercnam = mercnam;
	}
	public String getTermphyno() {
		return termphyno;
	}
	public void setTermphyno(String termphyno) {
		this.termphyno = termphyno;
	}
	public String getMatday() {
		return matday;
	}
	public void setMatday(String matday) {
		this.matday = matday;
	}
	public String getFilnam() {
		return filnam;
	}
	public void setFilnam(String filnam) {
		this.filnam = filnam;
	}
	public String getOpernm() {
		return opernm;
	}
	public void setOpernm(String opernm) {
		this.opernm = opernm;
	}
	public String getProvid() {
		return provid;
	}
	public void setProvid(String provid) {
		this.provid = provid;
	}
	public String getCityid() {
		return cityid;
	}
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
	public String getMonfee() {
		return monfee;
	}
	public void setMonfee(String monfee) {
		this.monfee = monfee;
	}
	public String getMfrate() {
		return mfrate;
	}
	public void setMfrate(String mfrate) {
		this.mfrate = mfrate;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getChgbegtim() {
		return chgbegtim;
	}
	public void setChgbegtim(String chgbegtim) {
		this.chgbegtim = chgbegtim;
	}
	public String getComtyp() {
		return comtyp;
	}
	public void setComtyp(String comtyp) {
		this.comtyp = comtyp;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	@Override
	public String toString() {
		// Prints all twenty-six fields declared here in a fixed order but does not call
		// super.toString(), so any state held by BaseMode is left out of the text.
		return "Siminfo [simid=" + simid + ", simcrdno=" + simcrdno
				+ ", entdat=" + entdat + ", extdat=" + extdat + ", state="
				+ state + ", smr=" + smr + ", batno=" + batno + ", paystate="
				+ paystate + ", matdate=" + matdate + ", agentno=" + agentno
				+ ", agentname=" + agentname + ", mercnam=" + mercnam
				+ ", termphyno=" + termphyno + ", matday=" + matday
				+ ", daoqi=" + daoqi + ", nowdate=" + nowdate + ", filnam="
				+ filnam + ", opernm=" + opernm + ", provid=" + provid
				+ ", cityid=" + cityid + ", monfee=" + monfee + ", mfrate="
				+ mfrate + ", status=" + status + ", chgbegtim=" + chgbegtim
				+ ", comtyp=" + comtyp + ", path=" + path + "]";
	}

	
	
}
