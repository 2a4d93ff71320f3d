/*
 * Holds one province as a code and a name. It implements Serializable directly and carries no
 * paging fields.
 */
package com.talnevel.upos.Merchant.domain;

import java.io.Serializable;

/**
 * 省份
 */
public class Province implements Serializable {

	private static final long serialVersionUID = 1L;

	private String provincecode;	//省份编码
	private String provincename;	//省份名称

	public String getProvincecode() {
		return provincecode;
	}

	public void setProvincecode(String provincecode) {
		this.provincecode = provincecode;
	}

	public String getProvincename() {
		return provincename;
	}

	public void setProvincename(String provincename) {
		this.provincename = provincename;
	}

}
