/*
 * Declares queries for an agent's level, review lists and their counts, the pass-or-fail update,
 * the merchant and terminal numbers under an agent, and deletion of a subordinate agent.
 */
package com.talnevel.upos.Agent.dao;

import com.talnevel.upos.Agent.domain.Agent;

import java.util.List;
import java.util.Map;

public interface TopAgentDao {

	String getAgentLevel(String agentno);
	
	List<Agent> getExamAgentList(Agent page);
	
	int getExamAgentListCount(Agent page);
	
	
	// 获取下级代理的待审核列表
	List<Agent> getSonAgentList(Agent page);
	
	int getSonAgentListCount(Agent page);
	
	//审核通过或者不通过
	void SuccessOrFail(Map<String, String> agent);
	
	List<String> getAgentTheMerc(String agentNo);
	
	List<String> getMercTheTerm(String merchantNo);
	
	//删除下级代理对应的数据
	void DeleteSonAgent(String agentNo);
}
