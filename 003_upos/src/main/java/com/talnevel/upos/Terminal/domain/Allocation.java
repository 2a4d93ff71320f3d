/*
 * Holds one terminal transfer record: a numeric id, the device number, the agent it is given out
 * from, the agent receiving it, the transfer date as text and the operator. TermDao.InsertTerm
 * takes it as its only input.
 */
package com.talnevel.upos.Terminal.domain;

import com.talnevel.upos.common.domain.BaseMode;

public class Allocation extends BaseMode{
	
	/**
	 * Serialization version id, fixed at 1; it only takes effect if BaseMode makes the class
	 * serializable.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primitive long, so an id that was never set reads as 0 rather than null.
	 */
	private  long  id;
	//设备号
	private  String termphyno;
	//分配出去的代理商
	private	 String outagentname;
	//被分拨的代理商
	private  String inagentname;
	//调拨日期
	private  String tdate;
	//操作员
	private  String operator;
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getTermphyno() {
		return termphyno;
	}
	public void setTermphyno(String termphyno) {
		this.termphyno = termphyno;
	}
	public String getOutagentname() {
		return outagentname;
	}
	public void setOutagentname(String outagentname) {
		this.outagentname = outagentname;
	}
	public String getInagentname() {
		return inagentname;
	}
	public void setInagentname(String inagentname) {
		this.inagentname = inagentname;
	}
	public String getTdate() {
		return tdate;
	}
	public void setTdate(String tdate) {
		this.tdate = tdate;
	}
	public String getOperator() {
		return operator;
	}
	public void setOperator(String operator) {
		this.operator = operator;
	}
	@Override
	public String toString() {
		// Prints all six fields in declaration order.
		return "Allocation [id=" + id + ", termphyno=" + termphyno + ", outagentname=" + outagentname + ", inagentname=" + inagentname
				+ ", tdate=" + tdate + ", operator=" + operator + "]";
	}
	
}
