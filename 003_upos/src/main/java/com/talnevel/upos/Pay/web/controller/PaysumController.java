/*
 * Backs the /paysum pages: a paged JSON query and an Excel export of the same data. Both endpoints
 * build a Paysum filter from a URL-encoded JSON parameter, key or submitData. They then overwrite
 * its agentno with the session value, so results are limited to the logged-in agent. The list
 * endpoint adds paging bounds and returns the count, the sum and the page rows. The export sets no
 * paging, asks the service for map rows and renders them through ExcelUtils2 with the column list
 * posted by the client.
 */
package com.talnevel.upos.Pay.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Pay.domain.Paysum;
import com.talnevel.upos.Pay.service.IPaysumService;
import com.talnevel.upos.common.domain.ResponeData;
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
@RequestMapping("/paysum")
public class PaysumController {
    private static final Logger LOGGER = LogUtils.ReceiveLog();

    @Autowired
    IPaysumService paysumService;

    @ResponseBody
    @RequestMapping("/getPaysumList")
    public String getPaysumList(HttpServletRequest request) {
        String rspRelt = "";
        try {
            Paysum record = new Paysum();
            String key = request.getParameter("key");
            String pageIndex = request.getParameter("pageIndex");
            String pageSize = request.getParameter("pageSize");
            if (key != null) {
                key = URLDecoder.decode(key, "UTF-8");
                key = StringUtils.format(key);
                record = JSONObject.parseObject(key, Paysum.class);
            }
            // This runs after key is parsed, so the session agentno wins over any agentno in the
            // filter. An absent attribute becomes the string "null".
            record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
            record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
            record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
            LOGGER.info("清算查询 ，代理商编号：" + request.getSession().getAttribute("agentno"));
            ResponeData<Paysum> list = new ResponeData<>();
            // total and sum come from their own queries on the same filter, while data is limited
            // to the start and end index set above.
            list.setTotal(paysumService.selectTotal(record));
            list.setSum(paysumService.selectSum(record));
            list.setData(paysumService.selectList(record));
            rspRelt = JSON.toJSONString(list);
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }

    @RequestMapping("/editPaysum")
    public String editPaysum() {
        return null;
    }


    /**
     * 导出paysum数据为Excel
     */
    @ResponseBody
    @RequestMapping(value = "/getPaysumMap")
    public void getPaysumMap(HttpServletRequest request, HttpServletResponse response) throws Exception {
        ServletOutputStream out = response.getOutputStream();
        String fname = "清算信息表";
        // reset clears any headers, status or buffered output already on the response before the
        // download headers are set.
        response.reset();
        fname = ExcelUtils.processFileName(request, fname);
        response.setHeader("Cache-Control", "private");
        response.setHeader("Pragma", "private");
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        // setHeader replaces the Content-Type set by setContentType on the previous line, so the
        // response goes out as application/force-download.
        response.setHeader("Content-Type", "application/force-download");
        // The file name is the processed fixed name plus .xls. The content written below is the
        // text returned by ExportTable, encoded as UTF-8.
        response.setHeader("Content-disposition", "attachment;filename=" + fname + ".xls");
        String json = request.getParameter("columns");
        // columns is a JSON array of objects. Each object is read into a Hashtable and handed
        // unchanged to ExportTable.
        List<Hashtable> columns = JSONArray.parseArray(json, Hashtable.class);
        String submitData = request.getParameter("submitData");
        Paysum paysum = new Paysum();
        // Without submitData the filter stays empty apart from agentno, so only the agentno
        // restricts the query.
        if (submitData != null) {
            submitData = URLDecoder.decode(submitData, "UTF-8");
            submitData = StringUtils.format(submitData);
            paysum = JSONObject.parseObject(submitData, Paysum.class);
        }
        paysum.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
        ExcelUtils2 excel2 = new ExcelUtils2();
        String content = "";
        try {
            // The whole filtered result is exported, because unlike getPaysumList no start or end
            // index is set on this record.
            List<Map<String, String>> list = paysumService.getPaysumMap(paysum);
            content = excel2.ExportTable(list, columns);
            out.write(content.getBytes("UTF-8"));
            out.close();

        } catch (Exception e) {
            // Errors are printed and answer 500. By this point the download headers have
            // already been set.
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

}
