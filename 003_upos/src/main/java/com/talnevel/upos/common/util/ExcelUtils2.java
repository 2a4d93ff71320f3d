/*
 * Column definitions form a tree: a map with a non-null columns list is a group, and any other map
 * is a leaf. Both exporters flatten the tree to its leaves and fetch each row value under the
 * leaf's field name in upper case. The HTML exporter also lays the tree out as header rows through
 * getColumnsTable, which writes colspan and rowspan into the caller's own column maps.
 */
package com.talnevel.upos.common.util;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/**
 * Exports nested column definitions, maps with "header", "field", "columns" and "type", as
 * an HTML table Excel can open or as an xls workbook.
 */
public class ExcelUtils2 {
	
	/**
	 * Appends each column to the row for its depth, creating that row on first visit, then
	 * recurses one level down into any children. For example, [A, G{columns:[B, C]}] gives row 0 =
	 * [A, G] and row 1 = [B, C], holding the same map objects as the input.
	 */
	public void getColumnsRows(List<? extends Map> columns, int level, ArrayList table){
		ArrayList row = null;
		if(table.size() > level){	
			row = (ArrayList) table.get(level);
		}else{
			row = new ArrayList();
			table.add(row);
		}
		for(int i = 0; i < columns.size(); i++){
			Map column =  columns.get(i);
			List childColumns = (List) column.get("columns");
			row.add(column);
			if(childColumns != null){
				getColumnsRows(childColumns, level+1, table);
			}
		}
	}
	
	/**
	 * Sets colspan to the leaf count under each cell. Sets rowspan to 1 when the cell spans
	 * several leaves, otherwise to the rows left. In the two-row example, A gets colspan 1 and
	 * rowspan 2, G gets colspan 2 and rowspan 1, and B and C get 1 and 1.
	 */
	public void createTableSpan(ArrayList table){
		for(int i = 0; i < table.size(); i++){	
			ArrayList row = (ArrayList) table.get(i);
			for(int l = 0; l < row.size(); l++){
				Map cell = (Map) row.get(l);
				int colSpan = getColSpan(cell);
				cell.put("colspan",colSpan);
				if(colSpan > 1){
					cell.put("rowspan",1);
				}else{
					cell.put("rowspan",table.size()-i);
				}
			}
		}
	}
	
	/**
	 * Counts leaves by recursion; a leaf counts as 1, and a group with an empty child list counts
	 * as 0.
	 */
	public int getColSpan(Map column){
		int colSpan = 0;
		List childColumns = (List)column.get("columns");
		if(childColumns != null){
			for(int i = 0; i < childColumns.size(); i++){	
				Map child = (Map)childColumns.get(i);
				colSpan += this.getColSpan(child);
			}
			return colSpan;
		}else {
			colSpan = 1;
			return colSpan;
		}
	}
	
	/**
	 * Groups are flattened into their leaves, left to right.
	 */
	public ArrayList getColumnsBottom(List<? extends Map> columns ){
		// Depth-first, so a group's leaves take its place: [A, G{[B, C]}, D] yields [A, B, C, D].
		ArrayList columnsBottom = new ArrayList();
		for(int i = 0; i < columns.size();i++){
			Map column =  columns.get(i);
			if(column.get("columns") != null){
				List childColumns = (List) column.get("columns");
				columnsBottom.addAll(this.getColumnsBottom(childColumns));
			}else{
				columnsBottom.add(column);
			}
		}
		return columnsBottom;
	}
	
	/**
	 * Rows must exist before spans, since rowspan depends on the final number of rows.
	 */
	public ArrayList getColumnsTable(List<Hashtable> columns){
		ArrayList table = new ArrayList();
		getColumnsRows(columns, 0, table);
		this.createTableSpan(table);
		return table;
	}
	/**
	 * html to excel
	 * @param data
	 * @param columns
	 * @return
	 */
	public String ExportTable(List<Map<String,String>> data, List<Hashtable> columns){
		List columnsBottom = this.getColumnsBottom(columns);
		List columnsTable = this.getColumnsTable(columns);
		
		StringBuilder sb = new StringBuilder();
		sb.append("<meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\">");

		sb.append("<style>.xlsText{mso-style-parent:style0;mso-number-format:\"\\@\";}</style>");
		sb.append("<table cellspacing=\"0\" cellpadding=\"5\" rules=\"all\" border=\"1\">");
		for (int i = 0; i < columnsTable.size(); i++) {
			ArrayList columnsRow = (ArrayList) columnsTable.get(i);
			sb.append("<tr style=\"font-weight: bold; white-space: nowrap;\">");
			for (int j = 0; j < columnsRow.size(); j++) {
				Map column = (Map) columnsRow.get(j);
				// Skips columns with no header and any column whose header is 操作; the data loop
				// applies the same test to the leaves.
				if (column.get("header") != null && 
						!(column.get("header") != null && "操作".equals(column.get("header").toString()))){
					sb.append("<td colspan="+column.get("colspan")+" rowspan="+column.get("rowspan")+">" + column.get("header")+ "</td>");
				}
			}
			sb.append("</tr>");
		}
		int count=0;
		for (int i = 0; i < data.size(); i++) {
			// Each row must be a HashMap, or a ClassCastException is thrown. Values are looked up
			// by the upper-cased field, so a lower-case key is never found and renders as an empty
			// cell.
			HashMap row = (HashMap) data.get(i);
			sb.append("<tr>");
			for (int j = 0; j < columnsBottom.size(); j++) {
				Map column = (Map) columnsBottom.get(j);
				if (column.get("header") != null && 
						!(column.get("header") != null && "操作".equals(column.get("header").toString()))) {
					Object value;
					if(column.get("field")!=null){
						value =  row.get(column.get("field").toString().toUpperCase());
						if (value == null) {
							value = "";
						}
					}else{
						value = "";
					}
					// An indexcolumn cell ignores its field and shows the 1-based row number, so
					// the first data row shows 1.
					if(String.valueOf(column.get("type")).equals("indexcolumn")){
						value = count + 1;
					}
					// Each value is escaped and tagged xlsText, whose mso-number-format of @ asks
					// Excel to keep it as text instead of converting digits to a number.
					sb.append("<td class=\"xlsText\">" + escapeHtml(String.valueOf(value)) + "</td>");
				}
			}
			sb.append("</tr>");
			count++;
		}
		sb.append("</table>");
	
		return sb.toString();
	}
	
