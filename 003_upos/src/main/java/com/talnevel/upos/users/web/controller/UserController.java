/*
 * Serves the /users endpoints of an agent back office. They add, list, view, edit and delete
 * users, reset passwords, and let the logged-in user change their own password after an SMS code
 * check. Handlers read the session attributes USERNAME and agentno for the operator and its agent,
 * and handlers that act on one user by id pass it through ownUser first, so a user of another
 * agent counts as not found. sendValidCode must run before PwdUpdate: it stores the code on the
 * user record and the send time in the session. Most replies are JSON of ResponeMsg, with 00 for
 * success, 01 for failure and 99 for an exception.
 */
package com.talnevel.upos.users.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lamfire.code.MD5;
import com.talnevel.upos.Agent.dao.AgentDao;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.HttpUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.MD5Util;
import com.talnevel.upos.common.util.PropertiesUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.users.domain.Pmusrinf;
import com.talnevel.upos.users.service.UserService;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.http.client.ClientProtocolException;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * A missing session attribute does not fail here: String.valueOf turns it into the text "null",
 * which then matches no stored agent number or user name.
 */
@Controller
@RequestMapping("/users")
public class UserController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	/**
	 * One shared generator draws both the six-digit SMS codes and the eight-digit reset passwords.
	 */
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();
	/**
	 * Read once when the class loads, so a change to sms.sendURL needs a restart.
	 */
	private static String requestUrl = PropertiesUtils.get("sms.sendURL");
	private static String odsign = "YOUR_OD_SIGN";
	/**
	 * Sent with every SMS request, but only as an MD5 hash built in getParamMap.
	 */
	private static String password = "YOUR_SMS_PASSWORD";
	
	@Autowired
	private AgentDao agentDao;
	
	@Autowired
	private UserService userService;
	/**
	 * 修改密码
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/PwdUpdate")
	public String PwdUpdate(String submitData,HttpServletRequest request) {
		String rspRelt = "";
		LOGGER.info("修改密码");
		try {
			// Takes each char of the parameter as an ISO-8859-1 byte and decodes those bytes as
			// UTF-8, so multi-byte characters that were read as Latin-1 come back whole. A null
			// submitData throws here and the reply is 系统异常.
			String submitData1 = new String(submitData.getBytes("iso-8859-1"),"utf-8");
			JSONObject json=JSONObject.parseObject(submitData1);
			String username=String.valueOf(request.getSession().getAttribute("USERNAME"));
			LOGGER.info("操作账号："+username);
			Pmusrinf pmu=userService.selectOneUserByUserName(username);
			// CODETIME is the send time in milliseconds, set by sendValidCode. Without it the code
			// is refused even when it matches.
			Object sent = request.getSession().getAttribute("CODETIME");
			// The code is accepted only within 60000 ms of sending: sent at 1000 and checked at
			// 61000 gives 60000 and passes, while checked at 61001 it fails.
			if(pmu != null && json.getString("code").trim().equals(pmu.getCode())
					&& sent != null && System.currentTimeMillis() - (Long) sent <= 60 * 1000) {
				userService.PwdUpdate(username,MD5.hash(json.getString("pwd1")));
				// Clears the stored code after a successful change so the same code cannot change
				// the password again.
				pmu.setCode(null);
				userService.updateCode(pmu);
				rspRelt="修改成功";
			}else {
				LOGGER.info("短信验证码错误");
				rspRelt="验证码错误";
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
			rspRelt = "系统异常";
		}
		return rspRelt;
	}	
	
	/**
	 * 添加用户
	 * 
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	@ResponseBody
	@RequestMapping("/useradd")
	public String useradd(String submitData,HttpServletRequest request) throws UnsupportedEncodingException {
		LOGGER.info("添加用户");
		String submitData1 = new String(submitData.getBytes("iso-8859-1"),"utf-8");
		ResponeMsg rspMsg = new ResponeMsg();
		Pmusrinf pmu=JSON.parseObject(submitData1, Pmusrinf.class);
		pmu.setUserUpdat(DateUtils.formatTimeLong(new java.util.Date()));
		// The owning agent and creator come from the session, not from the submitted JSON, so a
		// client cannot place a user under another agent.
		pmu.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
		pmu.setUserCrer(String.valueOf(request.getSession().getAttribute("USERNAME")));
		// Every user added here gets role id 20, whatever the JSON holds.
		pmu.setRoleId(20L);
		try {
			pmu.setUserPwd(MD5.hash(pmu.getUserPwd()));
			if (userService.adduser(pmu) > 0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("添加成功");
			} else {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("添加失败");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("用户名重复");
		}
		return JSON.toJSONString(rspMsg);
	}

	/**
	 * 获取用户信息
	 * 
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/userquery")
	public String userquery(HttpServletRequest request) {
		LOGGER.info("获取用户信息-: ");
		String rspRelt = "";
		Pmusrinf pmusrinf = new Pmusrinf();
		try {
			String submitData = request.getParameter("submitData");		
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			String sortField = request.getParameter("sortField");
			String sortOrder = request.getParameter("sortOrder");	
			// Without submitData the query runs with an empty filter, limited only by agent and
			// paging.
			if (submitData != null) {
				submitData = java.net.URLDecoder.decode(submitData, "UTF-8");
				submitData=StringUtils.format(submitData);
				pmusrinf = JSONObject.parseObject(submitData, Pmusrinf.class);				
				
				// Each date bound goes through the DateUtils helpers only when it is present and
				// not empty.
				if (pmusrinf.getSdate() != null && !"".equals(pmusrinf.getSdate())) {
					pmusrinf.setSdate(DateUtils.GetminiDate(pmusrinf.getSdate()));
				}if (pmusrinf.getEdate() != null && !"".equals(pmusrinf.getEdate())) {
					pmusrinf.setEdate(DateUtils.GetmaxDate(pmusrinf.getEdate()));					
				}
			}
				
			// Set after parsing, so any agentno in the filter JSON is overwritten and results stay
			// within the session's agent.
			pmusrinf.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));	
			// The agent id is the agent number with "AGT" removed, e.g. "AGT0005" becomes "0005".
			pmusrinf.setAgentid(String.valueOf(request.getSession().getAttribute("agentno")).replace("AGT", ""));	
			
			LOGGER.info("所属代理商-: "+String.valueOf(request.getSession().getAttribute("agentno")));	
			
			// pageIndex counts from zero, and the bounds are 1-based and inclusive: pageIndex 2
			// and pageSize 10 give rows 21 to 30. A missing or non-numeric value throws, and the
			// exception message is returned as the body.
			pmusrinf.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));
			pmusrinf.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize)));
			pmusrinf.setSortfield(sortField);
			pmusrinf.setSortorder(sortOrder);

			ResponeData<Pmusrinf> list = userService.queryuser(pmusrinf);

			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
			return rspRelt;
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
	}

	/**
	 * 获取用户明细
	 * 
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/selectoneuser")
	public String selectoneuser(String id,HttpServletRequest request) {
		LOGGER.info("获取用户明细-: "+id);
		String rspRelt = "";
		try {
			// For a user of another agent, ownUser returns null and the body is the JSON of null.
			Pmusrinf pmusrinf=ownUser(id, request);
			rspRelt = JSON.toJSONStringWithDateFormat(pmusrinf, "yyyy-MM-dd HH:mm:ss");
			return rspRelt;
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
	}
	
	/**
	 * 修改用户
	 * 
	 * @return
	 * @throws UnsupportedEncodingException 
	 */
	@ResponseBody
	@RequestMapping("/updateoneuser")
	public String updateoneuser(String submitData,HttpServletRequest request) throws UnsupportedEncodingException {
		String submitData1 = new String(submitData.getBytes("iso-8859-1"),"utf-8");
		ResponeMsg rspMsg = new ResponeMsg();
		Pmusrinf pmu=JSON.parseObject(submitData1, Pmusrinf.class);	
		LOGGER.info("修改用户-: "+pmu.getUserNam());
		pmu.setUserUpdat(DateUtils.formatTimeLong(new java.util.Date()));		
		// The submitted password is hashed the same way as in useradd before the update.
		pmu.setUserPwd(MD5.hash(pmu.getUserPwd()));
		try {
			// Short-circuit order matters: the update runs only after ownUser confirms the user
			// belongs to the session's agent.
			if (ownUser(String.valueOf(pmu.getUserId()), request) != null && userService.updateuser(pmu) > 0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("修改成功");
			} else {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("修改失败");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
		}
		return JSON.toJSONString(rspMsg);
	}
	
	/**
	 * 删除用户
	 * 
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/deleteoneuser")
	public String deleteoneuser(String id,HttpServletRequest request) {
		LOGGER.info("删除用户-: "+id+",操作人:"+String.valueOf(request.getSession().getAttribute("USERNAME")));
		String rspRelt = "";
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			// As in updateoneuser, the delete runs only when ownUser finds the user under the
			// session's agent.
			if (ownUser(id, request) != null && userService.deleteoneuser(id) > 0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("删除成功");
			} else {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("删除失败");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
		}
		rspRelt = JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		return rspRelt;
	}

	
	/**
	 * 重置密码
	 * 
	 * @return
	 */
	@ResponseBody
	@RequestMapping("/passwordcz")
	public String passwordcz(String id,HttpServletRequest request) {
		LOGGER.info("重置密码-: "+id+",操作人:"+String.valueOf(request.getSession().getAttribute("USERNAME")));
		String rspRelt = "";
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			// Draws 0 to 99999999 and zero-pads it to eight digits, e.g. 4217 becomes "00004217".
			// The plain value goes to userService.password and is returned in the message.
			String pwd = String.format("%08d", SECURE_RANDOM.nextInt(100000000));
			if (ownUser(id, request) != null && userService.password(id, pwd) > 0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("重置成功,新密码为" + pwd);
			} else {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("重置失败");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
		}
		rspRelt = JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		return rspRelt;
	}
	
	@ResponseBody
	@RequestMapping("/GetAgentName")
	public String GetAgentName(HttpServletRequest request) {
		LOGGER.info("获取代理商名称");
		String agentname = "";
		// Without an agentno in the session this looks up the text "null". A failed lookup is only
		// printed, and the reply is an empty string.
		String agentno = String.valueOf(request.getSession().getAttribute("agentno"));
		try {
			agentname = userService.GetAgentName(agentno);
		}  catch (Exception e) {
			e.printStackTrace();
		}
		return agentname;
	}
	
	@ResponseBody
	@RequestMapping("sendValidCode")
	public String sendValidCode(HttpServletRequest request) throws ClientProtocolException, IOException, URISyntaxException{
		LOGGER.info("开始发送短信验证码...");	
		String username=String.valueOf(request.getSession().getAttribute("USERNAME"));
		LOGGER.info("当前登录代理商编号为:"+username);	
		// The user name is used as the agent key. If no agent is found, the next line throws, and
		// nothing here catches it.
		Agent agent=agentDao.selectAgentNoHideById(username);//查询代理商信息
		String lpphone=agent.getLpphone();
		LOGGER.info("用户手机号为:"+lpphone);	
		
		String code=getCode();
		
		Pmusrinf pmusrinf=new Pmusrinf();
		pmusrinf.setUserNam(username);
		pmusrinf.setCode(code);	
		
		// The code is saved and CODETIME set before the SMS is posted. The one-minute window
		// therefore starts before delivery, and a failed send still leaves a valid code stored.
		userService.updateCode(pmusrinf);
		request.getSession().setAttribute("CODETIME", System.currentTimeMillis());
		
		String text="尊敬的用户，您的验证码为:"+code+",有效期1分钟";	
		Map<String, Object> paramMap = getParamMap(lpphone, text);
		String result = HttpUtils.postJsonRequest(requestUrl, paramMap);
		
		LOGGER.info("返回信息为:"+result);
		JSONObject json=JSONObject.parseObject(result);
		// Only a code field equal to the string "200" counts as sent. Any other value, or no
		// field, returns 发送失败.
		if("200".equals(json.get("code"))) {
			LOGGER.info("发送短信成功");	
		}else {
			LOGGER.error("发送短信失败");	
			return "发送失败";
		}		
		return "发送成功";
	}

	/**
	 * 构造短信发送参数集合
	 *
	 * @param phone   手机号
	 * @param message 短信内容
	 * @return Map<String, Object>集合
	 */
	private Map<String, Object> getParamMap(String phone, String message) {
		Map<String, Object> map = new HashMap<>();
		try {
			// If hashing throws, none of the four entries are added and an empty map is returned.
			String passCrypt = MD5Util.encryptMD5(password);
			map.put("content", message);
			map.put("odSign", odsign);
			map.put("phone", phone);
			map.put("password", passCrypt);
		} catch (NoSuchAlgorithmException e) {
			LOGGER.error("构建参数集合异常:" + e.getMessage());
		} catch (UnsupportedEncodingException e) {
			LOGGER.error("构建参数集合异常:" + e.getMessage());
		}
		return map;
	}
	
	/**
	 * 该用户，仅当其属于登录的代理商；否则null
	 */
	private Pmusrinf ownUser(String id, HttpServletRequest request) {
		Pmusrinf pmu = userService.selectoneuser(id);
		// Compares the user's agent number with the session's agent number as strings. A missing
		// user and a user of another agent both give null.
		return pmu != null && String.valueOf(request.getSession().getAttribute("agentno")).equals(pmu.getAgentno()) ? pmu : null;
	}

	/**
	 * 生成六位数字验证码（100000-999999）
	 */
	public String getCode() {
		// Adding 100000 to a draw of 0 to 899999 always yields six digits: a draw of 0 gives
		// "100000" and 899999 gives "999999", so no padding is needed.
		return String.valueOf(SECURE_RANDOM.nextInt(900000) + 100000);
	}


}
