/*
 * Handles SIM card records under /sim: batch import from an uploaded Excel 2003 sheet, a paged
 * query, export of a filtered set as a downloadable .xls, deletion and a change of payment state,
 * all delegating to SimService. Import reads batch attributes from submitData and rows from a
 * multipart part named file, stamps the batch with a number built from the current time, and
 * passes both to AddSim. Query and export share the same filter handling. They URL-decode
 * submitData, pass it through StringUtils.format, parse a Siminfo, and rewrite its non-empty date
 * fields with DateUtils.GetmaxDate.
 */
package com.talnevel.upos.Stock.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Stock.domain.Siminfo;
import com.talnevel.upos.Stock.domain.Simlist;
import com.talnevel.upos.Stock.service.SimService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.ExcelUtils2;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.util.Date;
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

/*
 * SIM卡信息管理
 */
@Controller
@RequestMapping("/sim")
public class SimController {
    /**
     * Shared by the handlers to log requests and caught exceptions.
     */
    private static final Logger LOGGER = LogUtils.ReceiveLog();
    @Autowired
    private SimService simService;

    /**
     * Needs a multipart request: the cast throws ClassCastException otherwise, and a request
     * without a file part leaves file null. The reply code is 00 whenever AddSim returns, even
     * when it reports a problem; only the message then differs.
     */
    @ResponseBody
    @RequestMapping("/addsimlist")
    public String AddSimList(String submitData, HttpServletRequest request) throws IOException {
        // Re-reads the Latin-1-decoded characters as bytes and decodes them as UTF-8 so Chinese
        // batch fields survive.
        String data=new String(submitData.getBytes("iso-8859-1"),"utf-8");//防止乱码
        LOGGER.info("SIM卡入库"+data);
        ResponeMsg rspMsg = new ResponeMsg();
        Simlist simlist= JSON.parseObject(data,Simlist.class);//入库信息
        // The batch number comes from the current time via DateUtils.formatTimeLong, tagging every
        // row of this import with the moment it was made.
        simlist.setBatno(DateUtils.formatTimeLong(new Date()));
        // Dates are rewritten only when a value was supplied, so GetmaxDate never receives null.
        if(simlist.getEntdat()!=null&&simlist.getEntdat()!=""){
            simlist.setEntdat(DateUtils.GetmaxDate(simlist.getEntdat()));
        }
        if(simlist.getMatdate()!=null&&simlist.getMatdate()!=""){
            simlist.setMatdate(DateUtils.GetmaxDate(simlist.getMatdate()));
        }
        MultipartHttpServletRequest mRequest = (MultipartHttpServletRequest) request;//将request变成多部分request
        MultipartFile file = mRequest.getFile("file");//获取file
        InputStream inputStream = file.getInputStream();
        String filename = file.getOriginalFilename();//获取文件名称
        // The extension is whatever follows the last dot and is compared case-sensitively.
        // report.xls passes, while report.XLS and report.xlsx get code 01; a name without a dot is
        // compared whole.
        String[] parts = filename.split("[.]");
        if (parts[parts.length-1].equals("xls")){
            List<Map<String, ?>> list;
            try {
                list = ExcelUtils.readExcel(inputStream);
            } finally {
                inputStream.close();
            }
            try {
                Map<String ,String> resp = simService.AddSim(list,simlist);

                rspMsg.setRspcode("00");
                // AddSim answers through a map: num equal to "0" gives the fixed success text,
                // while any other value shows the service's rspRelt message instead.
                if("0".equals(resp.get("num"))){
                    rspMsg.setRspmsg("导入成功");
                }else{
                    rspMsg.setRspmsg(resp.get("rspRelt"));
                }

            } catch (Exception e) {
                // Any exception from AddSim is reported as an unusable SIM number, whatever its
                // actual cause.
                rspMsg.setRspcode("99");
                rspMsg.setRspmsg("SIM卡号不可用!");
                LOGGER.error(e.getMessage());
            }
        }else{
            // Rejected files are never parsed, but their stream is still closed here.
            rspMsg.setRspcode("01");
            rspMsg.setRspmsg("文件格式错误,仅支持Ecxel 2003文件");
            inputStream.close();
        }
        return JSON.toJSONString(rspMsg);
    }

