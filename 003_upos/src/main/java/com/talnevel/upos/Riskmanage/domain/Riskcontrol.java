/*
 * Plain mutable bean for a risk-control entry with a Long id and string fields, extending
 * BaseMode. Its getters and setters only store and return values, with no validation or
 * conversion. toString renders the class name and a subset of the fields.
 */
package com.talnevel.upos.Riskmanage.domain;

import com.talnevel.upos.common.domain.BaseMode;

public class Riskcontrol extends BaseMode {

	/**
	 * Fixed serialization version; changing it makes instances serialized earlier fail to
	 * deserialize.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * This is the only numeric field; createdate and the others are kept as strings, so no date
	 * parsing happens in this class.
	 */
	private Long riskid;
	
	private String riskcode;
	
	private String riskmethod;
	
	private String describe;
	
	private String riskorder;
	
	private String repcod;
	
	private String repmsg;
	
	private String datastatus;

	private String createdate;
	
	/**
	 * trancode, repcod and repmsg are left out of the toString output.
	 */
	private String trancode;

	public String getTrancode() {
		return trancode;
	}

	public void setTrancode(String trancode) {
		this.trancode = trancode;
	}

	public String getRepcod() {
		return repcod;
	}

	public void setRepcod(String repcod) {
		this.repcod = repcod;
	}

	public String getRepmsg() {
		return repmsg;
	}

	public void setRepmsg(String repmsg) {
		this.repmsg = repmsg;
	}

	public Long getRiskid() {
		return riskid;
	}

	public void setRiskid(Long riskid) {
		this.riskid = riskid;
	}

	public String getRiskcode() {
		return riskcode;
	}

	public void setRiskcode(String riskcode) {
		this.riskcode = riskcode;
	}

	public String getRiskmethod() {
		return riskmethod;
	}

	public void setRiskmethod(String riskmethod) {
		this.riskmethod = riskmethod;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	public String getRiskorder() {
		return riskorder;
	}

	public void setRiskorder(String riskorder) {
		this.riskorder = riskorder;
	}

	public String getDatastatus() {
		return datastatus;
	}

	public void setDatastatus(String datastatus) {
		this.datastatus = datastatus;
	}

	public String getCreatedate() {
		return createdate;
	}

	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}


	@Override
	public String toString(){
		// Builds one semicolon-separated line; for an object with only riskid 5 set, it ends ";
		// riskid=5; riskcode=null" and continues in the same way through createdate.
		StringBuffer sb = new StringBuffer();
		// getClass() is used, so a subclass prints its own name here.
		sb.append(getClass().getName());
		// A null field prints as the literal text null, so an unset field and a field holding that
		// string look the same.
		sb.append("; riskid=").append(this.riskid == null ? "null" : this.riskid.toString());
		sb.append("; riskcode=").append(this.riskcode == null ? "null" : this.riskcode.toString());
		sb.append("; riskmethod=").append(this.riskmethod == null ? "null" : this.riskmethod.toString());
		sb.append("; describe=").append(this.describe == null ? "null" : this.describe.toString());
		sb.append("; riskorder=").append(this.riskorder == null ? "null" : this.riskorder.toString());
		sb.append("; datastatus=").append(this.datastatus == null ? "null" : this.datastatus.toString());
		sb.append("; createdate=").append(this.createdate == null ? "null" : this.createdate.toString());
		return sb.toString();
	}
   
}
