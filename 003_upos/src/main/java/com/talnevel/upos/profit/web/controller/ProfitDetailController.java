/*
 * Serves an agent's profit-detail data as paged JSON and as an Excel download, in two variants
 * each. Every handler turns a URL-decoded JSON filter into a ProfitStatistics record, rewrites its
 * start and end dates through DateUtils, and limits the query to the session's "agentno". The
 * record then goes to ProfitDetailService. The "2" handlers also set an agentid and call the
 * service's *2 methods. List handlers merge a Count totals row into the ResponeData, defaulting to
 * "0.00". Export handlers write the ExcelUtils2 table text to the servlet output stream as an .xls
 * attachment.
 */
package com.talnevel.upos.profit.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.ExcelUtils2;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;
import com.talnevel.upos.profit.domain.Count;
import com.talnevel.upos.profit.domain.ProfitStatistics;
import com.talnevel.upos.profit.service.ProfitDetailService;

import java.io.OutputStream;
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

/**
 * Keeps no per-request state in fields: the only shared members are the logger and the injected
 * service, so concurrent requests do not interfere here.
 */
@Controller
@RequestMapping("/profitDetail")
public class ProfitDetailController {

    /**
     * Used only by the two JSON handlers, for the normalized date range and for error messages.
     */
    private static final Logger LOGGER = LogUtils.ReceiveLog();

    /**
     * Every data query goes through this service; the "2" handlers call selectList2,
     * queryProfitCountTotal2 and getProfitDetailMap2 instead of the plain methods.
     */
    @Autowired
    ProfitDetailService profitDetailService;

    /**
     * Returns one page of rows plus five summary totals as a JSON string; the rows come from
     * selectList and the totals from queryProfitCountTotal, both given the same filled record.
     */
    @ResponseBody
    @RequestMapping("/getProfitDetailList")
    public String getProfitdetailList(HttpServletRequest request, HttpServletResponse response) {
        String rspRelt = "";
        try {
            // Stays empty when "key" is absent, so then only the paging bounds and agent number
            // reach the query.
            ProfitStatistics record = new ProfitStatistics();//查询条件
            String key = request.getParameter("key");
            String pageIndex = request.getParameter("pageIndex");//页码
            String pageSize = request.getParameter("pageSize");//查询数量
            ResponeData<ProfitStatistics> list = new ResponeData<>();//返回参数
            //---------------------解析查询条件--------------------
            if(key!=null){
                // The decode must come before StringUtils.format and the fastjson parse, because
                // the client sends the filter JSON URL-encoded.
                key =URLDecoder.decode(key, "UTF-8");
                key = StringUtils.format(key);
            	record = JSONObject.parseObject(key,ProfitStatistics.class);
            	// A blank or missing start date skips all start-date handling and leaves the field
            	// as the client sent it.
            	if(record.getDatestart()!= null && !"".equals(record.getDatestart())){
            		String datestart = DateUtils.GetDate(record.getDatestart());
                	// Only the first seven characters are checked, as a yyyy-MM month. A start
                	// date shorter than seven characters makes substring throw, and the catch
                	// block turns that into a 500 response.
                	if(DateUtils.isThisTime(record.getDatestart().substring(0, 7),"yyyy-MM")){
                		//无数据，返回
                		 list.setTradeProfitPool("0.00");
                		 list.setCashbackProfitPool("0.00");
                		 list.setProfitTotalPool("0.00");
                		 list.setTradeAmountPool("0.00");
                		 list.setTradeCountPool("0.00");
                		 return JSON.toJSONString(list);
                	}
                	// The GetDate form is computed before the check but is stored only on this
                	// path, after the early return has been ruled out.
                	record.setDatestart(datestart);
            	}
            	// The end date does not trigger an early return. It is either replaced by
            	// getBeforeLastMonthdate or stored in its GetDate form.
            	if(record.getDateend()!= null && !"".equals(record.getDateend())){
        			String dateend =  DateUtils.GetDate(record.getDateend());
        			if(DateUtils.isThisTime(record.getDateend().substring(0, 7),"yyyy-MM")){
        				record.setDateend(DateUtils.getBeforeLastMonthdate());
        			}else{
        				record.setDateend(dateend);
        			}
        		}
            	LOGGER.info(record.getDatestart()+"------"+record.getDateend());
            }
            // 开始行索引，结束行索引
            record.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
            record.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));

