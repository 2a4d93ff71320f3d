/*
 * Holds one node of a menu tree: pid links a node to its parent by id, and checked marks the nodes
 * preselected when permissions are assigned; the class is a plain bean with no logic.
 */
package com.talnevel.upos.role.domain;

/**
 * 菜单树节点
 */
public class Menu {

	private String id; // 菜单编号
	private String text; // 菜单名称
	private String pid; // 上级菜单编号
	private String iconCls; // 图标
	private boolean checked; // 分配权限时是否选中

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getPid() {
		return pid;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	public String getIconCls() {
		return iconCls;
	}

	public void setIconCls(String iconCls) {
		this.iconCls = iconCls;
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
}
