/*
 * Operations a top-level agent uses over its sub-agents: level lookup, paged approval and
 * sub-agent lists, setting a status with a text, merchant and terminal lookups, and sub-agent
 * deletion.
 */
package com.talnevel.upos.Agent.service;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.List;

public interface TopAgentService {

	//获取代理商级别
	public String getAgentLevel(String agentno);

	public ResponeData<Agent> getExamAgentList(Agent agent);

	public ResponeData<Agent> getSonAgentList(Agent agent);

	public void SuccessOrFail(String id, String status, String text);

	public List<String> getAgentTheMerc(String agentno);

	public List<String> getMercTheTerm(String agentno);

	public void DeleteSonAgent(String agentno);
}
