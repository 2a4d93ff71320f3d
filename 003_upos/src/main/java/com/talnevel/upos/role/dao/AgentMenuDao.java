/*
 * Declares data access for agent menu records: a count taking an AgentMenu as criteria, a full
 * listing, and insert, update and delete by string id.
 */
package com.talnevel.upos.role.dao;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.role.domain.AgentMenu;

import java.util.List;

/**
 * 代理商权限菜单Dao
 */
public interface AgentMenuDao extends BaseDao<AgentMenu> {

    int selectTotal(AgentMenu agentMenu);

    List<AgentMenu> getAgentMenus();

    int insertAgentMenu(AgentMenu agentMenu);

    int updateAgentMenu(AgentMenu agentMenu);

    int deleteAgentMenu(String id);
}
