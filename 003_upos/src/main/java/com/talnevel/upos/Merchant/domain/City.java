/*
 * Holds one city as a code and a name, plus the code of its province. It implements Serializable
 * directly and carries no paging fields.
 */
package com.talnevel.upos.Merchant.domain;

import java.io.Serializable;

/**
 * 城市
 */
public class City implements Serializable {

	private static final long serialVersionUID = 1L;

	private String citycode;	//城市编码
	private String cityname;	//城市名称
	/**
	 * The only link from a city to its province; nothing here checks that the code exists.
	 */
	private String provincecode;	//所属省份编码

	public String getCitycode() {
		return citycode;
	}

	public void setCitycode(String citycode) {
		this.citycode = citycode;
	}

	public String getCityname() {
		return cityname;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public String getProvincecode() {
		return provincecode;
	}

	public void setProvincecode(String provincecode) {
		this.provincecode = provincecode;
	}

}
