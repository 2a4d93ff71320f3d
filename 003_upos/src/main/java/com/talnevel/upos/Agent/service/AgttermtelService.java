/*
 * Service contract for Agttermtelinf records kept per agent: a listing with its total, two
 * agent-number checks, add, update and lookup by agent number.
 */
package com.talnevel.upos.Agent.service;

import com.talnevel.upos.Agent.domain.Agttermtelinf;
import com.talnevel.upos.common.domain.ResponeData;

public interface AgttermtelService {

	//获取数据集合
	public ResponeData<Agttermtelinf> getDataList(Agttermtelinf agttermtel);

	//验证agentno是否存在agent表中
	public int CheckAgentNoToAgent(String agentno,String id);

	/**
	 * This is the counterpart of the check above. It is keyed by the agent number alone, with no
	 * id argument.
	 */
	public int CheckAgentNoToAgttermTel(String agentno);

	//增加一条记录
	public int AddAgttermtel(Agttermtelinf agttermtel);

	//修改一条记录
	public int UpdateAgttermtel(Agttermtelinf agttermtel);

	//根据代理商编号获取记录
	public Agttermtelinf getAgttermtelInfoByAgentno(String agentno);
}
