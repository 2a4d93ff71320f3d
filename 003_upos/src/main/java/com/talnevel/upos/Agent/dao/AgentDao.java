/*
 * Declares data access for Agent records on top of BaseDao. It covers lookups by agent number,
 * user name or id, unpaged lists with matching count queries, review-queue queries, a re-review
 * update, rate and telephone lookups, and an Excel export that returns each row as a string map.
 * The list and count methods take the same Agent filter object, so a caller can run both against
 * one query.
 */
package com.talnevel.upos.Agent.dao;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.common.dao.BaseDao;
import com.talnevel.upos.users.domain.Pmusrinf;

import java.util.List;
import java.util.Map;

import org.apache.ibatis.annotations.Param;

/**
 * 
 * 服务代理Dao接口 
 */
public interface AgentDao  extends BaseDao<Agent> {
	
	int selectTotal(Agent data); 
	
	List<Agent> selectListNoPage(Agent Agent);
	
	Agent selectAgentById(String agentNo);
	
	Agent selectAgentNoHideById(String userNam);
	
	void InsertAgentUser(Pmusrinf user);
	
	Agent getAgentByAgentId(String agentId);
	
	List<Agent> getAgentListByTopLevelId(String toplevelid);
	
	
	//审核代理列表
	
	List<Agent> selecExamtListNoPage(Agent examAgent);
	
	Agent selectExamAgentById(String agentNo);
	
	Agent selectExamAgentDetailInfoById(Agent examAgent);
	
	void againExam(Agent examAgent);
	
	//导出代理数据
	List<Map<String, String>> AgentExportExcel(Agent agent);
	
	Agent SelectTopId(String toplevelid);
	
	//虚构顶级代理
	String FictitiousAgentId();
	
	//查询代理的一些费率
	Agent  getAgentRate(String agentNo);
	
	//根据agentNo查询 顶级代理是否为顶级虚拟代理商
	Agent  getIsDispalyTopImp(String agentNo);
	
	void   dispalyTopImp(Map<String,String> map);
	
	void   updateMerctel(Map<String,String> map);
	
	//获取代理的电话
	String getTopAgentTel(String agentNo);
	/**
	 * Gives the row count for the same kind of Agent filter that selectListNoPage takes, so a
	 * caller can page over that list.
	 */
	int selectListNoPageCount(Agent Agent) ;
	
	int selecExamtListNoPageCount(Agent Agent) ;
	
	int getUserNamCount( @Param("userNam") String userNam);
}
