/*
 * A Spring MVC controller under /stock that pages, reads, updates and deletes stock records,
 * serves model and version lookup lists, imports stock from an uploaded .xls sheet and exports a
 * table download. Filters and records arrive as JSON in a submitData parameter and are parsed with
 * fastjson into a Stock (or a TerminalInfo for the export), handed to the shared StockService, and
 * the results are serialized back as JSON with dates formatted as yyyy-MM-dd HH:mm:ss. Delete,
 * update and import answer with a ResponeMsg whose code is 00 on success, 01 when nothing changed
 * or the file type is rejected, and 99 on a caught exception.
 */
package com.talnevel.upos.Stock.web.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.talnevel.upos.Stock.domain.Pmfirm;
import com.talnevel.upos.Stock.domain.Stock;
import com.talnevel.upos.Stock.domain.Version;
import com.talnevel.upos.Stock.service.StockService;
import com.talnevel.upos.Terminal.domain.TerminalInfo;
import com.talnevel.upos.common.domain.ResponeData;
import com.talnevel.upos.common.domain.ResponeMsg;
import com.talnevel.upos.common.util.DateUtils;
import com.talnevel.upos.common.util.ExcelUtils;
import com.talnevel.upos.common.util.ExcelUtils2;
import com.talnevel.upos.common.util.LogUtils;
import com.talnevel.upos.common.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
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
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;

@Controller
@RequestMapping("/stock")
public class StockContronller {

	private static final Logger LOGGER = LogUtils.ReceiveLog();
	@Autowired
	private StockService stockService;

