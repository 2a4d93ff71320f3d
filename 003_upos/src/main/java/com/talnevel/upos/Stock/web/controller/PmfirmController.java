/*
 * Handles terminal model (终端型号) maintenance under /pmfirm in the same shape as the manufacturer
 * endpoints. Request data is turned into a Pmfirm, PmfirmService does the work, and each handler
 * returns JSON text. Paged query, single fetch, add, update and delete behave like their Cominf
 * counterparts. Two extra lookups return model lists, one keyed by id and one keyed by a copnam
 * value; the copnam value is re-decoded from ISO-8859-1 to UTF-8 first.
 */
package com.talnevel.upos.Stock.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Stock.domain.Pmfirm;
import com.talnevel.upos.Stock.service.PmfirmService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 终端型号管理
 */
@Controller
@RequestMapping("/pmfirm")
public class PmfirmController {
    /**
     * Shared by the handlers that log requests and caught exceptions.
     */
    private static final Logger LOGGER = LogUtils.ReceiveLog();
    @Autowired
    private PmfirmService pmfirmService;
    /**
     * Paged model query. Bounds are derived inline from zero-based pageIndex, for example
     * pageIndex 1 and pageSize 15 give rows 16 to 30 inclusive. Missing paging parameters, a bad
     * filter or a service failure all end in the catch, which returns the exception message as the
     * body.
     */
    @ResponseBody
    @RequestMapping("/selectpmfirm")
    public String selectpmfirm(HttpServletRequest request)  {
        LOGGER.info("获取型号信息-: ");
        String rspRelt="";
        Pmfirm pmfirm=new Pmfirm();
        try {
            String submitData = request.getParameter("submitData");
            String pageIndex = request.getParameter("pageIndex");
            String pageSize = request.getParameter("pageSize");
            String sortField = request.getParameter("sortField");
            String sortOrder = request.getParameter("sortOrder");
            // A filter replaces the empty Pmfirm; without one, only paging and sort fields reach
            // the service.
            if(submitData != null){
                submitData = URLDecoder.decode(submitData,"UTF-8");
                submitData = StringUtils.format(submitData);
                pmfirm=JSONObject.parseObject(submitData, Pmfirm.class);
            }
            // Start is pageIndex*pageSize+1, so rows are numbered from 1.
            pmfirm.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
            // End is (pageIndex+1)*pageSize, the inclusive last row of the same page.
            pmfirm.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));
            pmfirm.setSortfield(sortField);
            pmfirm.setSortorder(sortOrder);
            ResponeData<Pmfirm> list=pmfirmService.SelectPmfirm(pmfirm);
            rspRelt= JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }


    /**
     * Removes a model by id: 00 when the service reports at least one affected row, 01 for zero,
     * 99 if it throws.
     */
    @ResponseBody
    @RequestMapping("/deletepmfirm")
    public String deletepmfirm(String id) {
        LOGGER.info("获取型号信息-: "+id);
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            int count=pmfirmService.DeletePmfirm(id);
            if(count>0){
                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("删除成功");
            }else{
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
    /**
     * Re-decoding and JSON parsing happen outside the try, so null or malformed input is thrown to
     * the caller rather than answered with a 99 ResponeMsg.
     */
    @ResponseBody
    @RequestMapping("/addpmfirm")
    public String addpmfirm(String submitData) throws UnsupportedEncodingException {
        LOGGER.info("添加机具型号-: "+submitData);
        ResponeMsg rspMsg = new ResponeMsg();
        // Undoes the container's Latin-1 reading of a UTF-8 request: the characters become their
        // original bytes again and are decoded as UTF-8.
        String data=new String(submitData.getBytes("iso-8859-1"),"utf-8");
        Pmfirm pmfirm=JSON.parseObject(data,Pmfirm.class);
        try {
            int count=pmfirmService.AddPmfirm(pmfirm);
            if(count>0){
                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("添加成功");
            }else{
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
    /**
     * Fetches one model by id; errors are answered with the raw exception message, not a
     * ResponeMsg.
     */
    @ResponseBody
    @RequestMapping("/selectonepmfirm")
    public String selectonepmfirm(String id)  {
        LOGGER.info("获取厂商信息-: ");
        String rspRelt="";
        try {
            Pmfirm pmfirm=pmfirmService.SelectOnePmfirm(id);
            rspRelt= JSON.toJSONStringWithDateFormat(pmfirm, "yyyy-MM-dd HH:mm:ss");
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }

    /**
     * Unlike the add handler, the data is logged after re-decoding, so the log shows the recovered
     * UTF-8 text.
     */
    @ResponseBody
    @RequestMapping("/updateonepmfirm")
    public String updateonepmfirm(String submitData) throws UnsupportedEncodingException {
        String data=new String(submitData.getBytes("iso-8859-1"),"utf-8");
        LOGGER.info("终端型号信息修改-: "+data);
        ResponeMsg rspMsg = new ResponeMsg();
        Pmfirm pmfirm=JSON.parseObject(data,Pmfirm.class);
        try {
            // A positive count means the update matched a row; 0 yields code 01.
            int count=pmfirmService.UpdateOnePmfirm(pmfirm);
            if(count>0){
                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("修改成功");
            }else{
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
     * Returns the models the service finds for the given id. No exception handling here, so
     * failures reach Spring directly.
     */
    @ResponseBody
    @RequestMapping("/selecttrmmodno")
    public String selecttrmmodno(String id ) {
        List<Pmfirm> list=pmfirmService.Selecttrmmodno(id);
        String rspRelt= JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
        return rspRelt;
    }
    /**
     * Same lookup keyed by copnam. The value is re-decoded from ISO-8859-1 to UTF-8 first, so
     * Chinese names sent as UTF-8 reach the service intact.
     */
    @ResponseBody
    @RequestMapping("/selecttrmmodno2")
    public String selecttrmmodno2(String copnam) throws UnsupportedEncodingException {
        String data=new String(copnam.getBytes("iso-8859-1"),"utf-8");
        List<Pmfirm> list=pmfirmService.Selecttrmmodno2(data);
        String rspRelt= JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
        return rspRelt;
    }

}
