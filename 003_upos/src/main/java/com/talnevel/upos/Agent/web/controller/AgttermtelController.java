/*
 * Serves JSON endpoints that list, add, show and update an agent's custom phone record, scoped to
 * the logged-in agent held in the session attribute "agentno". Incoming submitData is URL-decoded
 * as UTF-8, passed through StringUtils.format and parsed by fastjson into Agttermtelinf. Adding,
 * updating and the detail view first call AgttermtelService.CheckAgentNoToAgent with the target
 * agent and the session agent, and a zero result stops the request. Replies use rspcode "00" for
 * success, "01" for a refusal or failed write and "99" for an exception.
 */
package com.talnevel.upos.Agent.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Agent.domain.Agttermtelinf;
import com.talnevel.upos.Agent.service.AgttermtelService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/Agttermtel")
public class AgttermtelController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();

	@Autowired
	private AgttermtelService agttermtelService;

	/**
	 * 获取定制电话列表
	 * @param request
	 * @return
	 */	
	@RequestMapping("/getDataList")
	@ResponseBody
	public String getDataList(HttpServletRequest request) {
		LOGGER.info("获取信息-: ");
		String rspRelt = "";
		Agttermtelinf agttermtel =  new Agttermtelinf();
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");

			if(submitData!=null){
				//解码
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData= StringUtils.format(submitData);
				//转对象
				agttermtel = JSONObject.parseObject(submitData, Agttermtelinf.class);
			}
			// The list is filtered by the session agent number. String.valueOf turns a missing
			// attribute into the text "null" rather than failing.
			agttermtel.setLoginagentno(String.valueOf(request.getSession().getAttribute("agentno")));
			// pageIndex is zero-based and the row range is one-based and inclusive: pageIndex 2
			// and pageSize 10 give start 21 and end 30. A missing or non-numeric page parameter
			// makes parseInt throw, and the catch below returns that exception's message.
			agttermtel.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
			agttermtel.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));
			//调服务
			ResponeData<Agttermtelinf> list = agttermtelService.getDataList(agttermtel);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");

		} catch (Exception e) {
			LOGGER.info("1");
			LOGGER.error(e.getMessage());
			// On failure the body is the raw exception message, not a ResponeData JSON.
			return e.getMessage();
		}
		return rspRelt;
	}
	
	@RequestMapping("/AddAgttermtel")
	@ResponseBody
	public String AddAgttermtel(HttpServletRequest request){
		ResponeMsg rspMsg = new ResponeMsg();
		String submitData = request.getParameter("submitData");
		LOGGER.info("添加定制电话:" + submitData);
		Agttermtelinf agttermtel;
		try {
			// 解码
			submitData = URLDecoder.decode(submitData, "UTF-8");
			submitData = StringUtils.format(submitData);
			// 转对象
			agttermtel = JSONObject.parseObject(submitData,
					Agttermtelinf.class);
			// The add is refused when the service returns zero for the submitted agent number
			// paired with the session agent. A missing submitData makes decode throw, which the
			// catch turns into code "99".
			if(agttermtelService.CheckAgentNoToAgent(agttermtel.getAgentno(), String.valueOf(request.getSession().getAttribute("agentno")))==0){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该代理商编号不存在");
				return JSON.toJSONString(rspMsg);
			}
			// A nonzero count means the agent already has a custom phone record, so only one
			// record per agent gets through to the insert.
			if(agttermtelService.CheckAgentNoToAgttermTel(agttermtel.getAgentno())!=0){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该代理商已添加定制电话");
				return JSON.toJSONString(rspMsg);
			}
			// The insert's row count decides the reply: above zero gives "00", otherwise "01".
			if(agttermtelService.AddAgttermtel(agttermtel)>0){
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("添加成功");
			}else{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("添加失败");
			};
		} catch (Exception e) {
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
			e.printStackTrace();
			LOGGER.error(e.getMessage());
		}
		return JSON.toJSONString(rspMsg);
	}
	
	/**
	 * 定制电话详情
	 * @param request
	 * @return
	 */	
	@RequestMapping("/getAgttermtelInfoByAgentno")
	@ResponseBody
	public String getAgttermtelInfoByAgentno(HttpServletRequest request) {
		// When the agent is out of scope the lookup is skipped, and the body is the JSON text null
		// rather than an error message.
		String agentno = request.getParameter("agentno");
		//调服务
		Agttermtelinf agttermtel = agttermtelService.CheckAgentNoToAgent(agentno, String.valueOf(request.getSession().getAttribute("agentno")))==0
				? null : agttermtelService.getAgttermtelInfoByAgentno(agentno);
		
		return JSON.toJSONString(agttermtel);
	}
	
	@RequestMapping("/UpdateAgttermtel")
	@ResponseBody
	public String UpdateAgttermtel(HttpServletRequest request){
		ResponeMsg rspMsg = new ResponeMsg();
		String submitData = request.getParameter("submitData");
		LOGGER.info("添加定制电话:" + submitData);
		Agttermtelinf agttermtel;
		try {
			// 解码
			submitData = URLDecoder.decode(submitData, "UTF-8");
			submitData = StringUtils.format(submitData);
			// 转对象
			agttermtel = JSONObject.parseObject(submitData,
					Agttermtelinf.class);
			// This uses the same scope check as adding but has no duplicate check. The outcome
			// depends only on the update's row count.
			if(agttermtelService.CheckAgentNoToAgent(agttermtel.getAgentno(), String.valueOf(request.getSession().getAttribute("agentno")))==0){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("该代理商编号不存在");
				return JSON.toJSONString(rspMsg);
			}
			//保存
			if(agttermtelService.UpdateAgttermtel(agttermtel)>0){
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("修改成功");
			}else{
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("修改失败");
			};
		} catch (Exception e) {
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return JSON.toJSONString(rspMsg);
	}
	
}
