/*
 * Plain bean for one bank entry: bank number, bank code, parent number, name, area code and an id,
 * all Strings. DotDao's SelectBank and SelectBank2 take it as a filter and return lists of it, and
 * addOutlet takes it as input.
 */
package com.talnevel.upos.Terminal.domain;

/**
 * Unlike the other domain types here, it neither extends BaseMode nor implements Serializable.
 */
public class Basebank {

   //银行号
	private String bankno; 
	//银行代码
	private String bankcode;
	//上级地区代码
	private String parentbankno;
	//银行名称
	private String bankname;
	//地区码
	private String areacode;
	/**
	 * The only field without a comment; it is read and written solely through the accessors below.
	 */
	private String bankid;
	public String getBankno() {
		return bankno;
	}
	public void setBankno(String bankno) {
		this.bankno = bankno;
	}
	public String getBankcode() {
		return bankcode;
	}
	public void setBankcode(String bankcode) {
		this.bankcode = bankcode;
	}
	public String getParentbankno() {
		return parentbankno;
	}
	public void setParentbankno(String parentbankno) {
		this.parentbankno = parentbankno;
	}
	public String getBankname() {
		return bankname;
	}
	public void setBankname(String bankname) {
		this.bankname = bankname;
	}
	public String getAreacode() {
		return areacode;
	}
	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}
	public String getBankid() {
		return bankid;
	}
	public void setBankid(String bankid) {
		this.bankid = bankid;
	}

}
