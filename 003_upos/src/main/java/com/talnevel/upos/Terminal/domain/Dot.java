/*
 * Carries one branch outlet's row: its id and name, contact, phone, address and account, the
 * owning merchant, and settlement bank fields. It also carries query inputs: sort field and order,
 * start and end record indexes, a device number and an agent id, so one object serves as both row
 * and criteria. DotDao takes it as input to SelectDot, SelectCount, UpdateDot and InsertDot, and
 * returns it from SelectDot, SelectOneDot and SelectDotName. TermDao.SelectBraNameList also takes
 * and returns it.
 */
package com.talnevel.upos.Terminal.domain;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes the id from the
 * class shape, and adding or removing a field changes it.
 */
public class Dot implements Serializable{
	//网点Id
	private long   braid;
	//网点名称
	private String branam;
	//网点联系人
	private  String braconter;
	//联系电话
	private String contertel;
	//网点地址
	private String braaddress;
	//网点账号
	private String braactno;
	//商户号
	private String mercid;
	//商户号
	private String mercnum;
	//默认到账
	private String tbankno;
	//过账银行号
	private String obankno;
	//银行类型
	private String banktype;  
	//银行名称
	private String bankname;
	//开户行地址
	private String bankaddress;
	//开户名
	private String bankpeo;
	
	//排序字段
   	private  String sortfield; 
   	//排序类型
   	private  String sortorder; 
   	/**
   	 * Paging bounds are kept as Strings, like the sort fields, so callers turn numbers into text
   	 * before setting them.
   	 */
   	private String startindex; // 开始记录数
	private String endindex; // 结束记录数
	private String termphyno; // 设备号
	private String agentid;  // 代理商Id	
	private String mercnam;  // 商户名称	
	

	public String getAgentid() {
		return agentid;
	}

	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}

	public String getTermphyno() {
		return termphyno;
	}

	public void setTermphyno(String termphyno) {
		this.termphyno = termphyno;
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

	public String getSortfield() {
		return sortfield;
	}

	/**
	 * The parameter name has no effect on binding; the bean property is sortfield, named after the
	 * method setSortfield.
	 */
	public void setSortfield(String sortField) {
		this.sortfield = sortField;
	}

	public String getSortorder() {
		return sortorder;
	}

	public void setSortorder(String sortOrder) {
		this.sortorder = sortOrder;
	}

	/**
	 * Primitive long, so an unset id reads as 0. DotDao.SelectOneDot and TermApply.braid use a
	 * String for the same id, so callers convert between the two.
	 */
	public long getBraid() {
		return braid;
	}

	public void setBraid(long braid) {
		this.braid = braid;
	}

	public String getBranam() {
		return branam;
	}

	public void setBranam(String branam) {
		this.branam = branam;
	}

	public String getBraconter() {
		return braconter;
	}

	public void setBraconter(String braconter) {
		this.braconter = braconter;
	}

	public String getContertel() {
		return contertel;
	}

	public void setContertel(String contertel) {
		this.contertel = contertel;
	}

	public String getBraaddress() {
		return braaddress;
	}

	public void setBraaddress(String braaddress) {
		this.braaddress = braaddress;
	}

	public String getBraactno() {
		return braactno;
	}

	public void setBraactno(String braactno) {
		this.braactno = braactno;
	}

	/**
	 * mercid and mercnum are separate fields even though both carry the same comment.
	 * DotDao.SelectDotName and getBrainfoByMercid take a String named mercid.
	 */
	public String getMercid() {
		return mercid;
	}

	public void setMercid(String mercid) {
		this.mercid = mercid;
	}

	public String getMercnum() {
		return mercnum;
	}

	public void setMercnum(String mercnum) {
		this.mercnum = mercnum;
	}

	public String getTbankno() {
		return tbankno;
	}

	public void setTbankno(String tbankno) {
		this.tbankno = tbankno;
	}

	public String getObankno() {
		return obankno;
	}

	public void setObankno(String obankno) {
		this.obankno = obankno;
	}

	public String getBanktype() {
		return banktype;
	}

	public void setBanktype(String banktype) {
		this.banktype = banktype;
	}

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getBankaddress() {
		return bankaddress;
	}

	public void setBankaddress(String bankaddress) {
		this.bankaddress = bankaddress;
	}

	public String getBankpeo() {
		return bankpeo;
	}

	public void setBankpeo(String bankpeo) {
		this.bankpeo = bankpeo;
	}
	public String getMercnam() {
		return mercnam;
	}

	public void setMercnam(String mercnam) {
		this.mercnam = mercnam;
	}

	/**
	 * Lists every field in declaration order, including the paging and sort inputs and the contact
	 * phone and account number.
	 */
	@Override
	public String toString() {
		return "Dot [braid=" + braid + ", branam=" + branam + ", braconter=" + braconter + ", contertel=" + contertel + ", braaddress="
				+ braaddress + ", braactno=" + braactno + ", mercid=" + mercid + ", mercnum=" + mercnum + ", tbankno=" + tbankno
				+ ", obankno=" + obankno + ", banktype=" + banktype + ", bankname=" + bankname + ", bankaddress=" + bankaddress
				+ ", bankpeo=" + bankpeo + ", sortfield=" + sortfield + ", sortorder=" + sortorder + ", startindex=" + startindex
				+ ", endindex=" + endindex + ", termphyno=" + termphyno + ", agentid=" + agentid + ", mercnam=" + mercnam + "]";
	}


	
	
}
