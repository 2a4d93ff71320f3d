/*
 * Reconciles a spreadsheet of transactions against a tab-separated text file. For each sheet row
 * whose result and order-number cells are empty, it finds the first text line whose device serial
 * and two-decimal amount equal the row's. It writes that line's order number and a success marker
 * into the row, then records the number so no other row can claim it. After the sheet pass, every
 * text line whose order number went unused is appended to a second text file, and finally the
 * workbook is saved back over the source. getDataCellFormat supplies the style for each written
 * cell.
 */
package com.talnevel.upos.common.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Writer;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import jxl.Cell;
import jxl.Workbook;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

public class UpdateExcel1 {
	public static void main(String[] args) {
		  String fname = "C:\\Users\\user\\Desktop\\示例对账\\new4.txt";
		 	String path = "C:\\Users\\user\\Desktop\\示例对账\\历史交易-汇总0220.xls";
		 	
		    // Amounts are brought to exactly two decimals so they can be compared as strings with
		    // the text file's amounts: 12.5 becomes 12.50, and because the integer digit is
		    // optional, 0.5 becomes .50.
		    DecimalFormat df = new DecimalFormat("#.00"); 
		    
		    // Order numbers already given to a row, shared by all rows and the final pass: a
		    // number here is not offered to later rows and is left out of the unmatched output.
		    List<String> usedOrderNos= new ArrayList<String>();
		    WritableWorkbook book = null;
		    BufferedReader reader = null;
			try {
			 
				File file = new File(fname);
		        // wb is only read; all edits go through the writable copy made from it.
		        Workbook wb = Workbook.getWorkbook(new File(path));
				// The writable copy targets the same path as the source and empties it here, so
				// finally writes the copy back even when a step below fails.
				book = Workbook.createWorkbook(new File(path),wb);
			
			    // Both variables refer to the first sheet of the writable copy: sheet is read and
			    // wsheet receives the new labels.
			    WritableSheet sheet = book.getSheet(0);
			    WritableSheet wsheet = book.getSheet(0); 
		 		String tempString = null;
		 		// Totals printed at the end: rows skipped because their result cell was already
		 		// filled, rows given an order number, and rows whose scan reached the end of the
		 		// text file.
		 		int alreadyDone=0;
			    int matched=0;
			    int noRecord=0;
			   
				// Starts at row 1, so row 0 is never read or written.
				for(int i=1;i<sheet.getRows();i++){
					 
						Cell serialCell = sheet.getCell(10, i);    //设备序列号
						Cell amountCell = sheet.getCell(11, i);	   //金额
						Cell orderNoCell = sheet.getCell(14, i);    //单号
						
						Cell resultCell = sheet.getCell(18, i);    //处理结果，查询出单号则成功
						
						//处理结果为空，才会开始查询单号
						if("".equals(resultCell.getContents())) {
						
							//格式化金额. A row whose amount is empty or not a number is skipped.
							String amount;
							try { amount= df.format(Double.parseDouble(amountCell.getContents())); } catch (NumberFormatException e) { continue; }
			                System.out.println("行"+i+":"+serialCell.getContents()+"   "+amount+ "   "+orderNoCell.getContents());
					                                                                  
			                // The text file is reopened for each pending row, so every scan starts
			                // at the first line and earlier rows get first pick of the matching
			                // lines.
			                reader = new BufferedReader(new FileReader(file));
							 tempString = null;
						    while ((tempString = reader.readLine()) != null) {
						        // Fields: [0] order number, [1] device serial, [2] amount. A line
						        // with fewer than three fields is skipped.
						        String[] fields= tempString.split("	");
						        if (fields.length < 3) continue;
						      
					            //如果单号为空，并且设备序列号对上，并且金额对上，才认为是该单号
						            if("".equals(orderNoCell.getContents())) {
						            	// A serial and amount match whose number is already used
						            	// goes on to the next line.
						            	if(fields[1].equals(serialCell.getContents())&&fields[2].equals(amount)){
						            		
						            		//流水号不重复，才能用
						            		if(!usedOrderNos.contains(fields[0])) {
							            		// Adding the number here keeps any later row, and
							            		// the final pass, from treating this line as free.
							            		usedOrderNos.add(fields[0]);	
							            		
							            		System.out.println("行"+i+":"+"成功！");
							            		
							            		// Fills column 18 and column 14 of this row; on a
							            		// later run over the saved workbook, the filled
							            		// result cell makes the row count as alreadyDone and
							            		// be skipped.
							            		Label label= new Label(18, i, "成功", getDataCellFormat());
							            		wsheet.addCell(label);
							            		
							            		Label label1= new Label(14, i, fields[0], getDataCellFormat());
							            		wsheet.addCell(label1);
							            		
							            		// The break leaves tempString non-null, which keeps
							            		// this row out of noRecord.
							            		matched++;
							            		//只看第一条未用过的对上的记录
							            		break;
							            		}
							            	}
							            }
						    }
						    // Closed per row because the next pending row opens a fresh reader. A
						    // row whose order-number cell is already filled also scans to the end
						    // and so is counted in noRecord.
						    reader.close();
						    // The loop reads to the end only when no line matched the row.
						    if (tempString == null) noRecord++;
						   
						}else {
							// A filled result cell, from this run or an earlier one, means the row
							// is not searched.
							System.out.println("行"+i+":"+resultCell.getContents());
							alreadyDone++;
						}
				}
				System.out.println("--------------");
				
				// Each unmatched line is kept whole and followed by CR LF.
				String unmatchedLines = "";
				
				 // Second pass over the whole text file, run only after every row is done, so
				 // usedOrderNos is complete here.
				 reader = new BufferedReader(new FileReader(file));
				 tempString = null;
				 
				while ((tempString = reader.readLine()) != null) {
					
					 String[] fields= tempString.split("	");
		            // A line is unmatched when its first tab field was never assigned; for
		            // example, with lines A, B and C where only B was used, A and C are written
		            // out.
		            if(!usedOrderNos.contains(fields[0])) {
		            	
		            	unmatchedLines += tempString+"\r\n";
		            	System.out.println(tempString);
	            	}
				}
				reader.close();
				
				
				
			    File unmatchedFile = new File("C:\\Users\\user\\Desktop\\示例对账\\new5.txt");
				// Opened in append mode, so each run adds its unmatched lines after those of
				// earlier runs instead of replacing them.
				Writer out = new FileWriter(unmatchedFile, true);
				
				out.write(unmatchedLines);
				out.close();
				
				// print, not println, so the separator and the alreadyDone count share one line,
				// followed by matched and noRecord on their own lines.
				System.out.print("--------------");
				System.out.println(alreadyDone);
				System.out.println(matched);
				System.out.println(noRecord);
				
		     } catch(Exception e){
		    	 // Failures are printed to standard output and not rethrown, so main ends
		    	 // normally.
		    	 System.out.println(e);
		    	 
		    	 }finally {
		    		 try {
		    			 // Written here, so a failure above still saves the (partly marked) copy.
		    			 book.write();
		    			 book.close();
		    			 // The reader may still be open if an exception stopped a scan; closing an
		    			 // already closed BufferedReader has no effect.
		    			 if (reader != null) reader.close();
		    				
		    				} catch (Exception e) {
		    					e.printStackTrace();
		    				}
		    	 }
		    
		
		
		}
	
	
	/**
	 * workbook page cell style
	 * 
	 * @return
	 */
	public  static WritableCellFormat getDataCellFormat() {
		// A new format object is built on each call, so every label gets its own instance; on
		// WriteException the trace is printed and null is returned.
		WritableCellFormat wcf = null;
		try {
			// Times 10 bold, non-italic, red text on a yellow fill, thin borders on all four
			// sides, centred both ways and wrapped.
			WritableFont wf = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
			wf.setColour(Colour.RED);
			wcf = new WritableCellFormat(wf);
			wcf.setAlignment(Alignment.CENTRE);
			wcf.setVerticalAlignment(VerticalAlignment.CENTRE);
			wcf.setBorder(Border.TOP, BorderLineStyle.THIN);
			wcf.setBorder(Border.BOTTOM, BorderLineStyle.THIN);
			wcf.setBorder(Border.LEFT, BorderLineStyle.THIN);
			wcf.setBorder(Border.RIGHT, BorderLineStyle.THIN);
			wcf.setBackground(Colour.YELLOW);
			wcf.setWrap(true);
		} catch (WriteException e) {
			e.printStackTrace();
		}
		return wcf;
	}
	
	

}
