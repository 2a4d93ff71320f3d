/*
 * Serves the /Extmerc endpoints that let the agent held in the session list merchants, a
 * merchant's Dot records and terminals as paged JSON, and export merchants or terminals as .xls
 * downloads. Most handlers parse the optional URL-encoded submitData JSON into a query record,
 * stamp it with the session's agentno and hand it to MercService. SelectAgentTerm first checks the
 * requested agent through AgttermtelService, and getBra first checks the merchant through a
 * merchant query. Paged handlers turn a zero-based pageIndex and a pageSize into inclusive row
 * bounds.
 */
package com.talnevel.upos.External.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Agent.service.AgttermtelService;
import com.talnevel.upos.External.service.MercService;
import com.talnevel.upos.Merchant.domain.Merchant;
import com.talnevel.upos.Terminal.domain.Dot;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.ExcelUtils2;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.net.URLDecoder;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/Extmerc")
public class MercController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	@Autowired
	private MercService mercService;
	@Autowired
	private AgttermtelService agttermtelService;
	
	/**
	 * 获取代理商下终端信息
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/SelectAgentTerm")
	public String SelectAgentTerm(HttpServletRequest request, HttpServletResponse response) {
		LOGGER.info("获取代理商下终端");
		String rspRelt = "";
		try {
			// The key parameter becomes the termphyno filter of the terminal query.
			String termphyno=request.getParameter("key");
			// 只列本代理商及其下级代理商的终端
			if(agttermtelService.CheckAgentNoToAgent("AGT"+request.getParameter("agentid"), String.valueOf(request.getSession().getAttribute("agentno")))==0){
				return "[]";
			}
			// The same prefixed id goes to the service, which strips the prefix again before
			// querying.
			List<TerminalInfo> list = mercService.SelectTermList("AGT"+request.getParameter("agentid"),termphyno);
			rspRelt = JSON.toJSONStringWithDateFormat(list,"yyyy-MM-dd HH:mm:ss");
		} catch (Exception ex) {
			// On any failure the body stays the empty string and only the 500 status signals the
			// error.
			LOGGER.error(ex.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		}
		return rspRelt;

	}

	/**
	 * 获取代理商下商户信息
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "/selectmerchant")
	public String merchantselect(HttpServletRequest request) {
		LOGGER.info("获取代理商下商户信息-: ");
		String rspRelt = "";
		Merchant merchant = new Merchant();
		try {
			String submitData = request.getParameter("submitData");// 表单数据
			String action = request.getParameter("action");// 新增或修改标识
			String pageIndex=request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			// Without submitData the query uses a fresh Merchant, filtered only by action, agentno
			// and the page bounds.
			if (submitData != null) {
				submitData = URLDecoder.decode(submitData, "UTF-8");// 解码
				submitData = StringUtils.format(submitData);// 格式化表单数据
				merchant = JSONObject.parseObject(submitData, Merchant.class);
				// Only non-empty dates are rewritten: the start date through GetminiDate, the end
				// date through GetmaxDate.
				if (merchant.getSdate()!=null&&!"".equals(merchant.getSdate())) {
					merchant.setSdate(DateUtils.GetminiDate(merchant.getSdate()));
				}
				if (merchant.getEdate()!=null&&!"".equals(merchant.getEdate())) {
					merchant.setEdate(DateUtils.GetmaxDate(merchant.getEdate()));
				}
			}
			merchant.setAction(action);// 表单标识
			// Set after parsing, so any agentno inside submitData is replaced by the session
			// value; with no such attribute String.valueOf yields the text "null".
			merchant.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));// 代理商编号
			// Rows are numbered from 1 with both bounds inclusive: pageIndex 2 and pageSize 10
			// give startindex 21 and endindex 30. A missing or non-numeric value makes parseInt
			// throw, which lands in the catch.
			merchant.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
			merchant.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));
			ResponeData<Merchant> list = mercService.selectMerchant(merchant);
			//费率转换
			for(Merchant mer:list.getData()){
				if(mer.getCrefeerat()!=null&&!"".equals(mer.getCrefeerat())){
					mer.setCrefeerat(StringUtils.DoubleToRate(mer.getCrefeerat()));
				}
				if(mer.getFeerat()!=null&&!"".equals(mer.getFeerat())){
					mer.setFeerat(StringUtils.DoubleToRate(mer.getFeerat()));
				}
			}
			rspRelt = JSON.toJSONStringWithDateFormat(list,"yyyy-MM-dd HH:mm:ss");// 转成json字符串类型数据
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage());
			// Errors go back as the exception message in the body, with the normal status.
			return ex.getMessage();
		}
		return rspRelt;

	}
	/**
	 * 查看商户网点信息
	 * @param mercid
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "getBra")
	public String getBra(String mercid,HttpServletRequest request) {
		LOGGER.info("获取信息-: ");
		String rspRelt = "";
		Dot dot = new Dot();
		try {
			String pageIndex=request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			// Same paging rule as merchantselect: pageIndex 0 with pageSize 20 gives rows 1 to 20.
			dot.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
			dot.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));
			// mercid is bound by Spring MVC from the request parameter of the same name.
			dot.setMercid(mercid);
			// 只查本代理商及其下级代理商的商户
			Merchant merchant = new Merchant();
			merchant.setMercid(mercid);
			merchant.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
			// The check runs the full merchant query, rows and count, with only mercid and agentno
			// set, and uses just the total; zero answers with an empty ResponeData serialized
			// without the date format.
			if(mercService.selectMerchant(merchant).getTotal()==0){
				return JSON.toJSONString(new ResponeData<Dot>());
			}
			ResponeData<Dot> list = mercService.selectDot(dot);
			rspRelt = JSON.toJSONStringWithDateFormat(list,"yyyy-MM-dd HH:mm:ss");// 转成json字符串类型数据
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage());
			return ex.getMessage();
		}
		return rspRelt;

	}
	
	/**
	 * 根据条件获取终端信息
	 * @param request
	 * @return
	 */
	@ResponseBody
	@RequestMapping(value = "selectterm")
	public String selectterm(HttpServletRequest request) {
		LOGGER.info("获取信息-: ");
		String rspRelt = "";
		TerminalInfo term = new TerminalInfo();
		try {
			String submitData = request.getParameter("submitData");// 表单数据
			String pageIndex=request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			// Without submitData the terminal query is filtered only by agentno and the page
			// bounds.
			if (submitData != null) {
				submitData = URLDecoder.decode(submitData, "UTF-8");// 解码
				submitData = StringUtils.format(submitData);// 格式化表单数据
				term = JSONObject.parseObject(submitData, TerminalInfo.class);
			}
			// Set after parsing, so any agentno sent in submitData is replaced by the session
			// value.
			term.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));// 代理商编号
			term.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
			term.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));
			LOGGER.info("submitData:"+submitData);
			LOGGER.info(term.getAgentno()+"--"+term.getStartindex()+"--"+term.getEndindex());
			
			ResponeData<TerminalInfo> list = mercService.SelectTerm(term);
			rspRelt = JSON.toJSONStringWithDateFormat(list,"yyyy-MM-dd HH:mm:ss");// 转成json字符串类型数据
		} catch (Exception ex) {
			LOGGER.error(ex.getMessage());
			return ex.getMessage();
		}
		return rspRelt;
	}
	
	/**
	 * 导出终端信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping(value="downExcelTerm")
    public void downExcelTerm(HttpServletRequest request, HttpServletResponse response) throws Exception {
     	// The stream is taken first; reset then clears buffered data, status and headers, so every
     	// header below is set after it.
     	ServletOutputStream outputStream =response.getOutputStream();
    	String fname="终端信息表"; 
		response.reset();//清除缓存
		// The base name goes with the request through ExcelUtils.processFileName and is then put
		// into Content-disposition with an .xls suffix.
		fname = ExcelUtils.processFileName(request, fname);
		response.setHeader("Cache-Control", "private");
		response.setHeader("Pragma", "private");
		response.setContentType("application/vnd.ms-excel;charset=utf-8");
		response.setHeader("Content-Type","application/force-download");  
		response.setHeader("Content-disposition","attachment;filename="+ fname+".xls");
		
		String json=request.getParameter("columns");
		// columns is a JSON array; each element becomes a Hashtable for one exported column and is
		// passed with the rows to ExportTable.
		List<Hashtable> columns = JSONArray.parseArray(json,Hashtable.class);
		
		String submitData = request.getParameter("submitData");// 表单数据
		TerminalInfo term = new TerminalInfo();
		if (submitData != null) {
			submitData = URLDecoder.decode(submitData, "UTF-8");// 解码
			submitData = StringUtils.format(submitData);// 格式化表单数据
			term = JSONObject.parseObject(submitData, TerminalInfo.class);
		}
		// Unlike selectterm, no page bounds are set before SelectTermMap is called.
		term.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));// 代理商编号
		// The query runs outside the try, so a failure here leaves the method as an exception
		// instead of setting status 500.
		List<Map<String,String>> list= mercService.SelectTermMap(term);
		
		try {
			// ExportTable returns a String, which is written as UTF-8 bytes.
			outputStream.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));  
			outputStream.close(); 
		} catch (Exception e) {
			e.printStackTrace();
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} finally{
			// The finally closes the stream again, which covers a write that fails before the
			// close inside the try.
			if(outputStream!=null)
				outputStream.close();
		}
    }
	
	
	/**
	 * 导出商户信息
	 * @param request
	 * @param response
	 * @throws Exception
	 */
	@RequestMapping(value="exportExcel")
    public void exportExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
     	// Same response set-up as downExcelTerm, with the merchant file name.
     	ServletOutputStream outputStream =response.getOutputStream();
    	String fname="商户信息表"; 
		response.reset();//清除缓存
		fname = ExcelUtils.processFileName(request, fname);
		response.setHeader("Cache-Control", "private");
		response.setHeader("Pragma", "private");
		response.setContentType("application/vnd.ms-excel;charset=utf-8");
		response.setHeader("Content-Type","application/force-download");  
		response.setHeader("Content-disposition","attachment;filename="+ fname+".xls");
		
		String json=request.getParameter("columns");
		List<Hashtable> columns = JSONArray.parseArray(json,Hashtable.class);
		
		String submitData = request.getParameter("submitData");// 表单数据
		Merchant merchant = new Merchant();
		if (submitData != null) {
			submitData = URLDecoder.decode(submitData, "UTF-8");// 解码
			submitData = StringUtils.format(submitData);// 格式化表单数据
			merchant = JSONObject.parseObject(submitData, Merchant.class);
			// Dates are adjusted as in merchantselect, and only when non-empty.
			if (merchant.getSdate()!=null&&!"".equals(merchant.getSdate())) {
				merchant.setSdate(DateUtils.GetminiDate(merchant.getSdate()));
			}
			if (merchant.getEdate()!=null&&!"".equals(merchant.getEdate())) {
				merchant.setEdate(DateUtils.GetmaxDate(merchant.getEdate()));
			}
		}
		// No action or page bounds are set here, unlike merchantselect.
		merchant.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));// 代理商编号
		List<Map<String,String>> list= mercService.selectMerchantMap(merchant);
		//费率转换
		for(Map<String,String> mer:list){
			// Rate cells are read and replaced under the keys CREFEERAT and FEERAT before export;
			// null or empty values are kept.
			if(mer.get("CREFEERAT")!=null&&!"".equals(mer.get("CREFEERAT"))){
				mer.put("CREFEERAT",StringUtils.DoubleToRate(mer.get("CREFEERAT")));
			}
			if(mer.get("FEERAT")!=null&&!"".equals(mer.get("FEERAT"))){
				mer.put("FEERAT",StringUtils.DoubleToRate(mer.get("FEERAT")));
			}
		}
		
		try {
			// A write failure is printed and reported as status 500; the finally still closes the
			// stream.
			outputStream.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));  
			outputStream.close(); 
		} catch (Exception e) {
			e.printStackTrace();
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
		} finally{
			if(outputStream!=null)
				outputStream.close();
		}
    }
	
}
