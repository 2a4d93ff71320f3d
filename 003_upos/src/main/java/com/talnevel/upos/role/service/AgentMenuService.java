/*
 * Service contract over AgentMenu mirroring AgentMenuDao's methods; MenuUtils fetches this bean
 * from the Spring context and calls getAgentMenus once at class load.
 */
package com.talnevel.upos.role.service;

import com.talnevel.upos.common.service.BaseService;
import com.talnevel.upos.role.domain.AgentMenu;

import java.util.List;

/**
 * 代理商权限菜单Service
 */
public interface AgentMenuService extends BaseService<AgentMenu> {

	 int selectTotal(AgentMenu agentMenu);

	List<AgentMenu> getAgentMenus();

	int insertAgentMenu(AgentMenu agentMenu);

	int updateAgentMenu(AgentMenu agentMenu);

	int deleteAgentMenu(String id);
}
