/*
 * Holds one manufacturer as a numeric id and a name, on top of BaseMode's paging fields.
 */
package com.talnevel.upos.Stock.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 厂商(公司)信息
 */
public class Cominf extends BaseMode {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so an unset id reads as 0, not null.
	 */
	private long id;	//主键ID
	private String copnam;	//厂商名称

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getCopnam() {
		return copnam;
	}

	public void setCopnam(String copnam) {
		this.copnam = copnam;
	}

	/**
	 * Prints only id and copnam; BaseMode's fields are left out.
	 */
	@Override
	public String toString() {
		return "Cominf [id=" + id + ", copnam=" + copnam + "]";
	}

}
