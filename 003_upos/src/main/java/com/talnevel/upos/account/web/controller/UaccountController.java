/*
 * Handles /Uaccount requests and serves one page of accounts as JSON for a data grid. The key
 * parameter holds a URL-encoded JSON filter, which is decoded, formatted and parsed into a
 * Uaccount. The page bounds and the sort settings are then set on that record, and the same record
 * drives both the total count and the row query, which are returned together in a ResponeData.
 */
package com.talnevel.upos.account.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.account.domain.Uaccount;
import com.talnevel.upos.account.service.IUaccountService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.net.URLDecoder;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 账户表
 */
@Controller
@RequestMapping("/Uaccount")
public class UaccountController {
	private static final Logger LOGGER = LogUtils.ReceiveLog();
	@Autowired
	IUaccountService uaccountServiceImpl;

    @ResponseBody
    @RequestMapping("/getUaccountList")
    public String getUaccountList(HttpServletRequest request, HttpServletResponse response) {
        String rspRelt = "";
        try {
        	// An empty filter is the default, so paging and sorting still apply when no key is
        	// sent.
        	Uaccount record = new Uaccount();
           String key =  request.getParameter("key"); //得到datagrid的查询参数
           String pageIndex =  request.getParameter("pageIndex");
           String pageSize = request.getParameter("pageSize");
           String sortField = request.getParameter("sortField");
           String sortOrder = request.getParameter("sortOrder");
           if(key!=null){
           	key = URLDecoder.decode(key,"UTF-8");
           	  key = StringUtils.format(key);
             // Replaces the default record, so the JSON property names must match Uaccount fields.
             record = JSONObject.parseObject(key,Uaccount.class);
           }
           // The start and end bounds are both derived from pageIndex and pageSize by StringUtils.
           record.setStartindex(StringUtils.GetPagesStart(pageIndex,pageSize));
           record.setEndindex(StringUtils.GetPagesEnd(pageIndex,pageSize));
           record.setSortfield(sortField);
           record.setSortorder(sortOrder);
           ResponeData<Uaccount> list = new ResponeData<Uaccount>();
           // The count and the list use the same filter, so the total matches the rows being
           // paged.
           list.setTotal(uaccountServiceImpl.selectTotal(record));
           list.setData(uaccountServiceImpl.selectList(record));
           rspRelt = JSON.toJSONString(list);
           return  rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        	return  e.getMessage();
        }
    }

    @RequestMapping(value = {"saveData"})
    @ResponseBody
    public String saveUaccount(String data) throws Exception{
        return null;
    }

    @RequestMapping(value = "/addUaccount")
    public String addUaccount() {
        return null;
    }

    @RequestMapping(value = "/editUaccount")
    public String editUaccount() {
        return null;
    }

    @RequestMapping(value = "/delUaccount")
    public String delUaccount() {
        return null;

    }



}
