/*
 * Describes one SIM batch, its file, carrier, region, monthly fee settings and dates, plus four
 * paging and sorting strings, as a bean with a getter and setter per field. Every field but sid is
 * a String, so dates and rates are neither parsed nor checked here, and setters store null as
 * given. Unlike Pmfirm and Stock, it does not implement Serializable.
 */
package com.talnevel.upos.Stock.domain;

/**
 * Without Serializable, an instance cannot go through Java object serialization unless this
 * declaration changes.
 */
public class Simlist {
	/**
	 * sid is a primitive long and reads as 0 until set.
	 */
	private long sid;//ID
	private String batno;//BAT_NO 批次号
	private String entdat;//ENT_DAT 创建时间
	private String filnam;//FIL_NAM 文件名
	private String opernm;//OPE_NM 运营商
	private String provid;//PROV_ID 省份
	private String cityid;//CITY_ID 城市
	private String monfee;//MON_FEE 月租类型
	private String mfrate;//MON_FEE_RATE 月租比例
	private String status;//STATUS 状态
	private String extdat;//EXT_DAT 修改时间
	private String chgbegtim;//CFG_BEG_TIM 配置起始日期
	private String comtyp;//COM_TYP 合作类型
	private String path;//PATH 路经
	private String matdate;//MAT_DATE 到期时间
	private String sortfield;//排序字段
	private String sortorder;//排序顺序
	/**
	 * Like the sort fields, these indexes are Strings, so nothing here checks that they are
	 * numeric or that the start is not past the end.
	 */
	private String startindex;//开始索引
	private String endindex;//结束索引
	/**
	 * matdate is declared after the other columns, yet its accessors come first; it has the same
	 * name and column comment as in Siminfo.
	 */
	public String getMatdate() {
		return matdate;
	}
	public void setMatdate(String matdate) {
		this.matdate = matdate;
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
	public long getSid() {
		return sid;
	}
	public void setSid(long sid) {
		this.sid = sid;
	}
	public String getBatno() {
		return batno;
	}
	public void setBatno(String batno) {
		this.batno = batno;
	}
	public String getEntdat() {
		return entdat;
	}
	public void setEntdat(String entdat) {
		this.entdat = entdat;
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
	public String getExtdat() {
		return extdat;
	}
	public void setExtdat(String extdat) {
		this.extdat = extdat;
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
		// Leaves out matdate and the four paging fields, so logged text does not show the expiry
		// date or the sort order and page window an instance carried.
		return "Simlist [sid=" + sid + ", batno=" + batno + ", entdat="
				+ entdat + ", filnam=" + filnam + ", opernm=" + opernm
				+ ", provid=" + provid + ", cityid=" + cityid + ", monfee="
				+ monfee + ", mfrate=" + mfrate + ", status=" + status
				+ ", extdat=" + extdat + ", chgbegtim=" + chgbegtim
				+ ", comtyp=" + comtyp + ", path=" + path + "]";
	}

}
