/*
 * Bean for a role row extending BaseMode, holding the role's id and name, its permission codes
 * kept as one comma-separated string such as a,b,c, and its creation time and creator.
 */
package com.talnevel.upos.role.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 角色 表role
 */
public class Role extends BaseMode {

	private static final long serialVersionUID = 1L;

	private long roleId; // 角色编号
	private String roleName; // 角色名称
	private String rolePermission; // 角色权限,逗号分隔
	/**
	 * Text of 14 digits in yyyyMMddHHmmss form, so these times sort correctly as strings.
	 */
	private String roleCreateTime; // 创建时间 yyyyMMddHHmmss
	private String roleCreator; // 创建人

	public long getRoleId() {
		return roleId;
	}

	public void setRoleId(long roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRolePermission() {
		return rolePermission;
	}

	public void setRolePermission(String rolePermission) {
		this.rolePermission = rolePermission;
	}

	public String getRoleCreateTime() {
		return roleCreateTime;
	}

	public void setRoleCreateTime(String roleCreateTime) {
		this.roleCreateTime = roleCreateTime;
	}

	public String getRoleCreator() {
		return roleCreator;
	}

	public void setRoleCreator(String roleCreator) {
		this.roleCreator = roleCreator;
	}
}
