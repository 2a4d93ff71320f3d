/*
 * Gives a top-level agent JSON endpoints to check its own level, page through subordinate agents
 * awaiting review or already present, approve or reject one, edit its fees and delete it. The
 * session attribute "agentno" identifies the caller. The list queries strip its "AGT" prefix and
 * use the rest as the top-level id, while the write endpoints check the target against the caller
 * with AgttermtelService.CheckAgentNoToAgent and stop with "01" on a zero result. Fee edits are
 * checked field by field against the parent agent's settings before the amounts are converted and
 * saved through updateById.
 */
package com.talnevel.upos.Agent.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Agent.service.AgttermtelService;
import com.talnevel.upos.Agent.service.IAgentService;
import com.talnevel.upos.Agent.service.TopAgentService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 顶级代理商控制器
 */
@Controller
@RequestMapping("/TopAgent")
public class TopAgentController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();

	@Autowired
	private TopAgentService topAgentService;
	
	@Autowired
	private IAgentService agentService;

	@Autowired
	private AgttermtelService agttermtelService;

	@RequestMapping("/getAgentLevel")
	@ResponseBody
	public String getAgentLevel(HttpServletRequest request) {
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			String agentno = String.valueOf(request.getSession().getAttribute("agentno"));
			String agentlevel = topAgentService.getAgentLevel(agentno);
			LOGGER.info("代理商等级:"+agentlevel);
			// Only level "1" yields "00". Any other value, including null, yields "01", and an
			// exception yields "99".
			if("1".equals(agentlevel)){
				rspMsg.setRspcode("00");
			}else{
				rspMsg.setRspcode("01");
			}
		} catch (Exception e) {
			e.printStackTrace();
			rspMsg.setRspcode("99");
		}
		return JSON.toJSONString(rspMsg);
	}
	
	
	
	/**
	 * 获取待审核代理商信息
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/getExamAgentList")
	public String getExamAgentList(HttpServletRequest request, HttpServletResponse response) {
		String rspRelt = "";
		try {
			Agent record =new Agent();
			
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			if(submitData!=null){
				//解码
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData= StringUtils.format(submitData);
				//转对象
				record = JSONObject.parseObject(submitData,Agent.class);
			}
			//设置顶级代理商ID
			String topid = String.valueOf(request.getSession().getAttribute("agentno"));
			// The session number carries an "AGT" prefix, while the query takes the bare number,
			// so "AGT123" becomes "123".
			topid = topid.replace("AGT", "");
			record.setToplevelid(topid);
			// StringUtils derives the row range from the page parameters, in place of the inline
			// arithmetic used in AgttermtelController.
			record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
			record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
			//调服务
			ResponeData<Agent> list = topAgentService.getExamAgentList(record);
			rspRelt = JSON.toJSONString(list);
		}catch (Exception e) {
			e.printStackTrace();
			// Failure here is signalled by HTTP 500 with an empty body. getSonAgentList returns an
			// empty body with the normal status instead.
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return rspRelt;
	}

	/**
	 * 获取下级代理商信息
	 * @param request
	 * @return
	 */	
	@ResponseBody
	@RequestMapping("/getSonAgentList")
	public String getSonAgentList(HttpServletRequest request) {
		String rspRelt = "";
		try {
			Agent record =new Agent();
			
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			if(submitData!=null){
				//解码
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData= StringUtils.format(submitData);
				//转对象
				record = JSONObject.parseObject(submitData,Agent.class);
			}
			//设置顶级代理商ID
			String topid = String.valueOf(request.getSession().getAttribute("agentno"));
			// The same prefix stripping is used as in the review list, so both lists are scoped to
			// the caller's top-level id.
			topid = topid.replace("AGT", "");
			record.setToplevelid(topid);
			record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
			record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
			//调服务
			ResponeData<Agent> list = topAgentService.getSonAgentList(record);
			rspRelt = JSON.toJSONString(list);
		}catch (Exception e) {
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * 代理商审核成功或失败
	 * @param id
	 * @param status
	 * @param request
	 * @return
	 */	
	@ResponseBody
	@RequestMapping("/SuccessOrFail")
	public String SuccessOrFail(String id,String status,HttpServletRequest request){
		ResponeMsg rspMsg = new ResponeMsg();
		LOGGER.info("审核代理商，ID" + id);
		try {
			// 只能审核本代理商及其下级代理商
			if(agttermtelService.CheckAgentNoToAgent("AGT"+id, String.valueOf(request.getSession().getAttribute("agentno")))==0){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该代理商编号不存在");
				return JSON.toJSONString(rspMsg);
			}
			String text ="";
			String str = request.getParameter("text");
			if(str!=null&&!"".equals(str)){
				//转换乱码
				text = new String(str.getBytes("iso-8859-1"), "utf-8");
			}
			//修改状态
			topAgentService.SuccessOrFail(id,status,text);
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("成功");
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("失败");
		}
		return JSON.toJSONString(rspMsg);
	}

	
	
	/**
	 * 下级代理商修改
	 * @param request
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	@ResponseBody
	@RequestMapping("/SonagentUpdate")
	public String SonagentUpdate(HttpServletRequest request) throws UnsupportedEncodingException{
		ResponeMsg rspMsg = new ResponeMsg();
		String str = request.getParameter("submitData");
		//转换乱码
		str =  new String(str.getBytes("iso-8859-1"), "utf-8");

		try {
			Agent agent = JSON.parseObject(str,Agent.class);
			LOGGER.info("修改代理商，ID："+agent.toString());
			// 只能修改本代理商及其下级代理商
			if(agttermtelService.CheckAgentNoToAgent("AGT"+agent.getAgentid(), String.valueOf(request.getSession().getAttribute("agentno")))==0){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该代理商编号不存在");
				return JSON.toJSONString(rspMsg);
			}
			//获取父机构ID
			long parenttaskid = agentService.selectAgentById(agent.getAgentno()).getParenttaskid();
			//根据父机构ID查询父代理商结算费率
			LOGGER.info("获取父机构ID，ID："+parenttaskid);
			Agent fatheragent = agentService.getAgentRate("AGT" + parenttaskid);
			LOGGER.info("父机构结算成本："+fatheragent.toStringRate());
			
			// Percentage rates are converted with RateToDouble before the checks. The rate checks
			// below then compare them directly with the parent's stored rates and report the limit
			// back through DoubleToRate.
			agent.setDebitfeerate(StringUtils.RateToDouble(agent.getDebitfeerate()));
			agent.setFeeratt1(StringUtils.RateToDouble(agent.getFeeratt1()));
			agent.setCreditfeerate(StringUtils.RateToDouble(agent.getCreditfeerate()));
			agent.setCrefeeratt1(StringUtils.RateToDouble(agent.getCrefeeratt1()));
			agent.setNocardrate(StringUtils.RateToDouble(agent.getNocardrate()));
			agent.setAlinocardrate(StringUtils.RateToDouble(agent.getAlinocardrate()));
			

			//校验下级代理商结算费率不能低于父机构
			if(Double.parseDouble(agent.getAlinocardwitrate())<Double.parseDouble(fatheragent.getAlinocardwitrate())/100){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝单笔提现手续费设置错误，应该不低于:"+Double.parseDouble(fatheragent.getAlinocardwitrate())/100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getCostsinglet0())<Double.parseDouble(fatheragent.getCostsinglet0())/100){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("单笔提现手续费设置错误，应该不低于:"+Double.parseDouble(fatheragent.getCostsinglet0())/100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getCreditfeetop())<Double.parseDouble(fatheragent.getCreditfeetop())/100){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封T0顶设置错误，应该不低于:"+Double.parseDouble(fatheragent.getCreditfeetop())/100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getDebitfeetop())<Double.parseDouble(fatheragent.getDebitfeetop())/100){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡封顶T1设置错误，应该不低于:"+Double.parseDouble(fatheragent.getDebitfeetop())/100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getNocardwitrate())<Double.parseDouble(fatheragent.getNocardwitrate())/100){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信单笔提现手续费设置错误，应该不低于:"+Double.parseDouble(fatheragent.getNocardwitrate())/100);
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			
			
			// Rates are compared without scaling. A rate equal to the parent's passes, and only a
			// lower one is refused.
			if(Double.parseDouble(agent.getDebitfeerate())<Double.parseDouble(fatheragent.getDebitfeerate())){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T+0设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getDebitfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getFeeratt1())<Double.parseDouble(fatheragent.getFeeratt1())){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("借记卡费率T+1设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getFeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getCreditfeerate())<Double.parseDouble(fatheragent.getCreditfeerate())){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T+0设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getCreditfeerate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getCrefeeratt1())<Double.parseDouble(fatheragent.getCrefeeratt1())){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("贷记卡费率T+1设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getCrefeeratt1()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			
			
			
			if(Double.parseDouble(agent.getNocardrate())<Double.parseDouble(fatheragent.getNocardrate())){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("微信交易费率设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getNocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			if(Double.parseDouble(agent.getAlinocardrate())<Double.parseDouble(fatheragent.getAlinocardrate())){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("支付宝交易费率设置错误，应该不低于:"+StringUtils.DoubleToRate(fatheragent.getAlinocardrate()));
				return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
			}
			
			
			/* 转为分 */
			agent.setCreditfeetop(StringUtils.getCTxnAtV1(agent.getCreditfeetop()));
			// The amounts are converted only after every check has passed, because the checks
			// above compare the unconverted submitted amounts. Converting earlier would make those
			// comparisons use different units on each side.
			agent.setDebitfeetop(StringUtils.getCTxnAtV1(agent.getDebitfeetop()));
			agent.setNocardwitrate(StringUtils.getCTxnAtV1(agent.getNocardwitrate()));
			agent.setCostsinglet0(StringUtils.getCTxnAtV1(agent.getCostsinglet0()));
			agent.setAlinocardwitrate(StringUtils.getCTxnAtV1(agent.getAlinocardwitrate()));
			//修改数据
			agentService.updateById(agent);
			
			// Success is reported once updateById returns without throwing, and its result is not
			// inspected.
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("成功");
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("失败");
		}
		
		return JSON.toJSONString(rspMsg);
	}
	
	

	/**
	 * 删除下级代理商
	 * @param id
	 * @return
	 */	
	@ResponseBody
	@RequestMapping("/DeleteSonAgent")
	public String DeleteSonAgent(String id,HttpServletRequest request){
		ResponeMsg rspMsg = new ResponeMsg();
		LOGGER.info("删除代理商，ID："+ id);
		try {
			// 只能删除本代理商及其下级代理商
			if(agttermtelService.CheckAgentNoToAgent(id, String.valueOf(request.getSession().getAttribute("agentno")))==0){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该代理商编号不存在");
				return JSON.toJSONString(rspMsg);
			}
			List<String> list = topAgentService.getAgentTheMerc(id);
			LOGGER.info("代理商下商户"+list.size()+"个:"+list.toString());
			// Deletion is refused while any merchant is still listed under the agent, and the
			// message asks for the merchants to be moved first.
			if(list.size()>0){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("请先迁移该代理商下的商户");
				return JSON.toJSONString(rspMsg);
			}
			// Deletion is reached only when the scope check passed and the merchant list is empty.
			topAgentService.DeleteSonAgent(id);
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("成功");
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("失败");
		}
		return JSON.toJSONString(rspMsg);
	}
	

}
