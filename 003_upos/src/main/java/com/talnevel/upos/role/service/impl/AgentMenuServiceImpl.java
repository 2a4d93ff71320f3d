/*
 * Spring service for agent menu records that passes each call straight to AgentMenuDao and returns
 * the DAO's result unchanged. The same DAO is also handed to the inherited base class through
 * getBaseDao, so the base operations and the methods here all use one data source.
 */
package com.talnevel.upos.role.service.impl;

import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.common.service.impl.BaseServiceImpl;
import com.talnevel.upos.role.dao.AgentMenuDao;
import com.talnevel.upos.role.domain.AgentMenu;
import com.talnevel.upos.role.service.AgentMenuService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgentMenuServiceImpl extends BaseServiceImpl<AgentMenu> implements AgentMenuService {

	@Autowired
	private AgentMenuDao agentMenuDao;
	
	@Override
	protected BaseDao<AgentMenu> getBaseDao() {
		return agentMenuDao;
	}

	@Override
	public int selectTotal(AgentMenu entity) {
		return agentMenuDao.selectTotal(entity);
	}

	@Override
	public List<AgentMenu> getAgentMenus() {
		return agentMenuDao.getAgentMenus();
	}

	@Override
	public int insertAgentMenu(AgentMenu entity) {
		return agentMenuDao.insertAgentMenu(entity);
	}

	@Override
	public int updateAgentMenu(AgentMenu entity) {
		return agentMenuDao.updateAgentMenu(entity);
	}

	@Override
	public int deleteAgentMenu(String id) {
		return agentMenuDao.deleteAgentMenu(id);
	}
	
}
