/*
 * Serves two HTTP endpoints under /DayTxn that read the transaction journal through DayTxnService:
 * one returns a page of records with totals as JSON, and the other streams the matching records as
 * an .xls download. Both build their Txnjnl filter the same way: they URL-decode the submitData
 * parameter, pass it through StringUtils.format, parse it as JSON, and then overwrite its agentno
 * with the session value. Both reformat amount, card number and fee values with StringUtils
 * helpers before anything is sent.
 */
package com.talnevel.upos.Riskmanage.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Riskmanage.domain.Txnjnl;
import com.talnevel.upos.Riskmanage.service.DayTxnService;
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
@RequestMapping("/DayTxn")
public class DayTxnController {
	private static final Logger LOGGER=LogUtils.ReceiveLog();
	@Autowired
	DayTxnService dayTxnService;
	
    @ResponseBody
    @RequestMapping("/getDayTxnList")
	public String getTxnjnlList(HttpServletRequest request, HttpServletResponse response) {
		String rspRelt = "";
		try {
			Txnjnl record = new Txnjnl();
			String key = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			String sortField = request.getParameter("sortField");
			String sortOrder = request.getParameter("sortOrder");
			// Without submitData the record stays an empty Txnjnl, so only paging, sorting and
			// agentno reach the query.
			if (key != null) {
				key = URLDecoder.decode(key, "UTF-8");
				key = StringUtils.format(key);
				record = JSONObject.parseObject(key, Txnjnl.class);
			}
			record.setStartindex(StringUtils.GetPagesStart(pageIndex, pageSize));
			record.setEndindex(StringUtils.GetPagesEnd(pageIndex, pageSize));
			record.setSortfield(sortField);
			record.setSortorder(sortOrder);
			// Set after parsing so it replaces any agentno in the submitted JSON. String.valueOf
			// turns a missing session attribute into the text "null" rather than a null value.
			record.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
			// A failure while querying or formatting is printed and answers 500 with the initial
			// empty string.
			try {
				ResponeData<Txnjnl> list = dayTxnService.selectTxnjnl(record);
				
				LOGGER.info(list.getSum()+"--"+list.getNum());
				// Rows are changed in place. Only values that are neither null nor empty go to
				// TxnamtShow or CardShow, and TxnamtShow is used for both the amount and the fee.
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
				// The whole ResponeData is serialized, so the page travels together with total,
				// sum, num and counterfee.
				rspRelt = JSON.toJSONString(list);
				return rspRelt;
			} catch (Exception e) {
				e.printStackTrace();
				response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			}
			return rspRelt;
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			response.setStatus(HttpServletResponse.SC_INTERNAL_SERVER_ERROR);
			return e.getMessage();
		}
	}
    
    @ResponseBody
    @RequestMapping("/ExportExcel")
    public void ExportExcel(HttpServletRequest request, HttpServletResponse response) throws Exception {
    	ServletOutputStream outputStream = response.getOutputStream();
    	String fname ="当日交易明细";
    	response.reset();
        fname = ExcelUtils.processFileName(request, fname);
        response.setHeader("Cache-Control", "private");
        response.setHeader("Pragma", "private");
        response.setContentType("application/vnd.ms-excel;charset=utf-8");
        response.setHeader("Content-Type", "application/force-download");
        response.setHeader("Content-disposition", "attachment;filename=" + (fname + ".xls"));
        String json = request.getParameter("columns");
        // The columns parameter is a JSON array whose entries, parsed as Hashtable objects, are
        // handed to ExportTable along with the rows.
        List<Hashtable> columns = JSONArray.parseArray(json, Hashtable.class);
        String submitData = request.getParameter("submitData");
        Txnjnl txnjnl = new Txnjnl();
        if (submitData != null) {
            submitData = URLDecoder.decode(submitData, "UTF-8");
            submitData = StringUtils.format(submitData);
            txnjnl = JSONObject.parseObject(submitData, Txnjnl.class);
		}

        txnjnl.setAgentno(String.valueOf(request.getSession().getAttribute("agentno")));
        // Unlike the list endpoint, no page indexes or sort settings are set, so the query gets
        // only the submitted filter and agentno.
        List<Map<String, String>> list = dayTxnService.ExportExcelTxnjnl(txnjnl);
        // Export rows are maps keyed by upper-case column names, and they get the same amount,
        // card and fee formatting as the list rows.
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
