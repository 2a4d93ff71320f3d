/*
 * Spring MVC controller under /Agent that serves agent (代理商) records to the web front end: paged
 * lists, single-record lookups, creating and re-submitting agents, qualification and logo images,
 * Excel export and a few flags. The session attribute "agentno" is the logged-in agent and scopes
 * most queries. It is also the parent against whose fees a new or resubmitted agent is checked.
 * Stored rates and amounts are converted to display form on the way out and back to stored form on
 * the way in, through StringUtils. Most failures are caught, logged, and turned into a message
 * string or a ResponeMsg JSON body instead of an exception.
 */
package com.talnevel.upos.Agent.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Agent.service.IAgentService;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Merchant.service.MerchantService;
import com.talnevel.upos.account.service.impl.AccountService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.AuthenticationUtils;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.ExcelUtils2;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.commons.CommonsMultipartResolver;

@Controller
@RequestMapping("/Agent")
public class AgentController {
  	/**
  	 * Shared logger obtained from LogUtils; every handler writes progress and error messages
  	 * through it.
  	 */
  	private static final Logger LOGGER=LogUtils.ReceiveLog();
  	
	/**
	 * Agent service that does all agent reads and writes, image storage and the export query for
	 * this controller.
	 */
	@Autowired
	IAgentService agentServiceImpl;
	/**
	 * Account service, used only by saveAgent to open the account that must exist before a new
	 * agent is inserted.
	 */
	@Autowired
	AccountService accountService;
	/**
	 * Merchant service, used only by editAgent to push an agent's risk rule down to its merchants.
	 */
	@Autowired
	MerchantService  merchantService;
	/**
	 * 代理商列表，有层级关系
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getAgentTreeList")
	@ResponseBody
	public String getAgentTreeList(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Paging turns a zero-based page into an inclusive 1-based row range. For example,
		// pageIndex 2 with pageSize 10 gives start 2*10+1 = 21 and end 3*10 = 30. A missing or
		// non-numeric pageIndex or pageSize makes Integer.parseInt throw, which the catch turns
		// into a 500 status with the exception text as the body.
		LOGGER.info("获取代理商-: ");
		Agent record = new Agent();
		String rspRelt = "";
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			// submitData is optional; without it the query runs on an empty Agent, so only paging
			// and the session agent number act as filters.
			if (submitData != null) {
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				record = JSONObject.parseObject(submitData, Agent.class);
			}
			record.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));
			record.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize)));
			// The agent number always comes from the session, so a filter in submitData cannot
			// widen the tree. With no session value, String.valueOf yields the text "null".
			record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
			ResponeData<Agent> list = agentServiceImpl.selectAgentTreeList(record);
			// Dates are written as yyyy-MM-dd only; time of day is dropped from the list output.
			rspRelt = JSON.toJSONStringWithDateFormat(list,"yyyy-MM-dd");
			return rspRelt;
		}
	    catch(Exception  e)
		{
			LOGGER.error(e.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return e.getMessage();
		}
		
	}
	
	
	/**
	 * 代理商审核列表，有层级关系
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getExamAgentTreeList")
	@ResponseBody
	public String getExamAgentTreeList(HttpServletRequest request) throws Exception {
		// Same paging and session scoping as getAgentTreeList, but it reads the review (审核) tree.
		// On error it returns the message without changing the HTTP status.
		LOGGER.info("获取代理商审核列表-: ");
		Agent record = new Agent();
		String rspRelt = "";
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			if (submitData != null) {
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				record = JSONObject.parseObject(submitData, Agent.class);
			}
			record.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));
			record.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize)));
			record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
			ResponeData<Agent> list = agentServiceImpl.selectExamAgentTreeList(record);
			rspRelt = JSON.toJSONStringWithDateFormat(list,"yyyy-MM-dd");
			return rspRelt;
		}
	    catch(Exception  e)
		{
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
		
	}
	
	/**
	 * 获取代理商列表，没有层级关系
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/getAgentList")
	public String getAgentList(HttpServletRequest request) {
		// Flat list with no hierarchy. The page range comes from StringUtils.GetPagesStart and
		// GetPagesEnd instead of the inline formula, and sorting is passed through from the grid's
		// sortField and sortOrder.
		String rspRelt = "";
		LOGGER.info("获取代理商列表-: ");
		try {
			Agent record = new Agent();
			String key = request.getParameter("key");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			String sortField = request.getParameter("sortField");
			String sortOrder = request.getParameter("sortOrder");
			// The filter arrives in the "key" parameter, not "submitData". It is URL-decoded and
			// passed through StringUtils.format before JSON parsing.
			if (key != null) {
				key = URLDecoder.decode(key, "UTF-8");
				key = StringUtils.format(key);
				record = JSONObject.parseObject(key, Agent.class);
			}
			record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
			record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
			record.setSortfield(sortField);
			record.setSortorder(sortOrder);
			// Total and page data come from two separate service queries that use the same filter
			// record.
			ResponeData<Agent> list = new ResponeData<Agent>();
			list.setTotal(agentServiceImpl.selectTotal(record));
			list.setData(agentServiceImpl.selectList(record));
			rspRelt = JSON.toJSONString(list);
			return rspRelt;
		}catch(Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
		
	}

	/**
	 * 根据代理商编号查询代理商基本信息
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getagentbyid")
	@ResponseBody
	public String getAgentById(HttpServletRequest request) throws Exception {
		// Looks up the logged-in agent itself, taken from the session rather than from a request
		// parameter. If the service returns null, ag.toString() throws and the exception text is
		// returned.
		LOGGER.info("获取代理商-: ");
		String rspRelt = "";
		try {
	        String id=String.valueOf(request.getSession().getAttribute("agentno"));
	        Agent ag=agentServiceImpl.selectAgentById(id);
	        LOGGER.info(ag.toString());
	        // The six percentage-type rates go through DoubleToRate for display. These are the
	        // fields that saveAgent converts with RateToDouble before storing.
	        ag.setDebitfeerate(StringUtils.DoubleToRate(ag.getDebitfeerate()));
	        ag.setFeeratt1(StringUtils.DoubleToRate(ag.getFeeratt1()));
	        ag.setCreditfeerate(StringUtils.DoubleToRate(ag.getCreditfeerate()));
	        ag.setCrefeeratt1(StringUtils.DoubleToRate(ag.getCrefeeratt1()));
	        ag.setNocardrate(StringUtils.DoubleToRate(ag.getNocardrate()));
	        ag.setAlinocardrate(StringUtils.DoubleToRate(ag.getAlinocardrate()));
	        // The five amount fields (caps and per-withdrawal fees) go through TxnamtShow for
	        // display. These are the fields saveAgent stores through getCTxnAtV1.
	        ag.setCreditfeetop(StringUtils.TxnamtShow(ag.getCreditfeetop()));
		    ag.setDebitfeetop(StringUtils.TxnamtShow(ag.getDebitfeetop()));
		    ag.setNocardwitrate(StringUtils.TxnamtShow(ag.getNocardwitrate()));
		    ag.setCostsinglet0(StringUtils.TxnamtShow(ag.getCostsinglet0()));
		    ag.setAlinocardwitrate(StringUtils.TxnamtShow(ag.getAlinocardwitrate()));
		    rspRelt=JSON.toJSONString(ag);
		    LOGGER.info(rspRelt);
			return rspRelt;
		}
	    catch(Exception  e)
		{
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}


	}
	
	/**
	 * 根据代理商编号查询代理商基本信息
	 * @param id
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getexamagentbyid")
	@ResponseBody
	public String getexamagentbyid(String id) throws Exception {
		// Same display conversion as getAgentById, but it loads the review-side record for the id
		// bound from the request parameter. Dates include the time of day.
		LOGGER.info("获取代理商-: ");
		String rspRelt = "";
		try {
	        Agent ag=agentServiceImpl.selectExamAgentById(id);
	        ag.setDebitfeerate(StringUtils.DoubleToRate(ag.getDebitfeerate()));
	        ag.setFeeratt1(StringUtils.DoubleToRate(ag.getFeeratt1()));
	        ag.setCreditfeerate(StringUtils.DoubleToRate(ag.getCreditfeerate()));
	        ag.setCrefeeratt1(StringUtils.DoubleToRate(ag.getCrefeeratt1()));
	        ag.setNocardrate(StringUtils.DoubleToRate(ag.getNocardrate()));
	        ag.setAlinocardrate(StringUtils.DoubleToRate(ag.getAlinocardrate()));
	        ag.setCreditfeetop(StringUtils.TxnamtShow(ag.getCreditfeetop()));
		    ag.setDebitfeetop(StringUtils.TxnamtShow(ag.getDebitfeetop()));
		    ag.setNocardwitrate(StringUtils.TxnamtShow(ag.getNocardwitrate()));
		    ag.setCostsinglet0(StringUtils.TxnamtShow(ag.getCostsinglet0()));
		    ag.setAlinocardwitrate(StringUtils.TxnamtShow(ag.getAlinocardwitrate()));

		    rspRelt=JSON.toJSONStringWithDateFormat(ag,"yyyy-MM-dd HH:mm:ss");
		    LOGGER.info(rspRelt);
			return rspRelt;
		}
	    catch(Exception  e)
		{
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}


	}
	
	/**
	 * 根据审核任务编号查询要审核的代理商的详细信息（新增与变更的信息）
	 * @param id
	 * @param pid 审核任务编号
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getexamagentdetailinfobyid")
	@ResponseBody
	public String getexamagentdetailinfobyid(String id,String pid) throws Exception {
		// The agent is identified by both its id and the review task id (pid). Both are parsed as
		// long, so a missing or non-numeric value throws NumberFormatException and the message
		// text is returned.
		LOGGER.info("获取代理商-: ");
		String rspRelt = "";
		try {
			LOGGER.info("id="+id+"&pid="+pid);
			Agent tagent=new Agent();
			tagent.setAgentid(Long.parseLong(id));
			tagent.setParenttaskid(Long.parseLong(pid));
	        // The service receives an Agent used only as a key carrier, with agentid and
	        // parenttaskid set. The display conversions that follow match the other lookups.
	        Agent ag=agentServiceImpl.selectExamAgentDetailInfoById(tagent);
	        ag.setDebitfeerate(StringUtils.DoubleToRate(ag.getDebitfeerate()));
	        ag.setFeeratt1(StringUtils.DoubleToRate(ag.getFeeratt1()));
	        ag.setCreditfeerate(StringUtils.DoubleToRate(ag.getCreditfeerate()));
	        ag.setCrefeeratt1(StringUtils.DoubleToRate(ag.getCrefeeratt1()));
	        ag.setNocardrate(StringUtils.DoubleToRate(ag.getNocardrate()));
	        ag.setAlinocardrate(StringUtils.DoubleToRate(ag.getAlinocardrate()));
	        ag.setCreditfeetop(StringUtils.TxnamtShow(ag.getCreditfeetop()));
		    ag.setDebitfeetop(StringUtils.TxnamtShow(ag.getDebitfeetop()));
		    ag.setNocardwitrate(StringUtils.TxnamtShow(ag.getNocardwitrate()));
		    ag.setCostsinglet0(StringUtils.TxnamtShow(ag.getCostsinglet0()));
		    ag.setAlinocardwitrate(StringUtils.TxnamtShow(ag.getAlinocardwitrate()));

		    rspRelt=JSON.toJSONStringWithDateFormat(ag,"yyyy-MM-dd HH:mm:ss");
		    LOGGER.info(rspRelt);
			return rspRelt;
		}
	    catch(Exception  e)
		{
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}


	}
	

	/**
	 * 保存代理商信息，要对实名信息校验
	 * @param submitData
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("saveData")
	@ResponseBody
	public String saveAgent(String submitData, HttpServletRequest request) throws Exception {
		// Creates a sub-agent under the session agent. The steps run in a fixed order: real-name
		// check, rate conversion, checks against the parent's fees, amount conversion, copying the
		// parent's settings, opening the account, and finally the insert. Any failing step returns
		// early with its own code.
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			
			// The submitted text is re-read as UTF-8 from its ISO-8859-1 bytes, so multi-byte
			// characters sent as UTF-8 but decoded as Latin-1 come back intact. A null submitData
			// throws here and ends in the WC00 reply.
			String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");
			LOGGER.info("添加代理商"+str);
			Agent agent = JSON.parseObject(str, Agent.class);
			
			// Name, ID number and bank account are verified together. Any rspcode other than "00"
			// rejects the request and returns the verifier's code.
			@SuppressWarnings("unchecked")
			Map<String, Object> map = AuthenticationUtils.Authentication(agent.getActnam(), agent.getLpcid(),
					agent.getActno());
			
			if (!"00".equals(map.get("rspcode"))) {
				rspMsg.setRspcode(String.valueOf(map.get("rspcode")));
				rspMsg.setRspmsg("姓名,身份证,银行卡不一致");
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			
			// Rates are converted to stored form before the comparison, because the parent's rates
			// are read in stored form and are compared directly without scaling.
			agent.setDebitfeerate(StringUtils.RateToDouble(agent.getDebitfeerate()));
			agent.setFeeratt1(StringUtils.RateToDouble(agent.getFeeratt1()));
			agent.setCreditfeerate(StringUtils.RateToDouble(agent.getCreditfeerate()));
			agent.setCrefeeratt1(StringUtils.RateToDouble(agent.getCrefeeratt1()));
			agent.setNocardrate(StringUtils.RateToDouble(agent.getNocardrate()));
			agent.setAlinocardrate(StringUtils.RateToDouble(agent.getAlinocardrate()));
			// The session agent is the parent. Its stored fees are the lower bounds for every fee
			// the child may be given.
			String  agentno=String.valueOf(request.getSession().getAttribute("agentno"));
			Agent fatheragent=agentServiceImpl.getAgentRate(agentno);
			LOGGER.info("父级费率:"+fatheragent.toString());
			// The five amount fields are still in entered units here, while the parent's are
			// stored, so the parent value is divided by 100 before comparing. For example, a
			// parent costsinglet0 of "200" sets a minimum of 2.0, and an entered "1.5" is rejected
			// with that minimum in the message. Checks run top to bottom and only the first
			// failure is reported, with code "01".
			if(Double.parseDouble(agent.getAlinocardwitrate())<Double.parseDouble(fatheragent.getAlinocardwitrate())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝单笔提现手续费设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getAlinocardwitrate())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCostsinglet0())<Double.parseDouble(fatheragent.getCostsinglet0())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("单笔提现手续费设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getCostsinglet0())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCreditfeetop())<Double.parseDouble(fatheragent.getCreditfeetop())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封T0顶设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getCreditfeetop())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getDebitfeetop())<Double.parseDouble(fatheragent.getDebitfeetop())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封顶T1设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getDebitfeetop())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getNocardwitrate())<Double.parseDouble(fatheragent.getNocardwitrate())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信单笔提现手续费设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getNocardwitrate())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getDebitfeerate())<Double.parseDouble(fatheragent.getDebitfeerate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T+0设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getDebitfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getFeeratt1())<Double.parseDouble(fatheragent.getFeeratt1()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T+1设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getFeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCreditfeerate())<Double.parseDouble(fatheragent.getCreditfeerate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T+0设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getCreditfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCrefeeratt1())<Double.parseDouble(fatheragent.getCrefeeratt1()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T+1设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getCrefeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getNocardrate())<Double.parseDouble(fatheragent.getNocardrate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信交易费率设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getNocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getAlinocardrate())<Double.parseDouble(fatheragent.getAlinocardrate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝交易费率设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getAlinocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			// Amounts are converted to stored form only after validation, because the checks above
			// depend on them still being in entered units.
			agent.setCostsinglet0(StringUtils.getCTxnAtV1(agent.getCostsinglet0()));
			agent.setCreditfeetop(StringUtils.getCTxnAtV1(agent.getCreditfeetop()));
			agent.setDebitfeetop(StringUtils.getCTxnAtV1(agent.getDebitfeetop()));
			agent.setNocardwitrate(StringUtils.getCTxnAtV1(agent.getNocardwitrate()));
			agent.setAlinocardwitrate(StringUtils.getCTxnAtV1(agent.getAlinocardwitrate()));
			// New agents start with datastatus "0", are not marked as leaves, and get the current
			// time as their creation stamp.
			agent.setCreatedate(DateUtils.formatTimeLong(new Date()));
			agent.setDatastatus("0");
			agent.setIsLeaf(false);
			LOGGER.info(fatheragent.getEnable1());
			LOGGER.info(fatheragent.getEnable2());
			LOGGER.info(fatheragent.getEnable3());
			LOGGER.info(fatheragent.getEnablevalue1());
			LOGGER.info(fatheragent.getEnablevalue2());
			LOGGER.info(fatheragent.getEnablevalue3());
			//父级使能方式同步到子代理商
			agent.setPaytype(fatheragent.getPaytype());
			agent.setEnable1(fatheragent.getEnable1());
			agent.setEnable2(fatheragent.getEnable2());
			agent.setEnable3(fatheragent.getEnable3());
			agent.setEnablevalue1(fatheragent.getEnablevalue1());
			agent.setEnablevalue2(fatheragent.getEnablevalue2());
			agent.setEnablevalue3(fatheragent.getEnablevalue3());

			
			//调用新增账户
			Map<String,Object> datas = new HashMap<>();
			datas.put("transCode","as0001");
			datas.put("accountId","A0"+agent.getAgentid());
			datas.put("inAccount",agent.getActno());
			datas.put("inPerson",agent.getActnam());
			datas.put("inBranch",agent.getOpnbranch());
			datas.put("inBank",agent.getOpnbnk());
			
			Map<String,Object> resultMsg = accountService.addAccount(datas);
			LOGGER.info("开户响应：");
			LOGGER.info(resultMsg.toString());
			// The agent row is inserted only when the account service answers resCode "U0". Any
			// other answer returns that service's own code and message, and nothing is inserted.
			if("U0".equals(resultMsg.get("resCode"))){
				agentServiceImpl.insertV1(agent, agentno);		
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("代理商信息添加成功");
			}else{
				rspMsg.setRspcode(String.valueOf(resultMsg.get("resCode")));
				rspMsg.setRspmsg(String.valueOf(resultMsg.get("resMsg")));
				LOGGER.info(String.valueOf(resultMsg.get("resCode"))+"--"+String.valueOf(resultMsg.get("resMsg")));
			}
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage());
			// Any exception, including a parse failure or a missing parent, is reported as WC00 /
			// 系统异常 without its detail.
			rspMsg.setRspcode("WC00");
			rspMsg.setRspmsg("系统异常");
		}

		return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
	}
	/**
	 * 代理商重新修改信息，重新审核
	 * @param submitData
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/againExam")
	@ResponseBody
	public String againExam(String submitData, HttpServletRequest request) throws Exception {
		// Resubmits an existing agent for review. It uses the same real-name check, conversions
		// and parent-fee bounds as saveAgent. It does not copy the parent's settings or open an
		// account, and errors are reported as code "99".
		ResponeMsg rspMsg = new ResponeMsg();
		LOGGER.info("againExam方法");
		try {
			String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");

			Agent agent =JSON.parseObject(str,Agent.class);
			@SuppressWarnings("unchecked")
			Map<String, Object> map = AuthenticationUtils.Authentication(agent.getActnam(), agent.getLpcid(),
					agent.getActno());
			if (!"00".equals(map.get("rspcode"))) {
				rspMsg.setRspcode(String.valueOf(map.get("rspcode")));
				rspMsg.setRspmsg("姓名,身份证,银行卡不一致");
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			agent.setDebitfeerate(StringUtils.RateToDouble(agent.getDebitfeerate()));
			agent.setFeeratt1(StringUtils.RateToDouble(agent.getFeeratt1()));
			agent.setCreditfeerate(StringUtils.RateToDouble(agent.getCreditfeerate()));
			agent.setCrefeeratt1(StringUtils.RateToDouble(agent.getCrefeeratt1()));
			agent.setNocardrate(StringUtils.RateToDouble(agent.getNocardrate()));
			agent.setAlinocardrate(StringUtils.RateToDouble(agent.getAlinocardrate()));
			// The bounds again come from the session agent, so a resubmission is checked against
			// the parent of whoever is logged in.
			String agentno=String.valueOf(request.getSession().getAttribute("agentno"));
			Agent fatheragent=agentServiceImpl.getAgentRate(agentno);
			if(Double.parseDouble(agent.getAlinocardwitrate())<Double.parseDouble(fatheragent.getAlinocardwitrate())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝单笔提现手续费设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getAlinocardwitrate())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCostsinglet0())<Double.parseDouble(fatheragent.getCostsinglet0())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("单笔提现手续费设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getCostsinglet0())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCreditfeetop())<Double.parseDouble(fatheragent.getCreditfeetop())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封T0顶设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getCreditfeetop())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getDebitfeetop())<Double.parseDouble(fatheragent.getDebitfeetop())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封顶T1设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getDebitfeetop())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getNocardwitrate())<Double.parseDouble(fatheragent.getNocardwitrate())/100)
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信单笔提现手续费设置错误，应该不低于:"+(Double.parseDouble(fatheragent.getNocardwitrate())/100));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getDebitfeerate())<Double.parseDouble(fatheragent.getDebitfeerate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T+0设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getDebitfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getFeeratt1())<Double.parseDouble(fatheragent.getFeeratt1()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T+1设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getFeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCreditfeerate())<Double.parseDouble(fatheragent.getCreditfeerate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T+0设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getCreditfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getCrefeeratt1())<Double.parseDouble(fatheragent.getCrefeeratt1()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T+1设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getCrefeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getNocardrate())<Double.parseDouble(fatheragent.getNocardrate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信交易费率设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getNocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			else if(Double.parseDouble(agent.getAlinocardrate())<Double.parseDouble(fatheragent.getAlinocardrate()))
			{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝交易费率设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getAlinocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			// Amounts are converted after the checks, for the same unit reason as in saveAgent.
			agent.setCostsinglet0(StringUtils.getCTxnAtV1(agent.getCostsinglet0()));
			agent.setCreditfeetop(StringUtils.getCTxnAtV1(agent.getCreditfeetop()));
			agent.setDebitfeetop(StringUtils.getCTxnAtV1(agent.getDebitfeetop()));
			agent.setNocardwitrate(StringUtils.getCTxnAtV1(agent.getNocardwitrate()));
			agent.setAlinocardwitrate(StringUtils.getCTxnAtV1(agent.getAlinocardwitrate()));

			// On success the reply is serialized without a date format, unlike saveAgent.
			agentServiceImpl.againExam(agent);
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("申请成功");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
		}
		return JSON.toJSONString(rspMsg);
	}
	/**
	 * 根据任务编号查询要审核的代理商资质文件
	 * @param id 任务编号
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getimglistbyid")
	@ResponseBody
	public String getImglistById(String id) throws Exception {
		// Returns the qualification file names stored for a review task id, as a JSON array.
		String rspRelt = "";
		try{
			List<String> list=agentServiceImpl.getImglistById(id);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
			return rspRelt;
		}catch(Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
		
	}

	/**
	 * 删除图片
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/delFile")
	@ResponseBody
	public String delFile(HttpServletRequest request)  throws Exception{
		// Deletes one stored image. The file name is URL-decoded before it is passed on, so
		// encoded names match the stored ones. A missing filename makes the decode throw, and the
		// reply then has an empty rspcode.
		ResponeMsg rspMsg = new ResponeMsg();
		LOGGER.error("删除图片");
		try {
			String id = request.getParameter("id");
			String  filename = request.getParameter("filename");
			filename = URLDecoder.decode(filename, "UTF-8");
			agentServiceImpl.delFile(id,filename);
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("操作成功");
		} catch (Exception e) {
			LOGGER.error("JSON格式错误:" + e.getMessage());
			rspMsg.setRspcode("");
			rspMsg.setRspmsg("系统异常");
		}
		return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
	}
	
	@RequestMapping("/addAgent")
	public String addAgent(){
		return null;
	}
	
	/**
	 * 修改代理商信息的状态
	 * @param data
	 * @return
	 * @throws Exception
	 */
	@RequestMapping(value = "editAgent", method = {RequestMethod.POST})
	@ResponseBody
	public String editAgent(String data) throws Exception {
		// Accepts POST only. The decoded record updates the agent, and then its riskrule is
		// written to every merchant found by the same agent id, so the two updates happen in that
		// order.
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			Agent entity = new Agent();
			// When data is absent nothing is updated, and the reply is a ResponeMsg with no
			// message set.
			if (data != null) {
				data = URLDecoder.decode(data, "UTF-8");
				data = StringUtils.format(data);
				entity = JSONObject.parseObject(data, Agent.class);
				agentServiceImpl.updateById(entity);
				Merchant	merchant = new Merchant();
				merchant.setAgentid(String.valueOf(entity.getAgentid()));
				merchant.setRiskrule(entity.getRiskrule());
				merchantService.MerchantUpdateByAgentId(merchant);
				rspMsg.setRspmsg("操作成功");
			}
		} catch (Exception e) {
			// Failures from either update return the raw exception text rather than a ResponeMsg.
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
		return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
	}
	
