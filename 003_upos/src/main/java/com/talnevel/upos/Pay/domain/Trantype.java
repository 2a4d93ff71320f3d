package com.talnevel.upos.Pay.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 交易类型表(trantype)领域模型
 * 
 */
public class Trantype extends BaseMode {

	// 版本
	private static final long serialVersionUID = 1L;
	// ID
	private Long tranid;
	// 交易代码
	private String trancode;
	// 交易名称
	private String trandesc;
	// 状态
	private String datastatus;
	// 创建时间
	private String createdate;

	/**
	 * ID
	 */
	public Long getTranid() {
		// tranid is a Long, so it is null until set and toString prints "null" for it.
		return tranid;
	}

	/**
	 * ID
	 */
	public void setTranid(Long tranid) {
		this.tranid = tranid;
	}

	/**
	 * 交易代码
	 */
	public String getTrancode() {
		return trancode;
	}

	/**
	 * 交易代码
	 */
	public void setTrancode(String trancode) {
		this.trancode = trancode;
	}

	/**
	 * 交易名称
	 */
	public String getTrandesc() {
		return trandesc;
	}

	/**
	 * 交易名称
	 */
	public void setTrandesc(String trandesc) {
		this.trandesc = trandesc;
	}

	/**
	 * 状态
	 */
	public String getDatastatus() {
		// Free text with no allowed values defined in this class.
		return datastatus;
	}

	/**
	 * 状态
	 */
	public void setDatastatus(String datastatus) {
		this.datastatus = datastatus;
	}

	/**
	 * 创建时间
	 */
	public String getCreatedate() {
		return createdate;
	}

	/**
	 * 创建时间
	 */
	public void setCreatedate(String createdate) {
		this.createdate = createdate;
	}

	/**
	 * Writes all five fields in declaration order, null as "null". Example: tranid 3 with the rest
	 * unset gives "com.talnevel.upos.Pay.domain.Trantype; tranid=3; trancode=null; trandesc=null;
	 * datastatus=null; createdate=null".
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(getClass().getName());
		sb.append("; tranid=" + (tranid == null ? "null" : tranid.toString()));
		sb.append("; trancode="
				+ (trancode == null ? "null" : trancode.toString()));
		sb.append("; trandesc="
				+ (trandesc == null ? "null" : trandesc.toString()));
		sb.append("; datastatus="
				+ (datastatus == null ? "null" : datastatus.toString()));
		sb.append("; createdate="
				+ (createdate == null ? "null" : createdate.toString()));
		return sb.toString();
	}

}
