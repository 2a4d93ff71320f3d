/*
 * Spring service for a top-level agent's view of its sub-agents, delegating every call to
 * TopAgentDao. The two list methods each pair a data query with a count query in one ResponeData.
 * SuccessOrFail packs its three values into a map, and the other methods pass their single
 * argument straight through and return the DAO's result.
 */
package com.talnevel.upos.Agent.service.impl;

import com.talnevel.upos.Agent.dao.TopAgentDao;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Agent.service.TopAgentService;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class TopAgentServiceImpl implements TopAgentService {

    @Autowired
    private TopAgentDao topAgentDao;

    @Override
    public String getAgentLevel(String agentno) {
        return topAgentDao.getAgentLevel(agentno);
    }

    /**
     * The data and the total come from separate queries with the same filter, so the total does
     * not depend on what the list call returns.
     */
    @Override
    public ResponeData<Agent> getExamAgentList(Agent agent) {
        ResponeData<Agent> list = new ResponeData<Agent>();
        list.setData(topAgentDao.getExamAgentList(agent));
        list.setTotal(topAgentDao.getExamAgentListCount(agent));
        return list;
    }

    @Override
    public ResponeData<Agent> getSonAgentList(Agent agent) {
        ResponeData<Agent> list = new ResponeData<Agent>();
        list.setData(topAgentDao.getSonAgentList(agent));
        list.setTotal(topAgentDao.getSonAgentListCount(agent));
        return list;
    }

    /**
     * Keys id, status and text must match the names the DAO mapping reads. Nothing is returned, so
     * the caller cannot tell whether a row changed.
     */
    @Override
    public void SuccessOrFail(String id, String status, String text) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("status", status);
        map.put("text", text);
        topAgentDao.SuccessOrFail(map);
    }

    @Override
    public List<String> getAgentTheMerc(String agentno) {
        return topAgentDao.getAgentTheMerc(agentno);
    }

    /**
     * The parameter is named id here although the interface names it agentno; it is forwarded
     * unchanged.
     */
    @Override
    public List<String> getMercTheTerm(String id) {
        return topAgentDao.getMercTheTerm(id);
    }

    /**
     * Passes the number straight to the DAO with no check or return value.
     */
    @Override
    public void DeleteSonAgent(String agentno) {
        topAgentDao.DeleteSonAgent(agentno);
    }
}