            //---------------------------------------------------
            record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
            //获取数据
            list = profitDetailService.selectList(record);
            Count count  = profitDetailService.queryProfitCountTotal(record);
            // Each total is copied only when it is non-null and non-empty; otherwise the value
            // already in the returned list is kept.
            if(count != null){
                   if(count.getTradeprofitpool() != null && !"".equals(count.getTradeprofitpool())){
                 	  list.setTradeProfitPool(count.getTradeprofitpool());
                   }
                   if(count.getCashbackprofitpool() != null && !"".equals(count.getCashbackprofitpool())){
                 	  list.setCashbackProfitPool(count.getCashbackprofitpool());
                   }
                   if(count.getProfittotalpool() != null && !"".equals(count.getProfittotalpool())){
                 	  list.setProfitTotalPool(count.getProfittotalpool());
                   }
                   if(count.getTradeamountpool() != null && !"".equals(count.getTradeamountpool())){
                 	  list.setTradeAmountPool(count.getTradeamountpool());
                   }
                   if(count.getTradecountpool() != null && !"".equals(count.getTradecountpool())){
                 	  list.setTradeCountPool(count.getTradecountpool());
                   }
           }else{
        	   // With no totals row at all, all five totals are forced to "0.00".
        	   list.setTradeProfitPool("0.00");
          		 list.setCashbackProfitPool("0.00");
          		 list.setProfitTotalPool("0.00");
          		 list.setTradeAmountPool("0.00");
          		 list.setTradeCountPool("0.00");
           }
            rspRelt = JSON.toJSONString(list);
        } catch (Exception e) {
            // On any failure the status is set to 500 and the exception message becomes the
            // response body, instead of JSON.
            LOGGER.error(e.getMessage());
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            rspRelt = e.getMessage();
        }
        return rspRelt;
    }

    /**
     * Same flow as getProfitdetailList, but the record also carries an agentid, and the rows and
     * totals come from selectList2 and queryProfitCountTotal2.
     */
    @ResponseBody
    @RequestMapping("/getProfitDetailList2")
    public String getProfitdetailList2(HttpServletRequest request, HttpServletResponse response) {
        String rspRelt = "";
        try {
            ProfitStatistics record = new ProfitStatistics();//查询条件
            String key = request.getParameter("key");
            String pageIndex = request.getParameter("pageIndex");//页码
            String pageSize = request.getParameter("pageSize");//查询数量
            ResponeData<ProfitStatistics> list = new ResponeData<>();//返回参数
            //---------------------解析查询条件--------------------
            if(key!=null){
                key =URLDecoder.decode(key, "UTF-8");
                key = StringUtils.format(key);
            	record = JSONObject.parseObject(key,ProfitStatistics.class);
            	if(record.getDatestart()!= null && !"".equals(record.getDatestart())){
            		String datestart = DateUtils.GetDate(record.getDatestart());
                	if(DateUtils.isThisTime(record.getDatestart().substring(0, 7),"yyyy-MM")){
                		//无数据，返回
                		 list.setTradeProfitPool("0.00");
                		 list.setCashbackProfitPool("0.00");
                		 list.setProfitTotalPool("0.00");
                		 list.setTradeAmountPool("0.00");
                		 list.setTradeCountPool("0.00");
                		 return JSON.toJSONString(list);
                	}
                	record.setDatestart(datestart);
            	}
            	if(record.getDateend()!= null && !"".equals(record.getDateend())){
        			String dateend =  DateUtils.GetDate(record.getDateend());
        			if(DateUtils.isThisTime(record.getDateend().substring(0, 7),"yyyy-MM")){
        				record.setDateend(DateUtils.getBeforeLastMonthdate());
        			}else{
        				record.setDateend(dateend);
        			}
        		}
            	LOGGER.info(record.getDatestart()+"------"+record.getDateend());
            }
            // 开始行索引，结束行索引
            record.setStartindex(String.valueOf(Integer.parseInt(pageIndex)*Integer.parseInt(pageSize)+1));
            record.setEndindex(String.valueOf((Integer.parseInt(pageIndex)+1)*Integer.parseInt(pageSize)));

            //---------------------------------------------------
            record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
            // The agentid is the agent number with every "AGT" removed, e.g. "AGT1024" becomes
            // "1024".
            record.setAgentid(String.valueOf(request.getSession().getAttribute("agentno")).replace("AGT", ""));
            //获取数据
            list = profitDetailService.selectList2(record);
            Count count  = profitDetailService.queryProfitCountTotal2(record);
            if(count != null){
                   if(count.getTradeprofitpool() != null && !"".equals(count.getTradeprofitpool())){
                 	  list.setTradeProfitPool(count.getTradeprofitpool());
                   }
                   if(count.getCashbackprofitpool() != null && !"".equals(count.getCashbackprofitpool())){
                 	  list.setCashbackProfitPool(count.getCashbackprofitpool());
                   }
                   if(count.getProfittotalpool() != null && !"".equals(count.getProfittotalpool())){
                 	  list.setProfitTotalPool(count.getProfittotalpool());
                   }
                   if(count.getTradeamountpool() != null && !"".equals(count.getTradeamountpool())){
                 	  list.setTradeAmountPool(count.getTradeamountpool());
                   }
                   if(count.getTradecountpool() != null && !"".equals(count.getTradecountpool())){
                 	  list.setTradeCountPool(count.getTradecountpool());
                   }
           }else{
        	   list.setTradeProfitPool("0.00");
          		 list.setCashbackProfitPool("0.00");
          		 list.setProfitTotalPool("0.00");
          		 list.setTradeAmountPool("0.00");
          		 list.setTradeCountPool("0.00");
           }
            rspRelt = JSON.toJSONString(list);
        } catch (Exception e) {
            LOGGER.error(e.getMessage());
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
            rspRelt = e.getMessage();
        }
        return rspRelt;
    }

    /**
     * Streams the whole filtered result, with no paging bounds set, as an .xls attachment whose
     * columns are described by the "columns" request parameter.
     */
    @ResponseBody
    @RequestMapping("/getProfitDetailMap")
    public void getProfitDetailMap(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	ServletOutputStream outputStream = response.getOutputStream();
    	String fname="分润息表" ;
        // reset clears any status and headers set earlier, so every header must be set after this
        // call; the stream fetched above is still the one written to.
        response.reset();
        fname =ExcelUtils.processFileName(request,fname);
        response.setHeader("Cache-Control", "private");
        response.setHeader("Pragma", "private");
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        // This replaces the Content-Type set on the line above, so the browser treats the body as
        // a download.
        response.setHeader("Content-Type","application/force-download");// 设置按附件形式处理
        response.setHeader("Content-disposition", "attachment;filename=" + fname + ".xls");
        String json = request.getParameter("columns");//请求参数
        // "columns" must be a JSON array of objects; each object becomes a Hashtable that
        // ExcelUtils2.ExportTable uses to lay out the table.
        List<Hashtable> columns = JSONArray.parseArray(json ,Hashtable.class);
        String submitData = request.getParameter("submitData");
        ProfitStatistics record = new ProfitStatistics();//查询条件
        if(submitData!=null){
        	submitData =URLDecoder.decode(submitData, "UTF-8");
        	submitData = StringUtils.format(submitData);
        	record = JSONObject.parseObject(submitData,ProfitStatistics.class);
        	if(record.getDatestart()!= null && !"".equals(record.getDatestart())){
        		String datestart =  DateUtils.GetDate(record.getDatestart());
        		// Unlike the list handlers, a start date passing this check does not stop the
        		// export; it only sets tradetype to "9" and the query still runs.
        		if(DateUtils.isThisTime(record.getDatestart().substring(0, 7),"yyyy-MM")){
        			record.setTradetype("9");
        		}
        		record.setDatestart(datestart);
        	}
        	if(record.getDateend()!= null && !"".equals(record.getDateend())){
        		String dateend =  DateUtils.GetDate(record.getDateend());
        		if(DateUtils.isThisTime(record.getDateend().substring(0, 7),"yyyy-MM")){
        			record.setDateend(DateUtils.getBeforeLastMonthdate());
        		}else{
        			record.setDateend(dateend);
        		}
        	}
        }
        // This runs even when "submitData" is absent, so an unfiltered export is still limited to
        // the session's agent number.
        record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
        try {
             List<Map<String, String>> list = profitDetailService.getProfitDetailMap(record);
             // ExportTable returns text, which is encoded as UTF-8 to match the charset in the
             // content type.
             outputStream.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));
             outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }

    /**
     * Export counterpart of getProfitdetailList2: it sets agentid in the same way and reads its
     * rows from getProfitDetailMap2.
     */
    @ResponseBody
    @RequestMapping("/getProfitDetailMap2")
    public void getProfitDetailMap2(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	ServletOutputStream outputStream = response.getOutputStream();
    	String fname="分润息表" ;
        response.reset();
        fname =ExcelUtils.processFileName(request,fname);
        response.setHeader("Cache-Control", "private");
        response.setHeader("Pragma", "private");
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setHeader("Content-Type","application/force-download");// 设置按附件形式处理
        response.setHeader("Content-disposition", "attachment;filename=" + fname + ".xls");
        String json = request.getParameter("columns");//请求参数
        List<Hashtable> columns = JSONArray.parseArray(json ,Hashtable.class);
        String submitData = request.getParameter("submitData");
        ProfitStatistics record = new ProfitStatistics();//查询条件
        if(submitData!=null){
        	submitData =URLDecoder.decode(submitData, "UTF-8");
        	submitData = StringUtils.format(submitData);
        	record = JSONObject.parseObject(submitData,ProfitStatistics.class);
        	if(record.getDatestart()!= null && !"".equals(record.getDatestart())){
        		String datestart =  DateUtils.GetDate(record.getDatestart());
        		if(DateUtils.isThisTime(record.getDatestart().substring(0, 7),"yyyy-MM")){
        			record.setTradetype("9");
        		}
        		record.setDatestart(datestart);
        	}
        	if(record.getDateend()!= null && !"".equals(record.getDateend())){
        		String dateend =  DateUtils.GetDate(record.getDateend());
        		if(DateUtils.isThisTime(record.getDateend().substring(0, 7),"yyyy-MM")){
        			record.setDateend(DateUtils.getBeforeLastMonthdate());
        		}else{
        			record.setDateend(dateend);
        		}
        	}
        }
        record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
        // Same stripping of "AGT" as in getProfitdetailList2, so the list and export of this
        // variant filter on the same agentid.
        record.setAgentid(String.valueOf(request.getSession().getAttribute("agentno")).replace("AGT", ""));
        try {
             List<Map<String, String>> list = profitDetailService.getProfitDetailMap2(record);
             outputStream.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));
             outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
            response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
        } finally {
            if (outputStream != null) {
                outputStream.close();
            }
        }
    }
}
