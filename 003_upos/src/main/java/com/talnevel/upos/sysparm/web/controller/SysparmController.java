/*
 * Serves the system-parameter HTTP endpoints under /Sysparm: paged and sorted listing, batch save,
 * and lookups by id or by code. Each request goes through ISysparmService to the DAO. Replies are
 * JSON text written by fastjson with dates as yyyy-MM-dd HH:mm:ss. Client-sent sort field and
 * order pass through two pattern helpers before they reach the query record.
 */
package com.talnevel.upos.sysparm.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.sysparm.domain.Sysparm;
import com.talnevel.upos.sysparm.service.ISysparmService;

import java.net.URLDecoder;
import java.util.List;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 
 * 说明：
 * 系统参数controller层 
 */
@Controller
@RequestMapping("/Sysparm")
public class SysparmController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	/**
	 * Accepts only identifier-shaped names: a letter or underscore, then letters, digits or
	 * underscores. For example, create_time passes, while "name desc" and "a;b" fail.
	 */
	private static final Pattern SORT_FIELD_PATTERN = Pattern.compile("^[A-Za-z_][A-Za-z0-9_]*$");
	@Autowired
	ISysparmService sysparmServiceImpl;

	/**
	 * Returns the field unchanged when it matches the pattern and null otherwise, so a missing or
	 * rejected sort field clears sorting instead of raising an error.
	 */
	private static String sortFieldOf(String sortField) {
		return (sortField != null && SORT_FIELD_PATTERN.matcher(sortField).matches()) ? sortField : null;
	}

	/**
	 * Trims first, then accepts asc or desc in any case and keeps the trimmed text as sent, so "
	 * DESC " becomes "DESC". Null or any other word gives null.
	 */
	private static String sortOrderOf(String sortOrder) {
		if (sortOrder == null) {
			return null;
		}
		String order = sortOrder.trim();
		return ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order)) ? order : null;
	}
	
	/**
	 * @throws Exception 
	 * 
	* @Title: getSysparmList 
	* @Description TODO 查询系统参数列表 
	* @param @param request
	* @param @return    
	* @return String   
	* @throws
	 */
	@ResponseBody
	@RequestMapping("/getSysparmList")
	public String getSysparmList(HttpServletRequest request) throws Exception {
		LOGGER.info("获取系统参数...");
		String rspRelt = "";
		try{
			Sysparm record = new Sysparm();
			String key=request.getParameter("submitFormDate");
			String pageIndex=request.getParameter("pageIndex");
			String pageSize=request.getParameter("pageSize");
			String sortField=request.getParameter("sortField");
			String sortOrder=request.getParameter("sortOrder");
			//当提交的信息参数为空时，列出所有信息
			if(key != null){
				// The filter JSON arrives URL-encoded and is decoded and passed through
				// StringUtils.format, then bound to a Sysparm. That replaces the empty record used
				// when no filter is sent.
				key = URLDecoder.decode(key, "UTF-8");
				key = StringUtils.format(key);
				record = JSONObject.parseObject(key,Sysparm.class);
			}
			// Turns the zero-based pageIndex into an inclusive 1-based row range: pageIndex 2 with
			// pageSize 10 gives start 21 and end 30. A missing or non-numeric page parameter makes
			// parseInt throw, and that lands in the catch.
			record.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
			record.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));
			record.setSortfield(sortFieldOf(sortField));
			record.setSortorder(sortOrderOf(sortOrder));
			ResponeData<Sysparm> list = sysparmServiceImpl.getSysParms(record);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
			}catch(Exception e){
				// Every failure is logged and rethrown with a message prefix, so the caller gets
				// an exception rather than an empty reply.
				LOGGER.error(e.getMessage());
				throw new Exception("添加系统参数失败:"+e.getMessage());
			}
		return rspRelt;
	}

	
	/**
	 * 
	* @Title: saveSysparm 
	* @Description TODO 新增或修改系统参数 
	* @param @param data
	* @param @return    
	* @return String   
	* @throws
	 */
	@RequestMapping(value = "saveData")
	@ResponseBody
	public String saveSysparm(String data) throws Exception {
		ResponeMsg rspMsg = new ResponeMsg();
		try{
			List<Sysparm> list = null;
			// Null or empty data skips all work and still reaches the success reply with code 00.
			if (data != null && !"".equals(data)) { // 排除页面传入空数据
				data = URLDecoder.decode(data, "UTF-8");
				// Renames every "_state" to "state" so each row's status binds to Sysparm's state
				// property. The replacement applies anywhere in the payload, including inside
				// values.
				data = data.replaceAll("_state", "state");
				LOGGER.info("添加: "+data);
				list = JSONArray.parseArray(data, Sysparm.class);
				if (list != null && list.size() > 0) {
					for (int i = 0; i < list.size(); i++) {
						// Only rows whose state is added or modified are written, and any other
						// state, null included, is skipped. Rows go to the service one at a time,
						// so rows before one that throws have already been passed on.
						if ("added".equals(list.get(i).getState())) {
							sysparmServiceImpl.insert(list.get(i));
						} else if ("modified".equals(list.get(i).getState())) {
							sysparmServiceImpl.updateById(list.get(i));
						}
					}
				}
			}
		
		}catch(Exception e){
			LOGGER.error("JSON格式错误:"+e.getMessage());
			// The failure reply carries an empty rspcode while success carries 00, and callers
			// tell the outcomes apart by that code.
			rspMsg.setRspcode("");
			rspMsg.setRspmsg("系统异常");
			return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
		}
		
		rspMsg.setRspcode("00");
		rspMsg.setRspmsg("操作成功");
		return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
	}
	
	@ResponseBody
	@RequestMapping("/selectParam")
	public String selectParam(String id){
		String rspRelt = "";
		try{
			// An id with no match yields null, which fastjson writes as JSON null. On an exception
			// the raw message text becomes the reply body.
			Sysparm parm = sysparmServiceImpl.selectByParamId(id);
			rspRelt = JSON.toJSONStringWithDateFormat(parm, "yyyy-MM-dd HH:mm:ss");
			}catch(Exception e){
				LOGGER.error(e.getMessage());
				return e.getMessage();
			}
		return rspRelt;
	}
	
	/**
	 * 
	* @Title: selectParamByCode 
	* @Description TODO 根据唯一标识查询参数
	* @param @param id
	* @param @return    
	* @return String   
	* @throws
	 */
	@ResponseBody
	@RequestMapping("/selectParamByCode")
	public String selectParamByCode(String id){
		String rspRelt = "";
		try{
			// Looks up by the unique parameter code even though the request parameter is named id.
			// The null and exception handling works as in selectParam.
			Sysparm parm = sysparmServiceImpl.selectParmByCode(id);
			rspRelt = JSON.toJSONStringWithDateFormat(parm, "yyyy-MM-dd HH:mm:ss");
			}catch(Exception e){
				LOGGER.error(e.getMessage());
				return e.getMessage();
			}
		return rspRelt;
	}
	/**
	 * 
	* @Title: delSysparm 
	* @Description TODO 删除系统参数，数据库预留接口 
	* @param @return    
	* @return String   
	* @throws
	 */
	@RequestMapping("/delSysparm")
	public String delSysparm(){
		// Mapped but performs no deletion and returns null.
		return null;
	}
}
