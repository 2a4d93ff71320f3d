/*
 * Serialisable bean for a row of the permission table, with the id, the permission code and its
 * display name, and no logic beyond getters and setters.
 */
package com.talnevel.upos.role.domain;

import java.io.Serializable;

/**
 * 权限码 表permission
 */
public class Permission implements Serializable {

	private static final long serialVersionUID = 1L;

	private String pid; // 权限编号
	private String pnum; // 权限码
	private String pname; // 权限名称

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getPnum() {
		return pnum;
	}

	public void setPnum(String pnum) {
		this.pnum = pnum;
	}

	public String getPname() {
		return pname;
	}

	public void setPname(String pname) {
		this.pname = pname;
	}
}
