/*
 * Reads an .xls upload into a list of ordered header-to-value maps, gives UTF-8 file names a form
 * that fits an ISO-8859-1 header, and serialises a map to JSON with fastjson.
 */
package com.talnevel.upos.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import com.alibaba.fastjson.JSON;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

/**
 * Excel工具：读取xls(首行为字段名)、下载文件名、Map转JSON
 */
public class ExcelUtils {

	/** 读取第一个工作表：首行为字段名，其后每行一个Map，空行跳过 */
	public static List<Map<String, ?>> readExcel(InputStream in) throws IOException {
		List<Map<String, ?>> rows = new ArrayList<Map<String, ?>>();
		Workbook workbook;
		try {
			workbook = Workbook.getWorkbook(in);
		} catch (BiffException e) {
			// Format errors from jxl are rethrown as IOException, so callers deal with a single
			// exception type.
			throw new IOException("Excel文件格式错误", e);
		}
		try {
			Sheet sheet = workbook.getSheet(0);
			// Starts at row 1 because row 0 supplies the keys.
			for (int r = 1; r < sheet.getRows(); r++) {
				Map<String, String> row = new LinkedHashMap<String, String>();
				boolean empty = true;
				for (int c = 0; c < sheet.getColumns(); c++) {
					// Rows shorter than the sheet are padded with "", so every map has a key for
					// each column and values are trimmed.
					String value = c < sheet.getRow(r).length ? sheet.getCell(c, r).getContents().trim() : "";
					// With duplicate headers, the later column overwrites the earlier value under
					// the same key.
					row.put(sheet.getCell(c, 0).getContents().trim(), value);
					empty = empty && value.isEmpty();
				}
				if (!empty) {
					rows.add(row);
				}
			}
		} finally {
			// Closed in finally, so the workbook is released even when a row fails.
			workbook.close();
		}
		return rows;
	}

	/** 下载文件名: UTF-8 字节按 ISO8859-1 写入响应头 */
	public static String processFileName(HttpServletRequest request, String fileName) throws UnsupportedEncodingException {
		// Each UTF-8 byte becomes one ISO-8859-1 character, so "中" turns into three characters
		// carrying its original bytes.
		return new String(fileName.getBytes("UTF-8"), "ISO8859-1");
	}

	public static String JSONUtils(Map<String, ?> map) {
		return JSON.toJSONString(map);
	}
}
