/*
 * Spring service for Agttermtelinf records that passes each call straight to AgttermtelDao.
 * Listing builds a ResponeData from a data query plus a count query. The two-argument agent check
 * packs its arguments into a map, and the other methods pass their argument unchanged.
 */
package com.talnevel.upos.Agent.service.impl;

import com.talnevel.upos.Agent.dao.AgttermtelDao;
import com.talnevel.upos.Agent.domain.Agttermtelinf;
import com.talnevel.upos.Agent.service.AgttermtelService;
import com.talnevel.upos.common.domain.ResponeData;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class AgttermtelServiceImpl implements AgttermtelService {

    @Autowired
    private AgttermtelDao agttermtelDao;

    /**
     * The list and the total come from two separate DAO calls with the same filter object, so the
     * total is not derived from the list's size.
     */
    @Override
    public ResponeData<Agttermtelinf> getDataList(Agttermtelinf agttermtel) {
        ResponeData<Agttermtelinf> list = new ResponeData<Agttermtelinf>();
        list.setData(agttermtelDao.getDataList(agttermtel));
        list.setTotal(agttermtelDao.getDataListCount(agttermtel));
        return list;
    }

    /**
     * Packs both values under the keys agentno and id, which must match what the DAO mapping
     * reads; the count comes back from the DAO unchanged.
     */
    @Override
    public int CheckAgentNoToAgent(String agentno, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("agentno", agentno);
        map.put("id", id);
        return agttermtelDao.CheckAgentNoToAgent(map);
    }

    /**
     * Unlike the check above, this sends the agent number alone, with no id.
     */
    @Override
    public int CheckAgentNoToAgttermTel(String agentno) {
        return agttermtelDao.CheckAgentNoToAgttermTel(agentno);
    }

    @Override
    public int AddAgttermtel(Agttermtelinf agttermtel) {
        return agttermtelDao.AddAgttermtel(agttermtel);
    }

    @Override
    public Agttermtelinf getAgttermtelInfoByAgentno(String agentno) {
        return agttermtelDao.getAgttermtelInfoByAgentno(agentno);
    }

    @Override
    public int UpdateAgttermtel(Agttermtelinf agttermtel) {
        return agttermtelDao.UpdateAgttermtel(agttermtel);
    }
}
