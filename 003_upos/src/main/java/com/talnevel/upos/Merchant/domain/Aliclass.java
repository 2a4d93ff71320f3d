/*
 * Holds one Alipay business category as an id and name pair. It implements Serializable directly,
 * so unlike the BaseMode entities it has no paging or sorting fields.
 */
package com.talnevel.upos.Merchant.domain;

import java.io.Serializable;

/**
 * 支付宝经营类目
 */
public class Aliclass implements Serializable {

	private static final long serialVersionUID = 1L;

	private String classid;	//支付宝经营类目编号
	private String classname;	//支付宝经营类目名称

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public String getClassname() {
		return classname;
	}

	public void setClassname(String classname) {
		this.classname = classname;
	}

}