	@RequestMapping("/delAgent")
	public String delAgent(){
		return null;
	}
	
	
	
	
	
	/**
	 * 上传图片
	 * @param request
	 * @param response
	 * @throws IllegalStateException
	 * @throws IOException
	 */
	@RequestMapping("/sendimgtoftp")
	public void addFile(HttpServletRequest request,HttpServletResponse response) 
			throws IllegalStateException,IOException {
		// Stores each uploaded file under the id in "pid". The cast to MultipartHttpServletRequest
		// relies on the request having already been wrapped as multipart whenever isMultipart is
		// true.
		String pid = request.getParameter("pid");
		LOGGER.info("代理商："+pid+"上传");
		try {
			CommonsMultipartResolver multipartResolver = new CommonsMultipartResolver(
				request.getSession().getServletContext());
			if (multipartResolver.isMultipart(request)) {
				MultipartHttpServletRequest multiRequest = (MultipartHttpServletRequest) request;
				Iterator<String> iter = multiRequest.getFileNames();
				// The loop goes on after a failed store, so one bad file sets status 500 while the
				// remaining files are still attempted. Parts with a blank original name are
				// skipped.
				while (iter.hasNext()) {
					MultipartFile file = multiRequest.getFile(iter.next());
					if(file != null){
						String myFileName = file.getOriginalFilename();  
						if (!myFileName.trim().isEmpty()) {
							if (!agentServiceImpl.sendimgtoftp(pid,myFileName,file.getInputStream())) {
								response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
							}
						}
					}
				}
			}
		} catch (Exception e) {
		    LOGGER.error(e.getMessage());
		    response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
	}

	/**
	 * 导出代理商列表
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@SuppressWarnings("resource")
	@RequestMapping("/AgentExportExcel")
	@ResponseBody
	public void AgentExportExcel(HttpServletRequest request, HttpServletResponse response) throws Exception{
		// Streams the agent list as an .xls download. The response is reset before the headers are
		// set, so anything already buffered is discarded. The file name is processed by
		// ExcelUtils.processFileName according to the request.
		OutputStream out = response.getOutputStream();

		
		String fname = "代理商信息表";
		response.reset();
		fname = ExcelUtils.processFileName(request, fname);
		response.setHeader("Cache-Control", "private"); 
		response.setHeader("Pragma", "private"); 
		response.setContentType("application/vnd.ms-excel;charset=utf-8");
		response.setHeader("Content-Type","application/force-download");
		response.setHeader("Content-disposition", "attachment;filename=" + fname + ".xls");// 设定输出文件头
		 
		// "columns" is a JSON array of column descriptors, each parsed into a Hashtable, and it
		// decides what ExportTable writes. Parsing errors here are outside the try and leave the
		// method as exceptions.
		String json = request.getParameter("columns");

		List<Hashtable> columns = JSONArray.parseArray(json, Hashtable.class);

		String submitData = request.getParameter("submitData");
		Agent  agent = new Agent();

		if (submitData != null) {
			submitData = URLDecoder.decode(submitData, "UTF-8");
			submitData = StringUtils.format(submitData);
			agent = JSONObject.parseObject(submitData, Agent.class);
		}
		
		// As with the tree lists, the session agent number overrides any agent number in the
		// filter.
		agent.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
		List<Map<String, String>> list = agentServiceImpl.AgentExportExcel(agent);
		try {
			// ExportTable returns the sheet as text, and it is written out as UTF-8 bytes.
			out.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));
			out.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(out != null){
				out.close();
			}
		}
	}
	
	
	/**
	 * 根据代理商编号查询到代理商图片信息
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@RequestMapping("/getlogoimglistbyid")
	@ResponseBody
	public String getlogoimglistbyid(HttpServletRequest request) throws Exception
		{
		ResponeMsg rspMsg=new ResponeMsg();
		String agentno=String.valueOf(request.getSession().getAttribute("agentno"));
		try {
			Agent agent=agentServiceImpl.getIsDispalyTopImp(agentno);
			 String merctel="";
			 // When isdispalytopimp is "1", the top-level agent's logo and phone are used; its id
			 // is prefixed with "AGT" to look up the phone. Otherwise the session's own MERCTEL is
			 // used and the "AGT" prefix is stripped from the session number, so "AGT123" becomes
			 // "123".
			 if("1".equals(agent.getIsdispalytopimp()))
			 {
				 agentno=agent.getToplevelid();
				 merctel=agentServiceImpl.getTopAgentTel("AGT"+agentno);
				 LOGGER.info(agentno);
			 }
			 else
			 {
				 merctel=String.valueOf(request.getSession().getAttribute("MERCTEL"));
				 agentno=agentno.replace("AGT", "");
				 LOGGER.info(agentno);
			 }
			// Only the first image is used. Serializing a String to JSON adds double quotes, which
			// are removed before the path is built, so a stored "logo.png" for agent 123 yields
			// "123/logo.png".
			List<String> list=agentServiceImpl.getlogoImglistById(agentno);
			if(list.size()>0)
				{		 
					String str = JSON.toJSONStringWithDateFormat(list.get(0), "yyyy-MM-dd HH:mm:ss");
					rspMsg.setRspmsg(agentno+"/"+StringUtils.format(str).replace("\"", ""));
					LOGGER.info(rspMsg.getRspmsg());
					rspMsg.setRspcode(merctel);
					//"."是文件类型
					if(str.indexOf(".")!=-1 && str!=null && !"".equals(str))
						rspMsg.setId("00");
					else
						rspMsg.setId("01");
				}
			else
			{
				// No images at all is reported the same way as a name without an extension: id
				// "01".
				rspMsg.setId("01");		
			}

			 LOGGER.info(JSON.toJSONString(rspMsg));		
		} catch (Exception e) {
			// Any exception, such as a null agent from the first lookup, still returns a reply,
			// with id "01".
			LOGGER.error(e.getMessage());
			rspMsg.setId("01");
			e.printStackTrace();
		}
		return JSON.toJSONString(rspMsg);
		}
	
	
	/**
	 * 上级代理商设置是否显示下面子代理商的公众号图片
	 * @param agentid
	 * @param isdispalytopimp
	 * @param request
	 * @return
	 */
	@RequestMapping("/dispalyTopImp")
	@ResponseBody
	public String dispalyTopImp(String agentid,String isdispalytopimp,HttpServletRequest request)
	 {
	    // Stores the given isdispalytopimp value for agentid. This is the flag getlogoimglistbyid
	    // reads to choose between the top-level agent's logo and the agent's own.
	    ResponeMsg rspMsg = new ResponeMsg();

		try
	    {
		  agentServiceImpl.dispalyTopImp(agentid,isdispalytopimp);
	      rspMsg.setRspcode("00");
	      rspMsg.setRspmsg("创建成功");
	    }
	    catch (Exception se)
	    {
	      se.printStackTrace();

	      rspMsg.setRspcode("99");
	      rspMsg.setRspmsg("创建失败");
	    }
	    return JSON.toJSONString(rspMsg);
	 }
	
	@RequestMapping("/FictitiousAgentId")
	@ResponseBody
	public String FictitiousAgentId()
   {
	    // Asks the service for a new agent id and returns it in the id field with code "00". If
	    // the service throws, the reply has code "99" and no id.
	    ResponeMsg rspMsg = new ResponeMsg();

		try
	    {
		 
	      rspMsg.setId(agentServiceImpl.FictitiousAgentId());
	      rspMsg.setRspcode("00");
	      rspMsg.setRspmsg("创建成功");
	    }
	    catch (Exception se)
	    {
	      se.printStackTrace();

	      rspMsg.setRspcode("99");
	      rspMsg.setRspmsg("创建失败");
	    }
	    return JSON.toJSONString(rspMsg);	
	}
	
}
