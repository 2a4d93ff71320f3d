/*
 * Serves two HTTP endpoints under /HisTxn that read the transaction journal through HisTxnService,
 * returning either a JSON page with totals or an .xls download. Filters arrive as URL-encoded JSON
 * in submitData; each is passed through StringUtils.format, parsed into a Txnjnl, and then given
 * its agentno from the HTTP session. Unlike DayTxnController, both endpoints turn the submitted
 * datestart and dateend strings into startdate and enddate with DateUtils.GetLongDate, and the
 * list endpoint takes no sort settings. Amounts, card numbers and fees are reformatted before
 * being sent.
 */
package com.talnevel.upos.Riskmanage.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Riskmanage.domain.Txnjnl;
import com.talnevel.upos.Riskmanage.service.HisTxnService;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.util.DateUtils;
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
@RequestMapping("/HisTxn")
public class HisTxnController {
	private static final Logger LOGGER=LogUtils.ReceiveLog();
	@Autowired
	HisTxnService hisTxnService;
	
    @ResponseBody
    @RequestMapping("/getHisTxnList")
	public String getTxnjnlList(HttpServletRequest request, HttpServletResponse response) {
		String rspRelt = "";
		// Created outside the try, so a missing submitData leaves an empty filter to which only
		// paging and agentno are added.
		Txnjnl record = new Txnjnl();
		try {
			String key = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			if (key != null) {
				key = URLDecoder.decode(key, "UTF-8");
				key = StringUtils.format(key);
				record = JSONObject.parseObject(key, Txnjnl.class);
				// Dates are converted only when present and non-empty; otherwise startdate and
				// enddate keep whatever the parsed JSON gave them.
				if (record.getDatestart() != null && !"".equals(record.getDatestart())) {
					record.setStartdate(DateUtils.GetLongDate(record.getDatestart()));
				}
				if (record.getDateend() != null && !"".equals(record.getDateend())) {
					record.setEnddate(DateUtils.GetLongDate(record.getDateend()));
				}
				LOGGER.info(record.getStartdate()+"--"+record.getEnddate());
			}
			record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
			record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
			// Applied last so the session value replaces any agentno in the JSON. A missing
			// attribute becomes the text "null".
			record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
			ResponeData<Txnjnl> list = hisTxnService.selectTxnjnl(record);
			LOGGER.info(list.getSum()+"--"+list.getNum());
			// Formats each row in place, skipping null or empty values; fee goes through
			// TxnamtShow like the amount.
			for(Txnjnl txn:list.getData()) {
		    	if(txn.getTxnamt() != null && !"".equals(txn.getTxnamt())) {
		    		txn.setTxnamt(StringUtils.TxnamtShow(txn.getTxnamt()));
		    	}
		    	if(txn.getCrdno() != null && !"".equals(txn.getCrdno())) {
		    		txn.setCrdno(StringUtils.CardShow(txn.getCrdno()));
		    	}
		    	if(txn.getFee() != null && !"".equals(txn.getFee())) {
		    		txn.setFee(StringUtils.TxnamtShow(txn.getFee()));
		    	}
			}
			rspRelt = JSON.toJSONString(list);
			return rspRelt;
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			e.printStackTrace();
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return e.getMessage();
		}
	}
    
    
    @ResponseBody
    @RequestMapping("/ExportExcel")
    public void ExportExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	ServletOutputStream outputStream = response.getOutputStream();
    	String fname ="历史交易明细";
    	response.reset();
        fname = ExcelUtils.processFileName(request, fname);
        response.setHeader("Cache-Control", "private");
        response.setHeader("Pragma", "private");
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setHeader("Content-Type", "application/force-download");
        response.setHeader("Content-disposition", "attachment;filename=" + (fname + ".xls"));
        String json = request.getParameter("columns");
        // Column definitions from the columns parameter, parsed as Hashtable entries and handed to
        // ExportTable with the rows.
        List<Hashtable> columns = JSONArray.parseArray(json, Hashtable.class);
        String submitData = request.getParameter("submitData");
        Txnjnl record = new Txnjnl();
        if (submitData != null) {
            submitData = URLDecoder.decode(submitData, "UTF-8");
            submitData = StringUtils.format(submitData);
            record = JSONObject.parseObject(submitData, Txnjnl.class);
            // Same date conversion as the list endpoint, so an export passes the same bounds as
            // the list query for the same submitted filter.
            if (record.getDatestart() != null && !"".equals(record.getDatestart())) {
            	record.setStartdate(DateUtils.GetLongDate(record.getDatestart()));
			}
			if (record.getDateend() != null && !"".equals(record.getDateend())) {
				record.setEnddate(DateUtils.GetLongDate(record.getDateend()));
			}
		}
        record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
        List<Map<String, String>> list = hisTxnService.ExportExcelTxnjnl(record);
        // Row maps are keyed by upper-case column names and receive the same formatting as the
        // list rows.
        for(Map<String, String> txn:list) {
	    	if(txn.get("TXNAMT") != null && !"".equals(txn.get("TXNAMT"))) {
	    		txn.put("TXNAMT", StringUtils.TxnamtShow(txn.get("TXNAMT")));
	    	}
	    	if(txn.get("CRDNO") != null && !"".equals(txn.get("CRDNO"))) {
	    		txn.put("CRDNO", StringUtils.CardShow(txn.get("CRDNO")));
	    	}
	    	if(txn.get("FEE") != null && !"".equals(txn.get("FEE"))) {
	    		txn.put("FEE", StringUtils.TxnamtShow(txn.get("FEE")));
	    	}
		}
        // An export failure answers 500, and the stream is closed in finally in every case.
        try {
            (new ExcelUtils2()).ExportTable(outputStream, list, columns);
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
