/*
 * Serializable reply holder for a response code, a message, an id and an int count, with plain
 * accessors that do no checking; unset strings read back as null and the count as 0.
 */
package com.talnevel.upos.common.domain;

import java.io.Serializable;

public class ResponeMsg implements Serializable{

	private static final long serialVersionUID = 1L;
	
	private String rspcode;
	
	private String rspmsg;
	
	private String id;
	/**
	 * 通道当前笔数
	 */
	private int rspcount;
	
	public int getRspcount() {
		return rspcount;
	}

	public void setRspcount(int rspcount) {
		this.rspcount = rspcount;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRspmsg() {
		return rspmsg;
	}

	public void setRspmsg(String rspmsg) {
		this.rspmsg = rspmsg;
	}

	public String getRspcode() {
		return rspcode;
	}

	public void setRspcode(String rspcode) {
		this.rspcode = rspcode;
	}
	
}