	// 转义数据中的 HTML 特殊字符，避免破坏导出的表格结构
	private static String escapeHtml(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
	
	
	/**
	 * 导出为 xls 文件
	 * @param os
	 * @param data
	 * @param columns
	 * @throws Exception
	 */
	public void ExportTable(OutputStream os, List<Map<String,String>> data, List<Hashtable> columns) throws Exception{
		
		WritableWorkbook book = Workbook.createWorkbook(os); 
		WritableSheet sheet = book.createSheet("Sheet1", 0);
		List columnsBottom = this.getColumnsBottom(columns);
		//保存列最宽的宽度
		int columnBestWidth[] = new int[columnsBottom.size()];
		//写表头（列组展开为其下的列）
		for(int i = 0; i < columnsBottom.size(); i++){
			Map column = (Map) columnsBottom.get(i);
			// Headers need a field, while data cells need a header other than 操作. Both use the
			// leaf's own index as the sheet column, so a leaf skipped by either test leaves that
			// cell blank.
			if(column.get("field") != null){
				String value = String.valueOf(column.get("header")).trim();
				Label label = new Label(i,0, value);
				WritableFont font = new WritableFont(WritableFont.TIMES, 11,WritableFont.BOLD);
				WritableCellFormat cellf = new WritableCellFormat(font);
				cellf.setBorder(Border.ALL,BorderLineStyle.THIN);//设置单元格格式
				cellf.setAlignment(Alignment.CENTRE);
				cellf.setVerticalAlignment(VerticalAlignment.CENTRE);
				label.setCellFormat(cellf);
				sheet.addCell(label);
				//保存列最宽的宽度
				int width = value.length()+this.getChineseNum(value);
				if( columnBestWidth[i] <  width){
					columnBestWidth[i] = width;
				}
			}
		}
		//写数据
		for(int i = 0; i < data.size(); i++){
			HashMap row = (HashMap) data.get(i);
			for(int j = 0; j < columnsBottom.size(); j++){
				Map column = (Map) columnsBottom.get(j);
				if (column.get("header") != null && 
						!(column.get("header") != null && "操作".equals(column.get("header").toString()))) {
					Object value;
					if(column.get("field")!=null){
						value =  row.get(column.get("field").toString().toUpperCase());
						if (value == null) {
							value = "";
						}
					}else{
						value = "";
					}
					String str = String.valueOf(value).trim();
					Label label = new Label(j,(i+1), str);
					WritableFont font = new WritableFont(WritableFont.TIMES, 12);
		        	WritableCellFormat cellf = new WritableCellFormat(font);
					cellf.setBorder(Border.ALL,BorderLineStyle.THIN);//设置单元格格式
					cellf.setAlignment(Alignment.CENTRE);
					cellf.setVerticalAlignment(VerticalAlignment.CENTRE);
		        	label.setCellFormat(cellf);
					sheet.addCell(label);
					//保存列最宽的宽度
					int width = str.length()+this.getChineseNum(str);
					if( columnBestWidth[j] <  width){
						columnBestWidth[j] = width;
					}
				}
			}
		}
		//设置列宽
		for(int i = 0; i < columnBestWidth.length; i++){
			// Adds five characters of padding over the widest text, so 8 becomes 13.
			sheet.setColumnView(i, columnBestWidth[i]+5);
		}
		//写出数据导出xls文件
		book.write();
		book.close();
	}
	
	/**
	 * Counts characters from U+4E00 to U+9FA5, the common CJK ideographs; other scripts and
	 * punctuation add nothing.
	 */
	public  int getChineseNum(String context){  
	     
	     int lenOfChinese=0;  
	     Pattern p = Pattern.compile("[\u4e00-\u9fa5]");  
	     Matcher m = p.matcher(context);  
	     while (m.find()) {  
	      lenOfChinese++;  
	     }  
	     return lenOfChinese;  
	 }
}
