/*
 * Carries one agent menu row: two id fields, display text, parent pid, icon style, privilege code
 * and an enabled flag held as a string. MenuUtils reads these through the getters to build Menu
 * objects keyed by privilege.
 */
package com.talnevel.upos.role.domain;

import com.talnevel.upos.common.domain.BaseMode;

/**
 * 代理商权限菜单entity
 */
public class AgentMenu extends BaseMode {
	
	/**
	 * 序列化
	 */
	private static final long serialVersionUID = 1L;
	//菜单Id
	private Long sysid;
	//菜单Id
	private String id;
	//菜单名称
	private String text;
	//父级Pid
	private String pid;
	//样式
	private String iconcls;
	//菜单标识
	private String privilege;
	//是否启用
	private String enabled;
	
	
	public Long getSysid() {
		return sysid;
	}
	public void setSysid(Long sysid) {
		this.sysid = sysid;
	}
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
	public String getIconcls() {
		return iconcls;
	}
	public void setIconcls(String iconcls) {
		this.iconcls = iconcls;
	}
	/**
	 * MenuUtils uses this value as its map key, so when two menus share a privilege only the later
	 * one stays cached.
	 */
	public String getPrivilege() {
		return privilege;
	}
	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}
	public String getEnabled() {
		return enabled;
	}
	public void setEnabled(String enabled) {
		this.enabled = enabled;
	}
	
	@Override
	public String toString() {
		// Builds the class name followed by each field as "; name=value", writing null fields as
		// the text null; sysid 3 and id m1 with nothing else set gives "...AgentMenu; sysid=3;
		// id=m1; text=null; ...".
		StringBuffer bufer = new StringBuffer();
		bufer.append(getClass().getName());
		bufer.append("; sysid=").append(sysid == null ? "null" : sysid.toString());
		bufer.append("; id=").append(id == null ? "null" : id.toString());
		bufer.append("; text=").append(text == null ? "null" : text.toString());
		bufer.append("; pid=").append(pid == null ? "null" : pid.toString());
		bufer.append("; iconcls=").append(iconcls == null ? "null" : iconcls.toString());
		bufer.append("; privilege=").append(privilege == null ? "null" : privilege.toString());
		bufer.append("; enabled=").append(enabled == null ? "null" : enabled.toString());
		return bufer.toString();
	}
	
}
