/*
 * Bean for a pmusrinf user row that also carries form and query inputs: besides the stored fields
 * it has agentid, code, sdate and edate, which its field notes mark as a query condition, an SMS
 * code and a date range. It extends BaseMode and holds no logic.
 */
package com.talnevel.upos.users.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 用户信息 表pmusrinf
 */
public class Pmusrinf extends BaseMode {

	private static final long serialVersionUID = 1L;

	/**
	 * A primitive long, so an id that was never set reads as 0, not null.
	 */
	private long userId; // 用户编号
	private String userNam; // 用户名(登录名)
	/**
	 * A password check has to hash its input before comparing it with this field.
	 */
	private String userPwd; // 密码(MD5)
	private String userCrer; // 创建人
	/**
	 * Text of 14 digits in yyyyMMddHHmmss form, so values order correctly as strings.
	 */
	private String userUpdat; // 更新时间 yyyyMMddHHmmss
	private String agentno; // 代理商编号
	private String agentid; // 代理商Id(查询条件)
	/**
	 * The agent tests expect 2 here for the login user made with a sub-agent.
	 */
	private long roleId; // 角色编号
	/**
	 * Codes joined by commas, so a,b stands for two permissions.
	 */
	private String rolePermission; // 用户权限,逗号分隔
	private String merctel; // 联系电话
	private String code; // 短信验证码
	private String sdate; // 查询开始日期
	private String edate; // 查询结束日期

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getUserNam() {
		return userNam;
	}

	public void setUserNam(String userNam) {
		this.userNam = userNam;
	}

	public String getUserPwd() {
		return userPwd;
	}

	public void setUserPwd(String userPwd) {
		this.userPwd = userPwd;
	}

	public String getUserCrer() {
		return userCrer;
	}

	public void setUserCrer(String userCrer) {
		this.userCrer = userCrer;
	}

	public String getUserUpdat() {
		return userUpdat;
	}

	public void setUserUpdat(String userUpdat) {
		this.userUpdat = userUpdat;
	}

	public String getAgentno() {
		return agentno;
	}

	public void setAgentno(String agentno) {
		this.agentno = agentno;
	}

	public String getAgentid() {
		return agentid;
	}

	public void setAgentid(String agentid) {
		this.agentid = agentid;
	}

	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public String getRolePermission() {
		return rolePermission;
	}

	public void setRolePermission(String rolePermission) {
		this.rolePermission = rolePermission;
	}

	public String getMerctel() {
		return merctel;
	}

	public void setMerctel(String merctel) {
		this.merctel = merctel;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getSdate() {
		return sdate;
	}

	public void setSdate(String sdate) {
		this.sdate = sdate;
	}

	public String getEdate() {
		return edate;
	}

	public void setEdate(String edate) {
		this.edate = edate;
	}
}
