/*
 * Parses an uploaded xls or xlsx workbook with WorkbookFactory and reads only its first sheet,
 * with row 0 as titles and later rows as maps keyed by names the caller passes in. Each cell is
 * rendered as its displayed text through DataFormatter and trimmed, so numbers and dates arrive as
 * strings.
 */
package com.talnevel.upos.common.util;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.apache.poi.ss.usermodel.WorkbookFactory;
import org.springframework.web.multipart.MultipartFile;

/**
 * 读取上传的Excel(xls/xlsx)：首行为标题，其后为数据
 */
public class ReadExcelUtils {

	private final Sheet sheet;
	private final DataFormatter formatter = new DataFormatter();

	/**
	 * The format is detected from the stream's content, and the sheet stays usable after the
	 * stream closes because the workbook has been read into memory.
	 */
	public ReadExcelUtils(String fileName, MultipartFile file) throws IOException {
		try (InputStream in = file.getInputStream()) {
			Workbook workbook = WorkbookFactory.create(in);
			sheet = workbook.getSheetAt(0);
		}
	}

	/** 标题行 */
	public List<String> readExcelTitle() {
		List<String> titles = new ArrayList<String>();
		Row row = sheet.getRow(0);
		if (row != null) {
			// getLastCellNum is one past the last cell, and a missing cell formats as an empty
			// string, so gaps keep their column positions.
			for (int c = 0; c < row.getLastCellNum(); c++) {
				titles.add(formatter.formatCellValue(row.getCell(c)).trim());
			}
		}
		return titles;
	}

	/** 数据行：第i列的值放在keys[i]下，空行跳过 */
	public List<Map<String, String>> readExcelContent2(String[] keys) {
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		// getLastRowNum is inclusive, hence the <=; rows that were never created come back null
		// and are skipped.
		for (int r = 1; r <= sheet.getLastRowNum(); r++) {
			Row row = sheet.getRow(r);
			if (row == null) {
				continue;
			}
			Map<String, String> map = new LinkedHashMap<String, String>();
			boolean empty = true;
			// Only as many columns as there are keys are read; a row is dropped only when all of
			// them are blank, so keys a,b over cells of a space and nothing drop the row.
			for (int c = 0; c < keys.length; c++) {
				String value = formatter.formatCellValue(row.getCell(c)).trim();
				map.put(keys[c], value);
				empty = empty && value.isEmpty();
			}
			if (!empty) {
				rows.add(map);
			}
		}
		return rows;
	}
}