	@ResponseBody
	@RequestMapping("/selectstock")
	public String selectstock(HttpServletRequest request) {
		LOGGER.info("获取信息库存信息-: ");
		String rspRelt = "";
		Stock stock = new Stock();
		try {
			String submitData = request.getParameter("submitData");
			String pageIndex = request.getParameter("pageIndex");
			String pageSize = request.getParameter("pageSize");
			String sortField = request.getParameter("sortField");
			String sortOrder = request.getParameter("sortOrder");

			// Without submitData the empty Stock is kept, so only paging and sorting reach the
			// query.
			if (submitData != null) {
				submitData = URLDecoder.decode(submitData, "UTF-8");
				submitData = StringUtils.format(submitData);
				stock = JSONObject.parseObject(submitData, Stock.class);
				// Both date filters keep their first ten characters with dashes removed, turning a
				// yyyy-MM-dd prefix into yyyyMMdd; a non-empty value shorter than ten characters
				// throws, and the message becomes the response body.
				if (stock.getExtdat() != null && !"".equals(stock.getExtdat())) {
					String str=stock.getExtdat().substring(0, 10).replaceAll("-", "");
					stock.setExtdat(str);
				}
				if (stock.getEntdat() != null && !"".equals(stock.getEntdat())) {
					String str=stock.getEntdat().substring(0, 10).replaceAll("-", "");
					stock.setEntdat(str);
				}
			}

			// The window is one-based and inclusive: pageIndex 2 with pageSize 10 gives rows 21 to
			// 30. A missing or non-numeric page parameter throws NumberFormatException, and its
			// message is returned as the body.
			stock.setStartindex(String.valueOf(Integer.parseInt(pageIndex) * (Integer.parseInt(pageSize)) + 1));
			stock.setEndindex(String.valueOf((Integer.parseInt(pageIndex) + 1) * (Integer.parseInt(pageSize))));
			// Sort values from the request pass through the two whitelists below before they are
			// set on the query object.
			stock.setSortfield(sortColumn(sortField));
			stock.setSortorder(sortDirection(sortOrder));
			ResponeData<Stock> list = stockService.SelectStock(stock);
			rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
			return rspRelt;
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
	}

	/**
	 * Keeps the field only when it consists solely of letters, digits, underscores and dots; null,
	 * empty or anything else becomes null.
	 */
	private static String sortColumn(String field) {
		return field != null && field.matches("[A-Za-z0-9_.]+") ? field : null;
	}

	/**
	 * Accepts only asc or desc in any letter case and returns it unchanged; any other value, or
	 * null, becomes null.
	 */
	private static String sortDirection(String order) {
		return "asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order) ? order : null;
	}

	@ResponseBody
	@RequestMapping("/deletestock")
	public String deletestock(String id) {
		ResponeMsg rspMsg = new ResponeMsg();
		try {
			// The service result is read as a row count, so zero rows deleted yields code 01.
			if (stockService.DeleteStock(id) > 0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("删除成功");
			} else {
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

	@ResponseBody
	@RequestMapping("/selecttrmmodnos")
	public String selecttrmmodnos() {
		List<Pmfirm> list = stockService.selecttrmmodno();
		String rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		return rspRelt;
	}

	@ResponseBody
	@RequestMapping("/selectversions")
	public String selectversions() {
		List<Version> list = stockService.selectversionno();
		String rspRelt = JSON.toJSONStringWithDateFormat(list, "yyyy-MM-dd HH:mm:ss");
		return rspRelt;
	}

	@ResponseBody
	@RequestMapping("/selectonestock")
	public String selectonestock(String id) {
		String rspRelt = "";
		try {
			Stock stock = stockService.selectonestock(id);
			rspRelt = JSON.toJSONStringWithDateFormat(stock, "yyyy-MM-dd HH:mm:ss");
			return rspRelt;
		} catch (Exception e) {
			LOGGER.error(e.getMessage());
			return e.getMessage();
		}
	}

	@ResponseBody
	@RequestMapping("/updatestock")
	public String updatestock(String submitData) throws UnsupportedEncodingException {
		// Reinterprets the parameter's ISO-8859-1 bytes as UTF-8 to recover text the container
		// decoded as Latin-1. This and the parse below sit outside the try, so a null submitData
		// or bad JSON throws out of the method instead of returning code 99.
		String str = new String(submitData.getBytes("iso-8859-1"), "utf-8");
		LOGGER.info("===库存信息修改-: " + str);
		ResponeMsg rspMsg = new ResponeMsg();
		Stock stock = JSON.parseObject(str, Stock.class);
		try {
			if (stockService.UpdateStock(stock) > 0) {
				rspMsg.setRspcode("00");
				rspMsg.setRspmsg("修改成功");
			} else {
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
	 * 库存入库
	 */
	@ResponseBody
	@RequestMapping("/srockstorage")
	public String termstorage(HttpServletRequest request) throws Exception {
		ResponeMsg rspMsg = new ResponeMsg();
		String submitData = request.getParameter("submitData");
		Stock stock = JSON.parseObject(submitData, Stock.class);
		// The entry date is replaced with what DateUtils.GetmaxDate derives from it before the
		// stock record is used as the template for every imported row.
		stock.setEntdat(DateUtils.GetmaxDate(stock.getEntdat()));
		LOGGER.info("机具入库"+ submitData);
		// The request must be multipart; otherwise the cast throws, and a missing file part gives
		// a null file and a NullPointerException.
		MultipartHttpServletRequest mRequest = (MultipartHttpServletRequest) request;
		MultipartFile file = mRequest.getFile("file");
		InputStream is = file.getInputStream();
		String filename = file.getOriginalFilename();
		// The extension is the text after the last dot, compared case-sensitively; a name with no
		// dot is compared whole.
		String[] parts = filename.split("[.]");
		if (parts[parts.length - 1].equals("xls")) {
			List<Map<String, ?>> list;
			// The finally closes the upload stream whether or not reading the sheet succeeds.
			try {
				list = ExcelUtils.readExcel(is);
			} finally {
				is.close();
			}
			LOGGER.info(list.toString());
			try {
					Map<String, String> resp = stockService.StockStorage(list,stock);
					rspMsg.setRspcode("00");
					// Code 00 is set regardless of the outcome; when the service's num entry is
					// "0" the message is the success text, and otherwise it is the service's
					// rspRelt text.
					if("0".equals(resp.get("num"))) {
						rspMsg.setRspmsg("导入成功");
					}else {
						rspMsg.setRspmsg(resp.get("rspRelt"));
					}
				
			} catch (Exception e) {
				LOGGER.error(e.getMessage());
				rspMsg.setRspcode("99");
				rspMsg.setRspmsg("机具号不可用");
			}
		} else {
			rspMsg.setRspcode("01");
			rspMsg.setRspmsg("文件格式错误,仅支持xls,xlsx文件");
			is.close();
		}
		return JSON.toJSONString(rspMsg);
	}
	
	@ResponseBody
	@RequestMapping("/downExcel")
	public void downExcel(HttpServletRequest request, HttpServletResponse response) throws IOException {
		// The stream is obtained before reset, which clears earlier headers and buffered content
		// before the download headers are set.
		ServletOutputStream outputStream = response.getOutputStream();
		String fname = "库存信息表";
		response.reset();
		fname = ExcelUtils.processFileName(request, fname);
		response.setHeader("Cache-Control", "private");
		response.setHeader("Pragma", "private");
		response.setContentType("application/vnd.ms-excel;charset=utf-8");
		response.setHeader("Content-Type", "application/force-download");
		response.setHeader("Content-disposition", "attachment;filename=" + fname + ".xls");
		// The columns parameter is a JSON array whose entries become Hashtables describing the
		// exported columns.
		String json = request.getParameter("columns");
		List<Hashtable> columns = JSONArray.parseArray(json, Hashtable.class);
		
		
		String submitData = request.getParameter("submitData");
		TerminalInfo term = new TerminalInfo();
		// The export filter is parsed as a TerminalInfo rather than a Stock and goes to
		// selectTermMap.
		if (submitData != null) {
			submitData = URLDecoder.decode(submitData, "UTF-8");
			submitData = StringUtils.format(submitData);
			term = JSONObject.parseObject(submitData, TerminalInfo.class);
		}
		
		
		List<Map<String, String>> list=stockService.selectTermMap(term);
		try {
			// ExportTable returns the sheet as a string, which is written as UTF-8 bytes; any
			// exception is only printed, leaving whatever was already sent.
			outputStream.write(new ExcelUtils2().ExportTable(list, columns).getBytes("UTF-8"));
			outputStream.close();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (outputStream != null) {
				outputStream.close();
			}
		}
	}

}
