/*
 * Serves the agent portal's terminal pages under /term: lookup lists of terminals, agents,
 * merchants and outlets, single and Excel-based terminal transfer, terminal binding, add-machine
 * applications, paged activity queries and an activity export. Each handler reads request
 * parameters and often the session attributes agentno and USERNAME, calls TermService, and
 * serialises the result with fastjson using the yyyy-MM-dd HH:mm:ss date format. TermBD goes
 * further: after binding, it files the merchant and then the terminal with remote channel services
 * over TradeRPC, exchanging XML maps and recording the outcome through the DAOs. Most handlers log
 * exceptions and return an empty string or a fixed message instead of an HTTP error.
 */
package com.talnevel.upos.Terminal.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Agent.domain.Agent;
import com.talnevel.upos.Agent.service.AgttermtelService;
import com.talnevel.upos.Agent.service.IAgentService;
import com.talnevel.upos.InternalServiceEngine.rpc.Echo;
import com.talnevel.upos.Merchant.dao.MerchantDao;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.RouteChannelTermNo.dao.RouteChannelTermNoDao;
import com.talnevel.upos.RouteChannelTermNo.domain.RouteChannelTermNo;
import com.talnevel.upos.Terminal.dao.TermDao;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TermActivity;
import com.talnevel.upos.Terminal.domain.TermApply;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.Terminal.domain.Termkeyinf;
import com.talnevel.upos.Terminal.service.TermService;
import com.talnevel.upos.channelReplycode.dao.ChannelreplycodeDao;
import com.talnevel.upos.channelReplycode.domain.Channelreplycode;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelConstants;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.ExcelUtils2;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.ReadExcelUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.common.util.xmlUtils;
import com.talnevel.upos.sysparm.dao.SysparmDao;
import com.talnevel.upos.sysparm.domain.Sysparm;
import com.talnevel.upos.tools.StringTools;
import com.talnevel.upos.trade.rpc.TradeEcho;
import com.talnevel.upos.trade.rpc.TradeRPC;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

/**
 * 描述:终端
 */
