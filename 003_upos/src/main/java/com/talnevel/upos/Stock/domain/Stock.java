/*
 * Describes one payment terminal in stock: identifiers, merchant and agent links, install and boot
 * data, parameter and key-download flags, stock-in and stock-out dates and operators, plus range
 * bounds and paging strings. It is a plain Serializable bean with a getter and setter per field
 * and no logic, so every value is stored as given, nulls included, with no format or range check.
 * Most fields are Strings even where they hold dates or counts; id and the four range bounds are
 * primitive longs that read as 0 when unset.
 */
package com.talnevel.upos.Stock.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * load.
 */
public class Stock implements Serializable{
	
	/**
	 * Primitive long, so an unset id reads as 0 and this class cannot tell it from a stored 0.
	 */
	private long id;//id
	/**
	 * termid, mercid and mercnam are independent Strings; setting one never updates another.
	 */
	private String termid;
	private String mercid;
	private String branam;
	private String termphyno;//机身号
	private String sgnsts;//签到状态
	private String trmsts;
	private String trcsts;
	private String bdflg;
	private String trmown;
	private String trmtyp;
	private String trmnam;//终端名称
	private String areacd;//地区编码
	private String insadr;//安装地址
	private String insdat;//安装日期
	/**
	 * The date fields insdat, begdat, entdat and extdat are Strings, so their format is whatever
	 * the caller sets, and no parsing or ordering of them happens here.
	 */
	private String begdat;//TERM_BEG_DAT 开机日期
	/**
	 * Flags such as dowflg, emvdowflg, prvflg and rfdflg are Strings rather than booleans, so any
	 * value including null can be stored and the allowed codes are not checked here.
	 */
	private String dowflg;//DOWN_PA_FLG 是否下载参数
	private String emvdowflg;//EMV_DOWN_PA_FLG EMV是否下载参数
	private String percur;//PER_CUR 当前变更流水
	private String parmod;//PAR_MOD 参数模板编号
	private String emvparmod;//EMV_PAR_MOD EMV参数模板编号
	private String prvflg;//PRV_FLG 插件标识
	private String rarecd;//RARE_CD 费率编码
	/**
	 * batno is also a String in Siminfo and Simlist, so it copies across by property name without
	 * conversion.
	 */
	private String batno;//BAT_NO 批次号
	private String batupt;//BAT_UPT 批次更新方式
	private String keyidx;//KEY_IDX 密钥索引
	private String przctl;//PRZ_CTL 返奖标志
	private String rfdflg;//RFD_FLG 是否已参数下载PA标识
	private String softver;//SFW_VER 软件版本
	private String rsvdata;//RSV_DAT 保留域
	private String copnam;//COP_NAM 合作方名称
	/**
	 * trmmodno, copnam and trmtyp share names and the String type with Pmfirm's fields, so they
	 * copy across by property name without conversion.
	 */
	private String trmmodno;//TERM_MOD_NO 终端型号
	/**
	 * braid and branam are separate fields, and only braid appears in toString.
	 */
	private	String braid;//BRA_ID 联盟id
	private String tel1;//TEL_1 备用电话1
	private String tel2;//TEL_2 备用电话2
	private String tel3;//TEL_3 备用电话3
	private String agentid;//AGENT_ID 代理商ID
	private String iskeydown;//IS_KEY_DOWN是否双密钥
	private String trmverarg;//TERM_VER
	private String entdat;//ENT_DAT 入库日期
	private String extdat;//EXT_DAT 出库日期
	private String trmtxnsrc;//TERM_TXN_SRC 终端交易来源
	/**
	 * priinamt and prioutamt hold quantities as Strings, so any arithmetic needs a parse by the
	 * caller, which fails on null or non-numeric text.
	 */
	private String priinamt;//PRI_IN_AMT 首台入库数量
	private String prioutamt;//PRI_OUT_AMT 首台出库数量
	private String contno;//CONT_NO 联系人号码
	/**
	 * Same property name and String type as simcrdno in Siminfo.
	 */
	private String simcrdno;//SIM_CRD_NO sim卡编码
	private String inoprid;//IN_OPR_ID 入库操作用户
	private String outoprid;//OUT_OPR_ID 出库操作用户
	private String paratemplate;//PAR_TEMPLATE 参数模版
	private String mercnam;
	/**
	 * status is mapped to TERM_STS while trmsts is a separate field; setting one never updates the
	 * other.
	 */
	private String status;//TERM_STS 状态
	private String agentname;//代理商名称
	private String agentregion;//代理商区域
	/**
	 * These four bounds are longs defaulting to 0, and nothing here checks that a start is not
	 * above its end; toString leaves them out.
	 */
	private long starttno;
	private long endtno;
	private long startsno;
	private long endsno;
	/**
	 * copid is a String here but a long in Pmfirm, so moving it between the two needs an explicit
	 * conversion that can fail on non-numeric text.
	 */
	private String copid;//合作方id(公司)
	
