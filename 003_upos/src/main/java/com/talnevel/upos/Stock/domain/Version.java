/*
 * Carries one terminal software version record, tied to an institution and a terminal model with
 * its TMS update data, plus sort and paging parameters, so one object serves as both query filter
 * and result row. It holds state only through plain getters and setters, with no validation and no
 * defaults beyond Java's. VersionServiceImpl sets versionnum and tmsdate itself before it returns
 * or updates rows.
 */
package com.talnevel.upos.Stock.domain;

import java.io.Serializable;

public class Version implements Serializable {

	/**
	 * Primitive long, so a record whose id was never set reads as 0, not null.
	 */
	private long id;
	// 机构编号
	private long copid;
	// 版本号
	private String versionno;
	// 版本描述
	private String versiontext;
	// 终端型号
	private String trmmodno;
	// 报备机构
	private String copnam;
	// 是否最新版本
	private String newversion;
	//创建日期
	private String cjdate;
	//版本编辑次数
	private int versionnum;
	//TMS更新日期
	private String tmsdate;
	//TMS最新版本号
	private String tmsversionno;
	//需要更新的终端数
	private String gxnum;
	// 排序字段
	private String sortfield;
	// 排序方式
	private String sortorder;
	// 分页开始页数
	private String startindex;
	// 分页结束页数
	private String endindex;
	
	
	
	
	
	public String getNewversion() {
		return newversion;
	}
	public void setNewversion(String newversion) {
		this.newversion = newversion;
	}
	public String getCjdate() {
		return cjdate;
	}
	public void setCjdate(String cjdate) {
		this.cjdate = cjdate;
	}
	/**
	 * VersionServiceImpl.SelectVersion overwrites this on every returned row with the count from
	 * versionDao.SelectEdition.
	 */
	public int getVersionnum() {
		return versionnum;
	}
	public void setVersionnum(int versionnum) {
		this.versionnum = versionnum;
	}
	/**
	 * VersionServiceImpl.VersionUpdate sets this to the current time, formatted by
	 * DateUtils.formatTimeLong, before it runs both DAO updates.
	 */
	public String getTmsdate() {
		return tmsdate;
	}
	public void setTmsdate(String tmsdate) {
		this.tmsdate = tmsdate;
	}
	public String getTmsversionno() {
		return tmsversionno;
	}
	public void setTmsversionno(String tmsversionno) {
		this.tmsversionno = tmsversionno;
	}
	public String getGxnum() {
		return gxnum;
	}
	public void setGxnum(String gxnum) {
		this.gxnum = gxnum;
	}
	public String getTrmmodno() {
		return trmmodno;
	}
	public void setTrmmodno(String trmmodno) {
		this.trmmodno = trmmodno;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public long getCopid() {
		return copid;
	}
	public void setCopid(long copid) {
		this.copid = copid;
	}
	public String getVersionno() {
		return versionno;
	}
	public void setVersionno(String versionno) {
		this.versionno = versionno;
	}
	public String getVersiontext() {
		return versiontext;
	}
	public void setVersiontext(String versiontext) {
		this.versiontext = versiontext;
	}
	public String getCopnam() {
		return copnam;
	}
	public void setCopnam(String copnam) {
		this.copnam = copnam;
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
	/**
	 * Paging bounds are kept as strings and passed on to the DAO queries as they are; nothing here
	 * parses or checks them.
	 */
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
	@Override
	public String toString() {
		// Lists every field, the sort and paging ones included, and prints null for any string
		// that was never set.
		return "Version [id=" + id + ", copid=" + copid + ", versionno=" + versionno + ", versiontext=" + versiontext
				+ ", trmmodno=" + trmmodno + ", copnam=" + copnam + ", newversion=" + newversion + ", cjdate=" + cjdate
				+ ", versionnum=" + versionnum + ", tmsdate=" + tmsdate + ", tmsversionno=" + tmsversionno + ", gxnum="
				+ gxnum + ", sortfield=" + sortfield + ", sortorder=" + sortorder + ", startindex=" + startindex
				+ ", endindex=" + endindex + "]";
	}

	

}
