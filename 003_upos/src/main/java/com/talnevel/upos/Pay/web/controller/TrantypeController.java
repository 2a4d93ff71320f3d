/*
 * Handles Trantype maintenance under /Trantype: a paged, sortable JSON list and a batch save of
 * edited rows. getTrantypeList builds a Trantype filter from the key parameter and adds paging
 * bounds. It also adds sort settings, which must pass the two whitelist helpers at the bottom. It
 * returns the count and the page rows; unlike the pay controllers, it applies no session agentno
 * and no sum. saveData takes a JSON array of rows, each tagged with a state. It inserts or updates
 * each row through the inherited service methods and answers with a ResponeMsg code.
 */
package com.talnevel.upos.Pay.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Pay.domain.Trantype;
import com.talnevel.upos.Pay.service.ITrantypeService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.net.URLDecoder;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/Trantype")
public class TrantypeController {
    private static final Logger LOGGER=LogUtils.ReceiveLog();

    @Autowired
    ITrantypeService trantypeServiceImpl;

    @ResponseBody
    @RequestMapping(value="/getTrantypeList")
    public String getTrantypeList(HttpServletRequest request) {
        String rspRelt = "";
        try {
            Trantype record = new Trantype();
            String key = request.getParameter("key");
            String pageIndex = request.getParameter("pageIndex");
            String pageSize = request.getParameter("pageSize");
            String sortField = request.getParameter("sortField");
            String sortOrder = request.getParameter("sortOrder");
            if(key !=null){
                key =URLDecoder.decode(key,"UTF-8");
                key = StringUtils.format(key);
                record =JSONObject.parseObject(key, Trantype.class);
            }
            record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
            record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
            // Sort values from the request reach the record only after the helpers below accept
            // them; anything else is replaced by null.
            record.setSortfield(sortFieldOrNull(sortField));
            record.setSortorder(sortOrderOrNull(sortOrder));
            ResponeData<Trantype> list = new ResponeData<Trantype>();
            list.setTotal(trantypeServiceImpl.selectTotal(record));
            // data holds only the page between the start and end index, while total counts every
            // matching row.
            list.setData(trantypeServiceImpl.selectList(record));
            rspRelt = JSON.toJSONString(list);
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }

    @RequestMapping("saveData")
    @ResponseBody
    public String saveTrantype(String data) throws Exception {
        ResponeMsg rspMsg= new ResponeMsg();
        try {
            List<Trantype> list=null;
            if(data!= null && !"".equals(data)){
                data =URLDecoder.decode(data,"UTF-8");
                // replaceAll rewrites every occurrence of _state, in keys and values alike. A
                // field named _state therefore becomes state and binds to the property read by
                // getState below.
                data=data.replaceAll("_state","state");
                LOGGER.info("添加: "+data);
                list = JSONArray.parseArray(data,Trantype.class);
                if(list != null && list.size()>0){
                    // Rows are handled in array order. Added rows get a creation time and
                    // datastatus 0 before insert, and modified rows go to updateById. Rows with
                    // any other state, or none, are skipped.
                    for (int i = 0 ; i< list.size(); i++){
                        if ("added".equals(list.get(i).getState())) {
                            list.get(i).setCreatedate(DateUtils.formatTimeLong(new Date()));
                            list.get(i).setDatastatus("0");
                            trantypeServiceImpl.insert(list.get(i));
                        } else if ("modified".equals(list.get(i).getState())){
                            trantypeServiceImpl.updateById(list.get(i));
                        }
                    }
                }
            }
        } catch(Exception e){
            // The first failing row ends the loop and answers WC01. Rows before it have already
            // been passed to insert or updateById.
            LOGGER.error(e.getMessage());
            rspMsg.setRspcode("WC01");
            rspMsg.setRspmsg("系统异常");
            return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
        }
        rspMsg.setRspcode("00");
        rspMsg.setRspmsg("操作成功");
        return JSON.toJSONStringWithDateFormat(rspMsg, "yyyy-MM-dd HH:mm:ss");
    }

    @RequestMapping("/addTrantype")
    public String addTrantype(){
        return null;
    }
    @RequestMapping("/editTrantype")
    public String editTrantype(){
        return null;
    }

    @RequestMapping("/delTrantype")
    public String delTrantype() {
        return null;
    }

    /**
     * Accepts only an identifier: a letter or underscore, then letters, digits or underscores,
     * matched against the whole string. For example, createdate passes, while "name desc", "id;x"
     * and null all return null.
     */
    private static String sortFieldOrNull(String sortField) {
        if (sortField != null && sortField.matches("[A-Za-z_][A-Za-z0-9_]*")) {
            return sortField;
        }
        return null;
    }

    /**
     * Accepts asc or desc in any case and returns it unchanged, so DESC stays DESC. Null and every
     * other value give null, since equalsIgnoreCase(null) is false.
     */
    private static String sortOrderOrNull(String sortOrder) {
        if ("asc".equalsIgnoreCase(sortOrder) || "desc".equalsIgnoreCase(sortOrder)) {
            return sortOrder;
        }
        return null;
    }
}
