/*
 * Declares the list with its count, the existence checks, the insert and update, and the lookup by
 * agent number for per-agent terminal telephone configuration records.
 */
package com.talnevel.upos.Agent.dao;

import com.talnevel.upos.Agent.domain.Agttermtelinf;

import java.util.List;
import java.util.Map;

public interface AgttermtelDao {
	
	List<Agttermtelinf> getDataList(Agttermtelinf Agttermtelinf);
	
	int getDataListCount(Agttermtelinf Agttermtelinf);
	
	//查询代理商户 是否属于代理
	int CheckAgentNoToAgent(Map<String,String> map);
	
	//查询代理商户是存在电话配置表里
	int CheckAgentNoToAgttermTel(String agentNo);
	
	int AddAgttermtel(Agttermtelinf Agttermtelinf);
	
	int UpdateAgttermtel(Agttermtelinf Agttermtelinf);
	
	//查询电话配置数据
	Agttermtelinf getAgttermtelInfoByAgentno(String agentno);
}
