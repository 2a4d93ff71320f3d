/*
 * Serves the paged Payagency list as JSON under /Payagency. getPayagencyList turns the optional
 * key parameter into a Payagency filter, forces the session's agentno onto it and adds paging
 * bounds. It then fills one ResponeData with the total count, the sum and the current page, using
 * three service calls on that same record. Failures are logged, and the exception message is
 * returned as the body.
 */
package com.talnevel.upos.Pay.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Pay.domain.Payagency;
import com.talnevel.upos.Pay.service.IPayagencyService;
import com.talnevel.upos.common.domain.ResponeData;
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
@RequestMapping("/Payagency")
public class PayagencyController {
    private static final Logger LOGGER = LogUtils.ReceiveLog();

    @Autowired
    IPayagencyService payagencyServiceImpl;

    @ResponseBody
    @RequestMapping(value = "/getPayagencyList")
    public String getPayagencyList(HttpServletRequest request) {
        String rspRelt = "";
        try {
            Payagency record = new Payagency();
            String key = request.getParameter("key");
            String pageIndex = request.getParameter("pageIndex");
            String pageSize = request.getParameter("pageSize");
            if (key != null) {
                // getParameter has already decoded the query string once; this decodes the value a
                // second time before it is parsed as JSON.
                key = URLDecoder.decode(key, "UTF-8");
                key = StringUtils.format(key);
                record = JSONObject.parseObject(key, Payagency.class);
            }
            // This is set after parsing, so an agentno sent inside key is always replaced by the
            // session's. With no session attribute, String.valueOf yields the text "null".
            record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
            // The paging bounds come from pageIndex and pageSize, either of which may be null
            // here.
            record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
            record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
            ResponeData<Payagency> list = new ResponeData<Payagency>();
            list.setTotal(payagencyServiceImpl.selectTotal(record));
            list.setSum(payagencyServiceImpl.selectSum(record));
            list.setData(payagencyServiceImpl.selectList(record));
            rspRelt = JSON.toJSONString(list);
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }

    @RequestMapping("/editPayagency")
    public String editPayagency() {
        return null;

    }

}