@Controller
@RequestMapping("/term")
public class TermController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	@Autowired
	private TermService termService;
	/**
	 * Used only by SelectAgentNameList. A zero result from CheckAgentNoToAgent makes the requested
	 * agent number fall back to the session agent.
	 */
	@Autowired
	private AgttermtelService agttermtelService;
	@Autowired
	IAgentService agentServiceImpl;
	
	/**
	 * This DAO and the four below are called directly only from TermBD, for merchant rows, filing
	 * codes, terminal keys, route MAC keys, endpoint parameters and channel reply texts.
	 */
	@Autowired
	private MerchantDao merchantDao;
	@Autowired
	private TermDao termDao;
	@Autowired
	private RouteChannelTermNoDao routeChannelTermNoDao;
	@Autowired
	private SysparmDao sysparmDao;
	@Autowired
	private ChannelreplycodeDao channelreplycodeDao;
	
	/**
	 * 描述: 终端迁移<br>
	 * @param submitData
	 * @param agentno
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/TermTran")
	public String TermTran(String submitData,String agentno, HttpServletRequest request) {	
		String rspRelt ="";
		LOGGER.info("终端迁移"+submitData);
		try {
			// The JSON body supplies the terminal fields, but agentno and mercnam are then
			// overwritten from the session, so values for them inside submitData are replaced. A
			// missing session attribute becomes the string "null" through String.valueOf.
			TerminalInfo ter = JSON.parseObject(submitData, TerminalInfo.class);
			ter.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
			ter.setMercnam(String.valueOf(request.getSession().getAttribute("USERNAME")));
			// A positive count from the service is reported as success, and zero or less gives the
			// failure text. An exception from parsing or from the service gives the generic
			// system-error text.
			int res = termService.TermTran(ter);
			if(res>0){
				rspRelt = "迁移成功!";
			}else{
				rspRelt = "迁移失败!";
			}
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage());
			rspRelt = "系统异常"; 
		}
		
		return rspRelt;
	}

	
	/**
	 * @Title: SelectTermphynoList
	 * @Description: 获取代理商下终端列表
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectTermphynoList")
	public String SelectTermphynoList(HttpServletRequest request) {
		LOGGER.info("获取代理商下终端");
		String rspRelt = "";
		// The key parameter carries the search text; when it is absent, null is passed to the
		// service.
		String termphyno = request.getParameter("key");
		try {
			// Results are limited to the logged-in agent from the session. On exception the empty
			// string is returned, as in the other list handlers.
			String agentno = String.valueOf(request.getSession().getAttribute("agentno"));
			List<TerminalInfo> list = termService.SelectTermphynoList(termphyno, agentno);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * @Title: SelectAgentNameList
	 * @Description: 获取所属子代理商列表
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectAgentNameList")
	public String SelectAgentNameList(HttpServletRequest request) {
		LOGGER.info("获所属子代理商列表");
		String rspRelt = "";
		String Agentname = request.getParameter("key");
		try {
			String agentno =request.getParameter("agentno");
			// 只能查本代理商及其下级代理商的子代理商
			if(agentno==null||"".equals(agentno)||agttermtelService.CheckAgentNoToAgent(agentno, String.valueOf(request.getSession().getAttribute("agentno")))==0){
				agentno = String.valueOf(request.getSession().getAttribute("agentno"));
			}
			LOGGER.info("迁移："+agentno);
			List<Agent> list = termService.SelectAgentNameList(Agentname,agentno);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * @Title: SelectMercNameList
	 * @Description: 获取子代理商下商户列表(模糊查询)
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectMercNameList")
	public String SelectMercNameList (HttpServletRequest request) {
		LOGGER.info("获取子代理商下商户列表");
		String rspRelt = "";
		String mercnam = request.getParameter("key");
		// Both parameters go to the service as given, and either may be null when absent.
		String agentid = request.getParameter("agentid");
		try {
			List<Merchant> list = termService.SelectMercNameList(mercnam,agentid);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * @Title: SelectBraNameList
	 * @Description: 获取商户下网点列表(模糊查询) 
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectBraNameList")
	public String SelectBraNameList(HttpServletRequest request) {
		LOGGER.info("获取网点列表");
		String rspRelt = "";
		String branam = request.getParameter("key");
		String mercid = request.getParameter("mercid");
		try {
			List<Dot> list = termService.SelectBraNameList(branam, mercid);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * @Title: SelectBDAgentList
	 * @Description:获取代理商列表
	 * @param request
	 * @return String
	 */
	@ResponseBody 
	@RequestMapping(value = "/SelectBDAgentList")
	public String SelectBDAgentList(HttpServletRequest request) {
		String rspRelt = "";
		String agentname = request.getParameter("key");
		// replace removes every "AGT" occurrence, e.g. session value AGT1001 becomes 1001. Without
		// a session attribute, the text "null" is sent.
		String agentid = String.valueOf(request.getSession().getAttribute("agentno")).replace("AGT", "");
		LOGGER.info("获取代理商列表，代理商："+agentid);
		try {
			List<Agent> list = termService.SelectBDAgentList(agentname, agentid);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * @Title: SelectBDMercList
	 * @Description: 获取商户列表
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectBDMercList")
	public String SelectBDMercList(HttpServletRequest request) {
		String rspRelt = "";
		String mercnam = request.getParameter("key");
		// The agent id comes from the id parameter here, not from the session.
		String agentid = request.getParameter("id");
		LOGGER.info("获取商户列表，代理商："+agentid);
		try {
			List<Merchant> list = termService.SelectBDMercList(mercnam, agentid);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * @Title: SelectTermphynoTheAdddot
	 * @Description: 根据终端编号查询未绑定且合作状态的终端列表
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectTermphynoTheAdddot")
	public String SelectTermphynoTheAdddot(HttpServletRequest request) {
		String rspRelt = "";
		String termphyno = request.getParameter("key");
		String agentid = request.getParameter("id");
		LOGGER.info("获取终端列表，代理商："+agentid);
		try {
			// Only agentid and termphyno are set on the probe object, so the service sees every
			// other field at its default.
			TerminalInfo tr = new TerminalInfo();
			tr.setAgentid(agentid);
			tr.setTermphyno(termphyno);
			List<TerminalInfo> list = termService.SelectTermphynoTheAdddot(tr);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}
	
	/**
	 * @Title: SelectBDBraList
	 * @Description: 根据商户ID和网点名称获取网点列表
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectBDBraList")
	public String SelectBDBraList(HttpServletRequest request) {
		String rspRelt = "";
		String branam = request.getParameter("key");
		String mercid = request.getParameter("mercid");
		LOGGER.info("获取网点列表，商户："+mercid);
		try {
			List<Dot> list = termService.SelectBDBraList(branam, mercid);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
		}
		return rspRelt;
	}

	/**
	 * @Title: TermBD
	 * @Description:终端绑定
	 * @param submitData
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/TermBD")
	public String TermBD(String submitData) {
		String rspRelt = "";
		try {
			// Re-encodes the text as ISO-8859-1 bytes and decodes them as UTF-8, which recovers
			// UTF-8 text that was read as Latin-1. A null submitData throws here and ends in the
			// system-error reply.
			String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");   
			LOGGER.info("终端绑定："+str);
			TerminalInfo ter = JSON.parseObject(str, TerminalInfo.class);
			//先绑定
			termService.TermBD(ter);
			// The bind call has already been made at this point, so every later early return of an
			// error message leaves that call done.
			String mercid = ter.getMercid();
			//选择商户信息
			Merchant merchant=merchantDao.SelectByMercId(mercid);
			//获取商户的海科签约状态
			List<String> list=merchantDao.selectMercHkSignCode(mercid);
			//获取海科报备地址
			Sysparm parmhk = sysparmDao.selectParamByCode("MerchantReportUrl");
			// An empty sign-code list sends the merchant filing request first. Otherwise the first
			// stored code decides whether terminal filing may go ahead.
			if(list==null||list.size()==0){
				// The merchant filing request is a flat map converted to XML by xmlUtils.map2xml.
				// Account, bank and branch fields come from the Merchant row, adddat carries the
				// account province, and pbdat and detinq are fixed strings.
				Map<String, Object> reqMap = new HashMap<String, Object>();
				reqMap.put("itrcode", "upos004");
				reqMap.put("service", "put");
				reqMap.put("mercid", merchant.getMercid());
				reqMap.put("crdno", merchant.getActno());
				reqMap.put("autcod", merchant.getActnam());
				reqMap.put("bankname", merchant.getOpnbnk());
				reqMap.put("bankno", merchant.getBankcode());
				reqMap.put("branchname", merchant.getOutletname());
				reqMap.put("adddat",  merchant.getActprovince());
				reqMap.put("pbdat", "县");
				reqMap.put("detinq", "区");
				reqMap.put("rmk", "");
				// The parameter value holds host and port joined by a colon, e.g. host:8000 gives
				// host and port 8000. A value without a colon makes index 1 throw, which ends in
				// the system-error reply.
				Echo echo = TradeRPC.getProxy(Echo.class,parmhk.getFieldvalue().split(":")[0], Integer.parseInt(parmhk.getFieldvalue().split(":")[1]));
				String reqStr = xmlUtils.map2xml(reqMap);
				LOGGER.info("海科报备请求报文："+reqStr);
				String resultMsgHK = echo.process(reqStr);
				LOGGER.info("海科报备接受报文："+resultMsgHK); 
				Map<String, Object> resultMap = xmlUtils.xml2map(resultMsgHK);
			  	// Terminals are looked up by the submitted terminal numbers, turned into a quoted
			  	// list by processTermphynos. This lookup runs before the reply code is checked,
			  	// and only the first match is used later.
			  	List<TerminalInfo> termsInfo=termDao.selectAllTermphynos(processTermphynos(ter.getTermphyno())); 
			  	
				// Both 00 and H2 count as accepted. Any other cpscod is mapped to its stored
				// channel reply message, which becomes the response text.
				if(!"00".equals(resultMap.get("cpscod"))&&!"H2".equals(resultMap.get("cpscod"))){
				  	Channelreplycode errorCode=channelreplycodeDao.selectByChannelReplyCod(String.valueOf(resultMap.get("cpscod")));
				  	return errorCode.getChannelreplymsg();
				}else{
					// The first terminal found supplies the termid filed with the channel. An
					// empty lookup result throws here and gives the system-error reply.
					TerminalInfo terminfo=termsInfo.get(0);
					Map<String, Object> request = new HashMap<String, Object>();
	      			// The terminal filing request uses fixed TxnCod and TRspDt literals, with the
	      			// merchant id in NewPin and the terminal id in AddDat.
	      			request.put("TxnCod", "kb0900");
					request.put("TRspDt", "A11200oT");
					request.put("NewPin", merchant.getMercid());
					request.put("AddDat", terminfo.getTermid());
					List<RouteChannelTermNo> routeList = routeChannelTermNoDao.getTermNoTMacKey("A11200oT");
					// A terminal without a ttmkkey gets the key-download prompt and is not filed.
					// When lzmkkey differs from the literal compared below, PBDat carries a fixed
					// literal; only when it matches is the terminal's own ttmkkey sent.
					Termkeyinf keyInf = termDao.getTermkeyinfByTermId(Long.parseLong(terminfo.getTermid()));
					if(keyInf.getTtmkkey() == null || keyInf.getTtmkkey().length() == 0){
						return "请下载主密钥";
					}else{
						if(!"LZMK_KEY_PLACEHOLDER".equals(keyInf.getLzmkkey())){
							request.put("PBDat", "DEFAULT_TMK_KEY_PLACEHOLDER");
						}else {
							request.put("PBDat", keyInf.getTtmkkey());
						}
					}
					// The MAC key comes from the first route entry for the same TRspDt value and
					// passes through StringTools.frontX with "X". With no route entry, TMacKey is
					// left out, but an entry with an empty key stops with the key-download prompt.
					if (routeList != null && routeList.size() > 0) {
						RouteChannelTermNo termNo = routeList .get(0);
						if(termNo.gettMacKey() == null || termNo.gettMacKey().length() == 0){
							return "请下载主密钥";
			        	}
						request.put("TMacKey", StringTools .frontX(termNo.gettMacKey(), "X"));
					}
					// Terminal filing uses a separate endpoint parameter, split into host and port
					// the same way as above.
					Sysparm parm = sysparmDao.selectParamByCode("HKTERMOPEN_URL");
					TradeEcho tardeEcho =  TradeRPC.getProxy(TradeEcho.class,parm.getFieldvalue().split(":")[0], Integer.parseInt(parm.getFieldvalue().split(":")[1]));
					String reqMsg = xmlUtils.map2xml(request);
					LOGGER.info("终端报备请求报文为:" + reqMsg);
					String result = tardeEcho.process(reqMsg);
					LOGGER.info("终端报备返回报文为:" + result);
					// An empty reply leaves the terminal flags untouched and still falls through
					// to the success message.
					if(result == null || result.length() == 0){
						
					}else{
						Map<String, Object> resp = xmlUtils.xml2map(result);
						TerminalInfo info=new TerminalInfo();
						info.setTermid(terminfo.getTermid());
						LOGGER.info("终端报备返回码:" + resp.get("TCPSCod"));
						// 00 and H6 mark the terminal open (isopen 1). Any other TCPSCod marks it
						// not open (isopen 0), stores the code and returns the channel's message
						// for it. The actual reply code is stored in both cases.
						if(!"00".equals(resp.get("TCPSCod"))&&!"H6".equals(resp.get("TCPSCod"))){
							info.setIsopen("0");
							info.setTcpscod(String.valueOf(resp.get("TCPSCod")));
							termDao.updateTermFlag(info);
							Channelreplycode errorCode=channelreplycodeDao.selectByChannelReplyCod(String.valueOf(resp.get("TCPSCod")));
						  	return errorCode.getChannelreplymsg();
						}else{
							info.setIsopen("1");
							info.setTcpscod(String.valueOf(resp.get("TCPSCod")));
							termDao.updateTermFlag(info);
						}
				    }
				  }
			  	
			  
			}else{
				// Only the first stored sign code is considered. 00 or H2 allows terminal filing;
				// anything else returns a refusal with no remote call.
				if(list!=null&&list.size()>0){
				  	String rspcod=list.get(0);
				  	
					if("00".equals(rspcod)||"H2".equals(rspcod)){
					
					 
					  	// In this branch the terminal comes from SelectMercids by merchant id, not
					  	// from the submitted terminal numbers. When that list is empty nothing is
					  	// filed, and binding still reports success.
					  	List<String> termlist=termDao.SelectMercids(merchant.getMercid());
					  	if(termlist!=null&&termlist.size()>0){
						  	Map<String, Object> request = new HashMap<String, Object>();
						  	String termid=termlist.get(0);
				  			request.put("TxnCod", "kb0900");
							request.put("TRspDt", "A11200oT");
							request.put("NewPin", merchant.getMercid());
							request.put("AddDat", termid);
							List<RouteChannelTermNo> routeList = routeChannelTermNoDao.getTermNoTMacKey("A11200oT");
							// The key checks and the PBDat choice follow the same rules as the
							// first branch.
							Termkeyinf keyInf = termDao.getTermkeyinfByTermId(Long.parseLong(termid));
							if(keyInf.getTtmkkey() == null || keyInf.getTtmkkey().length() == 0){
								return "请下载主密钥";
							}else{
								if(!"LZMK_KEY_PLACEHOLDER".equals(keyInf.getLzmkkey())){
									request.put("PBDat", "DEFAULT_TMK_KEY_PLACEHOLDER");
								}else {
									request.put("PBDat", keyInf.getTtmkkey());
								}
							}
							if (routeList != null && routeList.size() > 0) {
								RouteChannelTermNo termNo = routeList .get(0);
								if(termNo.gettMacKey() == null || termNo.gettMacKey().length() == 0){
									return "请下载主密钥";
					        	}
								request.put("TMacKey", StringTools .frontX(termNo.gettMacKey(), "X"));
							}
							Sysparm parm = sysparmDao.selectParamByCode("HKTERMOPEN_URL");
							TradeEcho tardeEcho =  TradeRPC.getProxy(TradeEcho.class,parm.getFieldvalue().split(":")[0], Integer.parseInt(parm.getFieldvalue().split(":")[1]));
							String reqMsg = xmlUtils.map2xml(request);
							LOGGER.info("终端报备请求报文为:" + reqMsg);
							String result = tardeEcho.process(reqMsg);
							LOGGER.info("终端报备返回报文为:" + result);
							if(result == null || result.length() == 0){
								
							}else{
								Map<String, Object> resp = xmlUtils.xml2map(result);
								TerminalInfo info=new TerminalInfo();
								info.setTermid(termid);
								// The acceptance rule is the same as above, but on success tcpscod
								// is stored as 00 even when the reply was H6.
								if(!"00".equals(resp.get("TCPSCod"))&&!"H6".equals(resp.get("TCPSCod"))){
									info.setIsopen("0");
									info.setTcpscod(String.valueOf(resp.get("TCPSCod")));
									termDao.updateTermFlag(info);
									Channelreplycode errorCode=channelreplycodeDao.selectByChannelReplyCod(String.valueOf(resp.get("TCPSCod")));
								  	return errorCode.getChannelreplymsg();
								}else{
									info.setIsopen("1");
									info.setTcpscod("00");
									termDao.updateTermFlag(info);
								}
						    }
					  	}
					}else{
						return "商户报备失败不允许报备终端";
					}
				  
				}
			}

			// Reached when every step either succeeded or was skipped, including empty channel
			// replies and an empty terminal list.
			rspRelt = "绑定成功!";
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			// Only the message is logged here; unlike most handlers, no stack trace is printed.
			rspRelt = "系统异常"; 
		}
		
		return rspRelt;
	}

	/**
	 * @Title: TermApply
	 * @Description: 增机申请
	 * @param submitData
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/TermApply")
	public String TermApply(String submitData, HttpServletRequest request) {
		LOGGER.info("增机申请："+submitData);
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			// Same ISO-8859-1 to UTF-8 re-decoding as in TermBD.
			String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");
			TermApply ta = JSON.parseObject(str, TermApply.class);
			// The submission time is stamped server-side, replacing any value sent in the body.
			ta.setSubmitdate(DateUtils.formatTimeLong(new Date()));
			termService.TermApply(ta);
			// The reply is a ResponeMsg in JSON, with rspcode 00 on success or 99 on any
			// exception.
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("申请成功!");
			
		} catch (Exception e) {
			e.printStackTrace();
			LOGGER.error(e.getMessage());	
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("申请失败!");
		}
		return JSON.toJSONString(rspMsg);
	}
	
	/**
	 * @Title: getTermApply
	 * @Description: 获取增机申请
	 * @param request
	 * @return String
	 */
	@ResponseBody
	@RequestMapping(value = "/getTermApply")
	public String getTermApply(HttpServletRequest request) {
		LOGGER.info("===获取增机申请=== ");
		String rspRelt ="";
		TermApply term =new TermApply();
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			// Without submitData the filter is an empty TermApply, so only paging and the agent
			// restrict the query.
			if(submitData != null){
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				term = JSONObject.parseObject(submitData, TermApply.class);
			}
			// Paging is zero-based: pageIndex 2 with pageSize 10 gives rows 21 to 30 inclusive. A
			// missing or non-numeric value throws NumberFormatException, and its message is
			// returned as the body.
			term.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));  //起始行数
	    	term.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize))); //终止行数
	    	// The agent filter is always the session agent with AGT removed, replacing any agentno
	    	// in submitData.
	    	term.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")).replace("AGT", ""));
			ResponeData<TermApply> list = termService.getTermApply(term);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		}catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
		return rspRelt;
	}
	
	/**
	 * 批量迁移
	 * @param request
	 * @return
	 * @throws Exception
	 */
	@ResponseBody
	@RequestMapping("BatchTransfra")
	public String BatchTransfra(HttpServletRequest request) throws Exception{
		ResponeMsg rspMsg = new ResponeMsg();
		LOGGER.info("批量迁移BatchTransfra");
		MultipartHttpServletRequest mRequest = (MultipartHttpServletRequest) request;
		MultipartFile file = mRequest.getFile("file");
		String filename = file.getOriginalFilename();
		// The extension is the text after the last dot, e.g. list.v2.xlsx gives xlsx. A name with
		// no dot is compared whole, and the comparison is case-sensitive, so XLS is refused.
		String[] parts=filename.split("[.]");
		// agentno from the request is the target agent. The session agent is passed as the source,
		// oldagentno.
		String agentno = request.getParameter("agentno");
		String oldagentno = String.valueOf(request.getSession().getAttribute("agentno"));
		if(parts[parts.length-1].equals("xls")||parts[parts.length-1].equals("xlsx")){
			// Errors while opening or reading the workbook happen before the try block and
			// propagate out of the method.
			ReadExcelUtils excelUtil = new ReadExcelUtils(filename, file);
			List<String> titles=excelUtil.readExcelTitle();
			LOGGER.info(titles.toString());
			// The title list is checked through its printed form. An empty list prints [] (length
			// 2) and is refused, while a single title such as [A] (length 3) passes.
			if(titles.toString().length()<3){
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("文件缺失列");
				return JSON.toJSONString(rspMsg);
			}
			// Rows are read with the column keys in ExcelConstants.termphynocode2 and handed whole
			// to the service, whose returned string becomes rspmsg.
			List<Map<String, String>> list = excelUtil.readExcelContent2(ExcelConstants.termphynocode2);
			LOGGER.info(list.toString());
			try {
				String result=termService.BatchTransfra(list, oldagentno, agentno, String.valueOf(request.getSession().getAttribute("USERNAME")));
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg(result);
			} catch (Exception e) {
				e.printStackTrace();
				rspMsg.setRspcode("99");
				rspMsg.setRspmsg("文件内容格式错误!");
				LOGGER.error(e.getMessage());
			}
		}else{
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("文件格式错误,仅支持Ecxel 2003文件");
		}
		return JSON.toJSONString(rspMsg);
	}
	
	/**
	 *	查询机具活动信息
	 */
	@ResponseBody
	@RequestMapping(value = "/selectTermActivity")
	public String selectTermActivity(HttpServletRequest request) {
		LOGGER.info("selectTermActivity===获取机具活动信息===");
		String rspRelt ="";
		TermActivity termActivity =new TermActivity();
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			if(submitData != null){
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				termActivity = JSONObject.parseObject(submitData, TermActivity.class);
			}
			// The agent filter is set before paging, which uses the same zero-based arithmetic as
			// getTermApply, e.g. pageIndex 0 with pageSize 20 gives rows 1 to 20.
			termActivity.setAgentid(String.valueOf(request.getSession().getAttribute("agentno")).replace("AGT", ""));
			termActivity.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * Integer.parseInt(pageSize) + 1));  //起始行数
			termActivity.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * Integer.parseInt(pageSize))); //终止行数
			ResponeData<TermActivity> list = termService.selectTermActivity(termActivity);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		}catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
		return rspRelt;
	}
	/**
	 * 机具活动信息导出
	 * @param request
	 * @param response
	 * @throws IOException 
	 */
	@ResponseBody
	@RequestMapping("/downExcel")
	public void downExcel(HttpServletRequest request,HttpServletResponse response) throws IOException {
		OutputStream out = response.getOutputStream();
		String fname = "机具活动信息表";
		// The stream is obtained first; reset then clears headers and buffered data, and the
		// headers below are set afresh.
		response.reset();
		fname = ExcelUtils.processFileName(request, fname);
		response.setHeader("Cache-Control", "private");
		response.setHeader("Pragma", "private");
		response.setContentType("application/vnd.ms-excel;charset=utf-8");
		response.setHeader("Content-Type", "application/force-download");
		response.setHeader("Content-disposition",
				"attachment;filename=" + fname + ".xls");

		// columns is a JSON array of column descriptors, parsed into Hashtables and given to
		// ExportTable along with the rows.
		String json = request.getParameter("columns");
		List<Hashtable> columns = JSONArray.parseArray(json, Hashtable.class);
		
		String submitData = request.getParameter("submitData");
		TermActivity termActivity =new TermActivity();
		if(submitData != null){
			submitData = URLDecoder.decode(submitData, "UTF-8");
			submitData = StringUtils.format(submitData);
			termActivity = JSONObject.parseObject(submitData, TermActivity.class);
		}
		// The export is limited to the session agent like selectTermActivity, but with no paging,
		// so every matching row is written.
		termActivity.setAgentid(String.valueOf(request.getSession().getAttribute("agentno")).replace("AGT", ""));
		// This query runs outside the try, so its exceptions propagate instead of setting status
		// 500.
		List<Map<String, String>> list = termService.selectTermActivityMap(termActivity);
		try {
			// ExportTable returns text, which is written as UTF-8 bytes under an .xls file name.
			// On failure the status is set to 500.
			out.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));
			out.close();
		}catch (Exception e) {
			LOGGER.error(e.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}finally{
            if(out!=null){
            	out.close();
            }
        }
	}
	/**
	 * 将逗号分隔的终端号拼成 ('a','b') 形式的列表
	 */
	public String processTermphynos(String termphynos){
		// Builds a parenthesised quoted list: "a,b,c" gives ('a','b','c') and a single value "a"
		// gives ('a'). Quotes in each item are doubled first, so it's becomes 'it''s'.
		StringBuffer buf = new StringBuffer();
		// indexOf > 0 needs a comma after the first character, so ",a" takes the single-value
		// branch and becomes (',a'). Inner empty items are kept ("a,,b" gives ('a','','b')), while
		// split drops trailing ones ("a,b," gives ('a','b')).
		if(termphynos.indexOf(",") > 0){
			String[] termphynolist =termphynos.split(",");
			for(int i = 0; i < termphynolist.length; i++){
				// Every item except the last ends with a comma. Only the first item opens the
				// parenthesis and only the last closes it.
				if(i != termphynolist.length - 1){
					buf.append((i == 0 ? "('" : "'") + escapeSqlLiteral(termphynolist[i]) + "',");
				}else {
					buf.append("'" + escapeSqlLiteral(termphynolist[i]) + "')");
				}
			}
			String  result = buf.toString();
			LOGGER.info("终端号:"+result);
			return result;
		}else{
			String  result = buf.append("('" + escapeSqlLiteral(termphynos) + "')").toString();
			LOGGER.info("终端号:"+result);
			return result;
		}
	}

	/**
	 * Doubles each single quote so the value stays inside one quoted SQL string, e.g. it's becomes
	 * it''s. A null value throws NullPointerException.
	 */
	private static String escapeSqlLiteral(String value) {
		return value.replace("'", "''");
	}
}
