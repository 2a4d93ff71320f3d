/*
 * Agent operations on top of the generic BaseService: counting, creating an agent together with
 * its login user, tree and approval listings, per-agent image folders on FTP, export rows, and
 * top-level agent lookups. AgentServiceImpl implements this interface.
 */
package com.talnevel.upos.Agent.service;

import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.service.BaseService;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

public interface IAgentService extends BaseService<Agent> {

	int selectTotal(Agent agent);
	
	/**
	 * AgentServiceImpl reads agentno as the creating agent's number in AGT form and returns the
	 * new agent's number.
	 */
	String insertV1(Agent entity, String agentno);
	
	/**
	 * AgentServiceImpl keeps agent images in the FTP folder /Agent/ followed by the agent number,
	 * under the pub key.
	 */
	List<String> getImglistById(String agentNo);

	boolean delFile(String agentNo, String fileNmae);

	public ResponeData<Agent> selectAgentTreeList(Agent agent);//查询代理商树形结构

	public boolean sendimgtoftp(String agentNo, String imgName, InputStream inputStream);//上传图片

	public Agent selectAgentById(String agentid);

	public Agent getAgentByAgentId(String agentid);

	/**
	 * 根据顶级代理商ID获取列表
	 * @param toplevelid
	 * @return
	 */
	public List<Agent> getAgentListByTopLevelId(String toplevelid);

	public ResponeData<Agent> selectExamAgentTreeList(Agent entity);//查询待审批代理商树形结构

	public Agent selectExamAgentById(String agentid);

	public Agent selectExamAgentDetailInfoById(Agent entity);

	public void againExam(Agent agent);

	public List<Map<String,String>> AgentExportExcel(Agent agent);

	public List<String> getlogoImglistById(String agentNo);

	/**
	 * AgentServiceImpl returns the DAO's result unchanged.
	 */
	public String FictitiousAgentId();

	public Agent getAgentRate(String agentno);//获取代理商入账存管费率

	public Agent getIsDispalyTopImp(String agentno);//根据代理商编号获取代理商是否显示顶级代理商标识

	/**
	 * AgentServiceImpl names the first parameter agentid and passes both values to the DAO under
	 * the keys agentid and isdispalytopimp.
	 */
	public void dispalyTopImp(String agentno,String flag);//根据代理商ID修改对应的代理商是否显示顶级代理商


	public String getTopAgentTel(String agentno);//根据代理商编号获取顶级代理商联系人电话

}
