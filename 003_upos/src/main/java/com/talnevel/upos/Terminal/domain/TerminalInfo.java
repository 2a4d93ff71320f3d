/*
 * Mutable data holder for one terminal record plus extra values that travel with it, such as sort,
 * index and range fields. It has no logic beyond field access. Each field is set and read on its
 * own through its setter and getter, so no call order is needed and no value is validated,
 * converted or cross-checked. Most values are Strings that stay null until set, while id and the
 * four range numbers are primitive longs that start at 0. Instances are Serializable, and toString
 * prints only part of the state.
 */
package com.talnevel.upos.Terminal.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Adding,
 * removing or retyping a field changes that value, and instances serialized before the change will
 * then fail to deserialize.
 */
public class TerminalInfo implements Serializable{

	/**
	 * The sorting and index values are kept as raw Strings and nothing in this class parses them,
	 * so callers must convert and check them; null simply means the value was never set.
	 */
	private String sortfield;
	private String sortorder;
	private String startindex;
	private String endindex;
	private String isupdate;
	private String agentno;
	private String branam;
	/**
	 * Primitive long, so an instance whose id was never set reads back as 0 rather than null, and
	 * an unset id cannot be told apart from a real 0.
	 */
	private long id;// 设备自增id
	private String termid;// 设备终端号
	private String mercid;// 商户号
	private String termphyno;// 设备编号
	private String sgnsts;// 设备签到状态
	private String trmsts;// 设备状态
	private String trcsts;// 跟踪状态
	private String bdflg;// 刷卡标识
	private String trmown;// 设备所属
	private String trmtyp;// 设备类型
	private String trmnam;// 设备名称
	private String areacd;// 地区号
	private String insadr;// 地址
	private String insdat;// 装机日期
	private String begdat;// 开通日期
	private String dowflg;// 磁条卡文件下载标志
	/**
	 * Kept separate from dowflg even though both carry the same note; each has its own accessor,
	 * and setting one leaves the other unchanged.
	 */
	private String emvdowflg;// 磁条卡文件下载标志
	private String percur;// 当前工作密钥索引
	private String parmod;// 公钥下载方式
	private String emvparmod;// 公钥下载方式
	private String prvflg;// 圈存功能
	private String rarecd;// 地区管理号
	private String batno;// 清算批次号
	private String batupt;// 最近一次批上送
	private String keyidx;// 密钥更新下载标志
	private String przctl;// 计价器控制字
	private String rfdflg;// 公钥文件下载标志
	private String softver;// 软件版本号
	private String rsvdata;// 备用信息
	private String copnam;// 连锁名称
	private String trmmodno;// 设备型号
	private String braid;// 分公司标识
	private String tel1;// 报修电话1
	private String tel2;// 报修电话2
	private String tel3;// 报修电话3
	private String agentid;// 代理商ID
	/**
	 * Held as a String, so readers compare the 1 and 0 values as text; the setter also accepts any
	 * other value, including null.
	 */
	private String iskeydown;// 密钥是否下载 1 是 , 0 否
	private String trmverarg;// 已绑定过的QPOS
	private String entdat;
	private String extdat;
	private String trmtxnsrc;
	private String priinamt;
	private String prioutamt;
	private String contno;
	private String simcrdno;
	private String inoprid;
	private String outoprid;
	private String paratemplate;
	private String mercnam;
	private String status;
	private String agentname;
	private String agentregion;
	/**
	 * These four range bounds are primitive longs that default to 0, and nothing here checks that
	 * a start is not greater than its end.
	 */
	private long starttno;
	private long endtno;
	private long startsno;
	private long endsno;
	private String copid;
	private String com1;
	private String com2;
	/**
	 * These key fields, along with com1, com2, com, mercid and termid, share their names and
	 * String type with fields of Termkeyinf, where their meaning is noted. No code in this class
	 * copies values between the two.
	 */
	private String lzmkkey;
	private String ltmkkey;
	private String ttmkkey;
	private String tmkkeym;
	private String com;
	private String tmkckv;
	private String isopen;
	/**
	 * The fields from copid onward are left out of toString, as are the sort, index and range
	 * fields, isupdate, agentno, branam and agentregion.
	 */
	private String tcpscod;

