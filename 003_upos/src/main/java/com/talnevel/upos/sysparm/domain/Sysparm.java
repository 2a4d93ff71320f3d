/*
 * Bean for one row of the sysparm table, a pair of parameter code and value identified by id,
 * extending BaseMode and holding data only.
 */
package com.talnevel.upos.sysparm.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 系统参数 表sysparm
 */
public class Sysparm extends BaseMode {

	private static final long serialVersionUID = 1L;

	private String id; // 主键
	private String fieldcode; // 参数代码
	private String fieldvalue; // 参数值

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFieldcode() {
		return fieldcode;
	}

	public void setFieldcode(String fieldcode) {
		this.fieldcode = fieldcode;
	}

	public String getFieldvalue() {
		return fieldvalue;
	}

	public void setFieldvalue(String fieldvalue) {
		this.fieldvalue = fieldvalue;
	}
}