	public String getCopid() {
		return copid;
	}
	public void setCopid(String copid) {
		this.copid = copid;
	}
	public long getStarttno() {
		return starttno;
	}
	public void setStarttno(long starttno) {
		this.starttno = starttno;
	}
	public long getEndtno() {
		return endtno;
	}
	public void setEndtno(long endtno) {
		this.endtno = endtno;
	}
	public long getStartsno() {
		return startsno;
	}
	public void setStartsno(long startsno) {
		this.startsno = startsno;
	}
	public long getEndsno() {
		return endsno;
	}
	public void setEndsno(long endsno) {
		this.endsno = endsno;
	}
	/**
	 * isupdate, and agentno further down, are declared among the accessors rather than with the
	 * other fields, which Java allows; isupdate is a String, so it carries no fixed true or false
	 * values here.
	 */
	private String isupdate;
	
	public String getIsupdate() {
		return isupdate;
	}
	public void setIsupdate(String isupdate) {
		this.isupdate = isupdate;
	}
	public String getAgentno() {
		return agentno;
	}
	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}
	//代理商账号
	private String agentno;
	/**
	 * agentregion has no toString entry, unlike agentname, so it does not show in logged output.
	 */
	public String getAgentregion() {
		return agentregion;
	}
	public void setAgentregion(String agentregion) {
		this.agentregion = agentregion;
	}
	//分页
	private String sortfield;//排序字段
	private String sortorder;//排序顺序
	private String startindex;//开始索引
	private String endindex;//结束索引
	/**
	 * The paging values are Strings, so nothing here checks that startindex is numeric or not past
	 * endindex.
	 */
	public String getSortfield() {
		return sortfield;
	}
	public void setSortfield(String sortfield) {
		this.sortfield = sortfield;
	}
	public String getSortorder() {
		return sortorder;
	}
	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}
	public String getStartindex() {
		return startindex;
	}
	public void setStartindex(String startindex) {
		this.startindex = startindex;
	}
	public String getEndindex() {
		return endindex;
	}
	public void setEndindex(String endindex) {
		this.endindex = endindex;
	}
	public String getAgentname() {
		return agentname;
	}
	public void setAgentname(String agentname) {
		this.agentname = agentname;
	}
	public String getAgentid() {
		return agentid;
	}
	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}
	public String getMercnam() {
		return mercnam;
	}
	public void setMercnam(String mercnam) {
		this.mercnam = mercnam;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
	/**
	 * Accessors follow no field order, so find a property by name.
	 */
	public String getIskeydown() {
		return iskeydown;
	}
	public void setIskeydown(String iskeydown) {
		this.iskeydown = iskeydown;
	}
	public String getTrmverarg() {
		return trmverarg;
	}
	public void setTrmverarg(String trmverarg) {
		this.trmverarg = trmverarg;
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
	public String getTrmtxnsrc() {
		return trmtxnsrc;
	}
	public void setTrmtxnsrc(String trmtxnsrc) {
		this.trmtxnsrc = trmtxnsrc;
	}
	public String getPriinamt() {
		return priinamt;
	}
	public void setPriinamt(String priinamt) {
		this.priinamt = priinamt;
	}
	public String getPrioutamt() {
		return prioutamt;
	}
	public void setPrioutamt(String prioutamt) {
		this.prioutamt = prioutamt;
	}
	public String getContno() {
		return contno;
	}
	public void setContno(String contno) {
		this.contno = contno;
	}
	public String getSimcrdno() {
		return simcrdno;
	}
	public void setSimcrdno(String simcrdno) {
		this.simcrdno = simcrdno;
	}
	public String getInoprid() {
		return inoprid;
	}
	public void setInoprid(String inoprid) {
		this.inoprid = inoprid;
	}
	public String getOutoprid() {
		return outoprid;
	}
	public void setOutoprid(String outoprid) {
		this.outoprid = outoprid;
	}
	public String getParatemplate() {
		return paratemplate;
	}
	public void setParatemplate(String paratemplate) {
		this.paratemplate = paratemplate;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getTermid() {
		return termid;
	}
	public void setTermid(String termid) {
		this.termid = termid;
	}
	public String getMercid() {
		return mercid;
	}
	public void setMercid(String mercid) {
		this.mercid = mercid;
	}
	public String getBranam() {
		return branam;
	}
	public void setBranam(String branam) {
		this.branam = branam;
	}
	public String getTermphyno() {
		return termphyno;
	}
	public void setTermphyno(String termphyno) {
		this.termphyno = termphyno;
	}
	public String getSgnsts() {
		return sgnsts;
	}
	public void setSgnsts(String sgnsts) {
		this.sgnsts = sgnsts;
	}
	public String getTrmsts() {
		return trmsts;
	}
	public void setTrmsts(String trmsts) {
		this.trmsts = trmsts;
	}
	public String getTrcsts() {
		return trcsts;
	}
	public void setTrcsts(String trcsts) {
		this.trcsts = trcsts;
	}
	public String getBdflg() {
		return bdflg;
	}
	public void setBdflg(String bdflg) {
		this.bdflg = bdflg;
	}
	public String getTrmown() {
		return trmown;
	}
	public void setTrmown(String trmown) {
		this.trmown = trmown;
	}
	public String getTrmtyp() {
		return trmtyp;
	}
	public void setTrmtyp(String trmtyp) {
		this.trmtyp = trmtyp;
	}
	public String getTrmnam() {
		return trmnam;
	}
	public void setTrmnam(String trmnam) {
		this.trmnam = trmnam;
	}
	public String getAreacd() {
		return areacd;
	}
	public void setAreacd(String areacd) {
		this.areacd = areacd;
	}
	public String getInsadr() {
		return insadr;
	}
	public void setInsadr(String insadr) {
		this.insadr = insadr;
	}
	public String getInsdat() {
		return insdat;
	}
	public void setInsdat(String insdat) {
		this.insdat = insdat;
	}
	public String getBegdat() {
		return begdat;
	}
	public void setBegdat(String begdat) {
		this.begdat = begdat;
	}
	public String getDowflg() {
		return dowflg;
	}
	public void setDowflg(String dowflg) {
		this.dowflg = dowflg;
	}
	public String getEmvdowflg() {
		return emvdowflg;
	}
	public void setEmvdowflg(String emvdowflg) {
		this.emvdowflg = emvdowflg;
	}
	public String getPercur() {
		return percur;
	}
	public void setPercur(String percur) {
		this.percur = percur;
	}
	public String getParmod() {
		return parmod;
	}
	public void setParmod(String parmod) {
		this.parmod = parmod;
	}
	public String getEmvparmod() {
		return emvparmod;
	}
	public void setEmvparmod(String emvparmod) {
		this.emvparmod = emvparmod;
	}
	public String getPrvflg() {
		return prvflg;
	}
	public void setPrvflg(String prvflg) {
		this.prvflg = prvflg;
	}
	public String getRarecd() {
		return rarecd;
	}
	public void setRarecd(String rarecd) {
		this.rarecd = rarecd;
	}
	public String getBatno() {
		return batno;
	}
	public void setBatno(String batno) {
		this.batno = batno;
	}
	public String getBatupt() {
		return batupt;
	}
	public void setBatupt(String batupt) {
		this.batupt = batupt;
	}
	public String getKeyidx() {
		return keyidx;
	}
	public void setKeyidx(String keyidx) {
		this.keyidx = keyidx;
	}
	public String getPrzctl() {
		return przctl;
	}
	public void setPrzctl(String przctl) {
		this.przctl = przctl;
	}
	public String getRfdflg() {
		return rfdflg;
	}
	public void setRfdflg(String rfdflg) {
		this.rfdflg = rfdflg;
	}
	public String getSoftver() {
		return softver;
	}
	public void setSoftver(String softver) {
		this.softver = softver;
	}
	public String getRsvdata() {
		return rsvdata;
	}
	public void setRsvdata(String rsvdata) {
		this.rsvdata = rsvdata;
	}
	public String getCopnam() {
		return copnam;
	}
	public void setCopnam(String copnam) {
		this.copnam = copnam;
	}
	public String getTrmmodno() {
		return trmmodno;
	}
	public void setTrmmodno(String trmmodno) {
		this.trmmodno = trmmodno;
	}
	public String getBraid() {
		return braid;
	}
	public void setBraid(String braid) {
		this.braid = braid;
	}
	public String getTel1() {
		return tel1;
	}
	public void setTel1(String tel1) {
		this.tel1 = tel1;
	}
	public String getTel2() {
		return tel2;
	}
	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}
	public String getTel3() {
		return tel3;
	}
	public void setTel3(String tel3) {
		this.tel3 = tel3;
	}
	@Override
	public String toString() {
		// The output is labelled TerminalInfo rather than Stock, so search logs for that label; it
		// leaves out branam, copid, isupdate, agentno, agentregion, the four range bounds and the
		// four paging fields.
		return "TerminalInfo [id=" + id + ", termid=" + termid + ", mercid="
				+ mercid + ", termphyno=" + termphyno + ", sgnsts=" + sgnsts
				+ ", trmsts=" + trmsts + ", trcsts=" + trcsts + ", bdflg="
				+ bdflg + ", trmown=" + trmown + ", trmtyp=" + trmtyp
				+ ", trmnam=" + trmnam + ", areacd=" + areacd + ", insadr="
				+ insadr + ", insdat=" + insdat + ", begdat=" + begdat
				+ ", dowflg=" + dowflg + ", emvdowflg=" + emvdowflg
				+ ", percur=" + percur + ", parmod=" + parmod
				+ ", emvparmod=" + emvparmod + ", prvflg=" + prvflg
				+ ", rarecd=" + rarecd + ", batno=" + batno + ", batupt="
				+ batupt + ", keyidx=" + keyidx + ", przctl=" + przctl
				+ ", rfdflg=" + rfdflg + ", softver=" + softver + ", rsvdata="
				+ rsvdata + ", copnam=" + copnam + ", trmmodno=" + trmmodno
				+ ", braid=" + braid + ", tel1=" + tel1 + ", tel2=" + tel2
				+ ", tel3=" + tel3 + ", agentid=" + agentid + ", iskeydown="
				+ iskeydown + ", trmverarg=" + trmverarg + ", entdat=" + entdat
				+ ", extdat=" + extdat + ", trmtxnsrc=" + trmtxnsrc
				+ ", priinamt=" + priinamt + ", prioutamt=" + prioutamt
				+ ", contno=" + contno + ", simcrdno=" + simcrdno
				+ ", inoprid=" + inoprid + ", outoprid=" + outoprid
				+ ", paratemplate=" + paratemplate + ", mercnam=" + mercnam
				+ ", status=" + status + ", agentname=" + agentname + "]";
	}


	
}
