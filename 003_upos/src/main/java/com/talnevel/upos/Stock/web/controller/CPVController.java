/*
 * Serves the manufacturer (厂商) maintenance endpoints under /cp. Each handler turns request
 * parameters into a Cominf, calls CominfService and writes the result back as a JSON string. The
 * query handlers serialize the service result with dates formatted as yyyy-MM-dd HH:mm:ss. The
 * write handlers wrap the service's affected-row count in a ResponeMsg, with code 00 for a
 * positive count, 01 for zero and 99 when the service throws. Text posted to add and update is
 * re-decoded from ISO-8859-1 bytes to UTF-8, while the paged query URL-decodes its filter instead.
 */
package com.talnevel.upos.Stock.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Stock.domain.Cominf;
import com.talnevel.upos.Stock.service.CominfService;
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
 * 厂商管理
 */
@Controller
@RequestMapping("/cp")
public class CPVController {
    /**
     * Used by the handlers to record each request and the message of any caught exception.
     */
    private static final Logger LOGGER = LogUtils.ReceiveLog();
    @Autowired
    private CominfService cominfService;
    /**
     * Returns one page of manufacturers matching an optional JSON filter in submitData. pageIndex
     * counts from zero and both bounds are inclusive row numbers, so pageIndex 2 with pageSize 10
     * asks for rows 21 to 30. Any exception is logged and its message returned as the body instead
     * of JSON, including the NumberFormatException raised when pageIndex or pageSize is absent.
     */
    @ResponseBody
    @RequestMapping("/selectcominf")
    public String selectcominf(HttpServletRequest request)  {
        LOGGER.info("获取厂商信息-: ");
        String rspRelt="";
        Cominf cominf= new Cominf();
        try {
            String submitData = request.getParameter("submitData");
            String pageIndex = request.getParameter("pageIndex");
            String pageSize = request.getParameter("pageSize");
            String sortField = request.getParameter("sortField");
            String sortOrder = request.getParameter("sortOrder");
            // Without a filter the empty Cominf is kept, so only paging and sorting are passed on;
            // with one, the parsed object replaces it.
            if(submitData != null){
                submitData = URLDecoder.decode(submitData,"UTF-8");
                submitData = StringUtils.format(submitData);
                cominf=JSONObject.parseObject(submitData, Cominf.class);
            }
            // First row of the page counted from 1: pageIndex*pageSize+1, for example 0*20+1 = 1
            // on the first page.
            cominf.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
            // Last row of the page: (pageIndex+1)*pageSize, for example (0+1)*20 = 20, giving
            // exactly pageSize rows together with the start.
            cominf.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));
            cominf.setSortfield(sortField);
            cominf.setSortorder(sortOrder);
            ResponeData<Cominf> list=cominfService.SelectCominf(cominf);
            rspRelt= JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }
    /**
     * Deletes by id and maps the affected-row count to 00 when at least one row changed and to 01
     * when none did; a thrown exception becomes 99.
     */
    @ResponseBody
    @RequestMapping("/deletecominf")
    public String deletecominf(String id) {
        LOGGER.info("删除厂商-: "+id);
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            int count=cominfService.DeleteCominf(id);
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
     * Decoding and parsing run before the try, so a missing submitData or malformed JSON leaves
     * the method as an exception instead of producing a ResponeMsg. Any exception from AddCominf
     * itself is reported as 99 with the message that the manufacturer already exists.
     */
    @ResponseBody
    @RequestMapping("/addcominf")
    public String addcominf(String submitData) throws UnsupportedEncodingException {
        LOGGER.info("删除厂商-: "+submitData);
        ResponeMsg rspMsg = new ResponeMsg();
        // Reads the container-decoded characters back as ISO-8859-1 bytes and decodes those bytes
        // as UTF-8, recovering Chinese text from a UTF-8 body that was read as Latin-1.
        String data=new String(submitData.getBytes("iso-8859-1"),"utf-8");
        Cominf cominf=JSON.parseObject(data,Cominf.class);
        try {
            int count=cominfService.AddCominf(cominf);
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
            rspMsg.setRspmsg("厂商已存在");
        }
        return JSON.toJSONString(rspMsg);
    }


    /**
     * Loads one manufacturer by id; on failure the exception message is returned as plain text
     * rather than JSON.
     */
    @ResponseBody
    @RequestMapping("/selectonecominf")
    public String selectonecominf(String id)  {
        LOGGER.info("获取厂商信息-: ");
        String rspRelt="";
        try {
            Cominf cominf=cominfService.SelectOneCopnam(id);
            rspRelt= JSON.toJSONStringWithDateFormat(cominf, "yyyy-MM-dd HH:mm:ss");
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }
    /**
     * Same re-decoding and 00/01/99 mapping as the add handler, except that any service exception
     * is reported with a generic system-error message.
     */
    @ResponseBody
    @RequestMapping("/updateonecominf")
    public String updateonecominf(String submitData) throws UnsupportedEncodingException {
        LOGGER.info("修改厂商信息-: "+submitData);
        String data=new String(submitData.getBytes("iso-8859-1"),"utf-8");
        ResponeMsg rspMsg = new ResponeMsg();
        Cominf cominf=JSON.parseObject(data,Cominf.class);
        try {
            int count=cominfService.UpdateOneCopnam(cominf);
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
     * Returns the service's list with no filter or paging. There is no try block, so an exception
     * from the service propagates to Spring.
     */
    @ResponseBody
    @RequestMapping("/selectcopnam")
    public String selectcopnam(HttpServletRequest request)  {
        List<Cominf> list=cominfService.SelectCopnam();
        String rspRelt= JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
        return rspRelt;
    }

}