	/**
	 * Accessors store and return the field exactly as given, with no trimming, null check or
	 * format check, so any validation belongs to the callers.
	 */
	public String getCom1() {
		return com1;
	}

	public void setCom1(String com1) {
		this.com1 = com1;
	}

	public String getCom2() {
		return com2;
	}

	public void setCom2(String com2) {
		this.com2 = com2;
	}

	public String getLzmkkey() {
		return lzmkkey;
	}

	public void setLzmkkey(String lzmkkey) {
		this.lzmkkey = lzmkkey;
	}

	public String getLtmkkey() {
		return ltmkkey;
	}

	public void setLtmkkey(String ltmkkey) {
		this.ltmkkey = ltmkkey;
	}

	public String getTtmkkey() {
		return ttmkkey;
	}

	public void setTtmkkey(String ttmkkey) {
		this.ttmkkey = ttmkkey;
	}

	public String getTmkkeym() {
		return tmkkeym;
	}

	public void setTmkkeym(String tmkkeym) {
		this.tmkkeym = tmkkeym;
	}

	public String getCom() {
		return com;
	}

	public void setCom(String com) {
		this.com = com;
	}

	public String getTmkckv() {
		return tmkckv;
	}

	public void setTmkckv(String tmkckv) {
		this.tmkckv = tmkckv;
	}

	public String getCopid() {
		return copid;
	}

	public void setCopid(String copid) {
		this.copid = copid;
	}

	/**
	 * Independent of setEndtno, so a start above the end is stored as is; the same holds for
	 * setStartsno and setEndsno.
	 */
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

	public String getAgentregion() {
		return agentregion;
	}

	public void setAgentregion(String agentregion) {
		this.agentregion = agentregion;
	}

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

	/**
	 * Returns 0 when setId was never called, because the field is a primitive.
	 */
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

	/**
	 * Like the other String getters, returns null until the matching setter has run.
	 */
	public String getIsopen() {
		return isopen;
	}

	public void setIsopen(String isopen) {
		this.isopen = isopen;
	}

	public String getTcpscod() {
		return tcpscod;
	}

	public void setTcpscod(String tcpscod) {
		this.tcpscod = tcpscod;
	}

	@Override
	public String toString() {
		// Builds the text by plain concatenation, so each null field prints as the word null and
		// an unset id prints as id=0. For example, termid T1 with everything else unset starts as
		// TerminalInfo [id=0, termid=T1, mercid=null. Key, range and sort fields are not listed,
		// so a new field must be added here as well if it should appear in logs.
		return "TerminalInfo [id=" + id + ", termid=" + termid + ", mercid=" + mercid + ", termphyno=" + termphyno
				+ ", sgnsts=" + sgnsts + ", trmsts=" + trmsts + ", trcsts=" + trcsts + ", bdflg=" + bdflg + ", trmown="
				+ trmown + ", trmtyp=" + trmtyp + ", trmnam=" + trmnam + ", areacd=" + areacd + ", insadr=" + insadr
				+ ", insdat=" + insdat + ", begdat=" + begdat + ", dowflg=" + dowflg + ", emvdowflg=" + emvdowflg
				+ ", percur=" + percur + ", parmod=" + parmod + ", emvparmod=" + emvparmod + ", prvflg=" + prvflg
				+ ", rarecd=" + rarecd + ", batno=" + batno + ", batupt=" + batupt + ", keyidx=" + keyidx + ", przctl="
				+ przctl + ", rfdflg=" + rfdflg + ", softver=" + softver + ", rsvdata=" + rsvdata + ", copnam=" + copnam
				+ ", trmmodno=" + trmmodno + ", braid=" + braid + ", tel1=" + tel1 + ", tel2=" + tel2 + ", tel3=" + tel3
				+ ", agentid=" + agentid + ", iskeydown=" + iskeydown + ", trmverarg=" + trmverarg + ", entdat=" + entdat
				+ ", extdat=" + extdat + ", trmtxnsrc=" + trmtxnsrc + ", priinamt=" + priinamt + ", prioutamt="
				+ prioutamt + ", contno=" + contno + ", simcrdno=" + simcrdno + ", inoprid=" + inoprid + ", outoprid="
				+ outoprid + ", paratemplate=" + paratemplate + ", mercnam=" + mercnam + ", status=" + status
				+ ", agentname=" + agentname + "]";
	}

}