    /**
     * Paged SIM query; the page bounds come from StringUtils.GetPagesStart and GetPagesEnd, and
     * the result is serialized without an explicit date format. Exceptions are logged and their
     * message returned as the body.
     */
    @ResponseBody
    @RequestMapping("/SelectSim")
    public String SelectSim(HttpServletRequest request) {
        LOGGER.info("获取SIM卡信息");
        String rspRelt = "";
        try {
            Siminfo siminfo = new Siminfo();
            String key = request.getParameter("submitData");
            String pageIndex = request.getParameter("pageIndex");
            String pageSize = request.getParameter("pageSize");
            String sortField = request.getParameter("sortField");
            String sortOrder = request.getParameter("sortOrder");
            if (key != null) {
                key = URLDecoder.decode(key, "UTF-8");
                key = StringUtils.format(key);
                siminfo = JSONObject.parseObject(key, Siminfo.class);
                // Only non-empty dates are passed to GetmaxDate; null or empty ones stay as
                // parsed.
                if(siminfo.getEntdat()!=null&&!"".equals(siminfo.getEntdat())){
                    siminfo.setEntdat(DateUtils.GetmaxDate(siminfo.getEntdat()));
                }
                if(siminfo.getExtdat()!=null&&!"".equals(siminfo.getExtdat())){
                    siminfo.setExtdat(DateUtils.GetmaxDate(siminfo.getExtdat()));
                }
            }
            // Paging is applied whether or not a filter was sent, so an absent filter still yields
            // one page.
            siminfo.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
            siminfo.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
            siminfo.setSortfield(sortField);
            siminfo.setSortorder(sortOrder);
            ResponeData<Siminfo> list = simService.SelectSim(siminfo);
            rspRelt = JSON.toJSONString(list);
            return rspRelt;
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            return e.getMessage();
        }
    }

    /**
     * Writes the records matching submitData as an .xls download. The columns parameter is a JSON
     * array parsed into Hashtables and handed to ExportTable together with the rows.
     */
    @ResponseBody
    @RequestMapping("/exportExcel")
    public void exportExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
        // The stream is taken before reset; reset clears headers and buffered output but leaves
        // the stream usable for the body written later.
        final OutputStream os = response.getOutputStream();
        String fname = "SIM信息表";
        response.reset();
        // The display name is passed through ExcelUtils.processFileName together with the request
        // before it is placed in Content-disposition.
        fname = ExcelUtils.processFileName(request, fname);
        response.setHeader("Cache-Control", "private");
        response.setHeader("Pragma", "private");
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setHeader("Content-Type", "application/force-download");
        // attachment makes the browser save the body as a file named after fname with an .xls
        // suffix.
        response.setHeader("Content-disposition", "attachment;filename=" + fname + ".xls");
        String json = request.getParameter("columns");
        List<Hashtable> columns = JSONArray.parseArray(json, Hashtable.class);
        String submitData = request.getParameter("submitData");
        Siminfo siminfo = new Siminfo();
        if (submitData != null) {
            submitData = URLDecoder.decode(submitData, "UTF-8");
            submitData = StringUtils.format(submitData);
            siminfo = JSONObject.parseObject(submitData, Siminfo.class);
            if(siminfo.getEntdat()!=null&&!"".equals(siminfo.getEntdat())){
                siminfo.setEntdat(DateUtils.GetmaxDate(siminfo.getEntdat()));
            }
            if(siminfo.getExtdat()!=null&&!"".equals(siminfo.getExtdat())){
                siminfo.setExtdat(DateUtils.GetmaxDate(siminfo.getExtdat()));
            }

        }
        // No start or end index is set on siminfo here, unlike SelectSim.
        List<Map<String, String>> list = simService.selectSimMap(siminfo);
        try {
            // ExportTable returns the sheet as text, and its UTF-8 bytes become the response body.
            // A failure is printed to standard error and not rethrown, so the client gets whatever
            // had been written.
            os.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                os.close();
            }
        }
    }
    /**
     * Deletes one SIM by id: 00 when the service reports an affected row, 01 for none, 99 on
     * exception.
     */
    @ResponseBody
    @RequestMapping("/DeleteSim")
    public String DeleteSim(String id) {
        LOGGER.info("删除SIM卡："+id);
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            int count=simService.DeleteSim(id);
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
     * Changes the payment state of the SIM given by id according to action. The service returns no
     * count, so the reply is 00 whenever the call does not throw.
     */
    @ResponseBody
    @RequestMapping("/UpdatePay")
    public String updatepay(String id,String action) {
        LOGGER.info("修改付费状态："+id);
        ResponeMsg rspMsg = new ResponeMsg();
        try {
            simService.UpdatePay(id,action);
                rspMsg.setRspcode("00");
                rspMsg.setRspmsg("修改成功");
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            rspMsg.setRspcode("99");
            rspMsg.setRspmsg("系统异常");
        }
        return JSON.toJSONString(rspMsg);
    }
}
