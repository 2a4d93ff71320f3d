/*
 * A Spring MVC controller under /version that pages, adds, deletes and lists version records and
 * applies batch edits, all through the shared VersionService. Each endpoint reads JSON from a
 * submitData parameter where it needs input and serializes results or a ResponeMsg back with
 * fastjson. Result codes are 00 for success, 01 when the service reports no rows affected, and 99
 * on a caught exception.
 */
package com.talnevel.upos.Stock.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Stock.domain.Version;
import com.talnevel.upos.Stock.service.VersionService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/version")
public class VersionController {

	private static final Logger LOGGER = LogUtils.ReceiveLog();

	@Autowired
	private VersionService versionService;
	
	@ResponseBody
	@RequestMapping("/selectversion")
	public String selectversion(HttpServletRequest request, HttpServletResponse response) {
		LOGGER.info("获取信息版本-: ");
		String rspRelt = "";
		Version version=new Version();
		try{
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			String sortField = request.getParameter("sortField");
			String sortOrder = request.getParameter("sortOrder");

			// Without submitData the empty Version is kept, so only paging and sorting apply.
			if (submitData != null) {
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				version = JSONObject.parseObject(submitData, Version.class);
			}
			// Same paging window as the stock list: pageIndex 0 with pageSize 20 requests rows 1
			// to 20. Missing page parameters throw, and the caught message is returned as the
			// body with status 500.
			version.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*(Integer.parseInt(pageSize))+1));
			version.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*(Integer.parseInt(pageSize))));
			// The sort field and order pass the same whitelists as in the stock list: only
			// letters, digits, underscores and dots for the column, and only asc or desc for the
			// order, with anything else set to null.
			version.setSortfield(sortColumn(sortField));
			version.setSortorder(sortDirection(sortOrder));
			ResponeData<Version> list = versionService.SelectVersion(version);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
			return rspRelt;
		}catch(Exception e){
			LOGGER.error(e.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return e.getMessage();
		}
	}

	private static String sortColumn(String field) {
		return field != null && field.matches("[A-Za-z0-9_.]+") ? field : null;
	}

	private static String sortDirection(String order) {
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order) ? order : null;
	}

	@ResponseBody
	@RequestMapping("/deleteversion")
	public String deleteversion(String id) {
		LOGGER.info("===删除版本信息===-程序编号 " + id);
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			// The service result is read as a row count; zero deletions yields code 01.
			if (versionService.DeleteVersion(id) > 0) {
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
		return JSON.toJSONString(rspMsg);
	}
	
	@ResponseBody
	@RequestMapping("/addversion")
	public String addversion(String submitData) throws UnsupportedEncodingException {
		ResponeMsg rspMsg = new ResponeMsg();
		// Decoding and parsing run inside the try, so a null submitData or bad JSON returns
		// code 99.
		try {
			// Reinterprets ISO-8859-1 bytes as UTF-8 to recover text the container decoded as
			// Latin-1.
			String str=new String(submitData.getBytes("iso-8859-1"),"utf-8");
			Version version = JSON.parseObject(str, Version.class);
			// The creation time is always set on the server, overwriting any cjdate sent by the
			// client.
			version.setCjdate(DateUtils.formatTimeLong(new Date()));
			if (versionService.AddVersion(version)>0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("添加成功");
			}else {
				rspMsg.setRspcode("01");
				rspMsg.setRspmsg("添加失败");
			}
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
		}
		return JSON.toJSONString(rspMsg);
	}
	
	@ResponseBody
	@RequestMapping("/selectfversion")
	public String selectfversion(String id) {
		String rspRelt="";
		// Returns the service's list for the given id as JSON with no error handling, so a service
		// exception propagates out of the method.
		List<Version> list = versionService.SelectTrmmodnoVersion(id);
		rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		return rspRelt;
	}
	
	@ResponseBody
	@RequestMapping("/VersionUpdate")
	public String VersionUpdate(String submitData) {
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			List<Version> list = null;
			// A null or empty submitData, or an empty array, skips the update yet still returns
			// code 00.
			if (submitData != null && !"".equals(submitData)) {
				submitData = URLDecoder.decode(submitData, "UTF-8");
				// Every occurrence of _state anywhere in the text, including inside values, is
				// rewritten to state before parsing, so keys spelled _state are read as state.
				submitData = submitData.replaceAll("_state", "state");
				list = JSONArray.parseArray(submitData, Version.class);
				if (list != null && list.size() > 0) {
					versionService.VersionUpdate(list);
				}
			}
			rspMsg.setRspcode("00");
			rspMsg.setRspmsg("操作成功");
		} catch (Exception e) {
			// Decoding, parse and service failures are all logged with the same JSON-format prefix
			// and answered with code 99.
			LOGGER.error("JSON格式错误:" + e.getMessage());
			rspMsg.setRspcode("99");
			rspMsg.setRspmsg("系统异常");
		}
		return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
	}
	
}
