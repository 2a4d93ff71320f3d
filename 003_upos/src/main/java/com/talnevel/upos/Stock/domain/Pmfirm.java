/*
 * Holds one record of id, copid and terminal-related text values, plus four paging and sorting
 * strings, as a plain serializable bean with a getter and setter per field and a toString that
 * prints every field. No method checks or converts a value, so each setter stores exactly what it
 * is given, null included.
 */
package com.talnevel.upos.Stock.domain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
 * adding, removing or retyping a field changes it.
 */
public class Pmfirm implements Serializable{
	
	
	private long id;
	private long copid;
	private String trmmodno;
	private String trmtyp;
	private String txncd;
	private String copnam;	
	private String sortfield;//排序字段
	private String sortorder;//排序顺序
	/**
	 * The paging values are Strings, so nothing here checks that they are numeric or that
	 * startindex is not past endindex.
	 */
	private String startindex;//开始索引
	private String endindex;//结束索引
	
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
	public String getTrmmodno() {
		return trmmodno;
	}
	public void setTrmmodno(String trmmodno) {
		this.trmmodno = trmmodno;
	}
	public String getTrmtyp() {
		return trmtyp;
	}
	public void setTrmtyp(String trmtyp) {
		this.trmtyp = trmtyp;
	}
	public String getTxncd() {
		return txncd;
	}
	public void setTxncd(String txncd) {
		this.txncd = txncd;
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
		return "Pmfirm [id=" + id + ", copid=" + copid + ", trmmodno="
				+ trmmodno + ", trmtyp=" + trmtyp + ", txncd=" + txncd
				+ ", copnam=" + copnam + ", sortfield=" + sortfield
				+ ", sortorder=" + sortorder + ", startindex=" + startindex
				+ ", endindex=" + endindex + "]";
	}
	
	

}
