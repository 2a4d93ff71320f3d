/*
 * The base for entities that carry query controls: row range, sort field and direction, a
 * table-row edit state and a start/end date range. Every value is a String with no parsing or
 * range check here, so the code that reads them must interpret them. Subclasses such as Merchant
 * and Org inherit these fields, but their own toString methods do not print them.
 */
package com.talnevel.upos.common.domain;

import java.io.Serializable;

/**
 * 实体基类：分页、排序、表格行状态与起止日期查询条件
 */
public class BaseMode implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * A String, so "0" and an unset null are different, and any arithmetic needs parsing first.
	 */
	private String startindex; // 开始记录数
	private String endindex; // 结束记录数
	private String sortfield; // 排序字段
	private String sortorder; // 排序类型
	/**
	 * Uses one of the three values listed in the comment, but any string is accepted.
	 */
	private String state; // 表格行状态 added/modified/removed
	private String datestart; // 开始日期
	private String dateend; // 结束日期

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

	public void setSortfield(String sortfield) {
		this.sortfield = sortfield;
	}

	public String getSortorder() {
		return sortorder;
	}

	public void setSortorder(String sortorder) {
		this.sortorder = sortorder;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getDatestart() {
		return datestart;
	}

	public void setDatestart(String datestart) {
		this.datestart = datestart;
	}

	public String getDateend() {
		return dateend;
	}

	public void setDateend(String dateend) {
		this.dateend = dateend;
	}
}
