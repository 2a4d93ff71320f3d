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
import jxl.Sheet;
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

/**
 * Marks rows in the first sheet of a workbook against a tab-separated text file and appends the
 * unmatched text lines to a second file.
 */
public class UpdateExcel {


    static public void main(String[] args) {

        String fname = "C:\\Users\\admin\\Desktop\\海科对账\\new3.txt";
        //历史交易-汇总0222
        String path = "C:\\Users\\admin\\Desktop\\海科对账\\历史交易-汇总0222.xls";
        DecimalFormat df = new DecimalFormat("#.00");
        List<String> usedRrns = new ArrayList<>();
        WritableWorkbook book = null;
        BufferedReader reader = null;
        try {

            //以文件形式
            File file = new File(fname);

            Workbook wb = Workbook.getWorkbook(new File(path));
            // The workbook is rewritten at the same path using wb as its template. This empties the
            // file, so finally writes the copy back even when a step below fails.
            book = Workbook.createWorkbook(new File(path), wb);
            WritableSheet sheet = book.getSheet(0);
            // sheet and wsheet are the same sheet: one is read and the other is written.
            WritableSheet wsheet = book.getSheet(0);


            String tempString = null;
            //按RRN匹配成功的
            int rrnMatched = 0;
            //无RRN时按卡号和金额匹配成功的
            int cardAmountMatched = 0;
            //无记录的
            int noRecord = 0;

            // Row 0 is treated as a header. Columns used: 10 is the card, 11 the amount, 14 the
            // RRN and 18 the result.
            for (int i = 1; i < sheet.getRows(); i++) {
                //交易卡号取值
                Cell cardCell = sheet.getCell(10, i);
                //交易金额取值
                Cell amountCell = sheet.getCell(11, i);
                //RRN取值
                Cell rrnCell = sheet.getCell(14, i);
                // Formats the amount to match the text file's amount field, e.g. 12.5 -> "12.50"
                // and 0.5 -> ".50". A row whose amount is empty or not a number is skipped.
                String amount;
                try { amount = df.format(Double.parseDouble(amountCell.getContents())); } catch (NumberFormatException e) { continue; }

                System.out.println("行" + i + ":" + cardCell.getContents() + "   " + amount + "   " + rrnCell.getContents());
                //每更换一次行就对文件进行重读
                reader = new BufferedReader(new FileReader(file));
                tempString = null;
                while ((tempString = reader.readLine()) != null) {
                    //读取到的每一行记录的字符串
                    String[] fields = tempString.split("\t");
                    // A line with fewer than three fields is skipped.
                    if (fields.length < 3) continue;

                    //rrn 正确匹配到唯一对应的数据
                    if (fields[0].equals(rrnCell.getContents())) {
                        // usedRrns holds RRNs already used, so each text line marks at most one row. A
                        // row that hits a used line goes on to the next line.
                        if (usedRrns.contains(fields[0])) {
                            continue;
                        } else {
                            usedRrns.add(fields[0]);

                            System.out.println("行" + i + ":" + "成功！");
                            Label label = new Label(18, i, "成功", getDataCellFormat());
                            wsheet.addCell(label);
                            rrnMatched++;
                            break;
                        }
                    } else if ("".equals(rrnCell.getContents())) {
                        //rrn未获取则匹配数据表中无rrn的数据 判断金额和交易卡号
                        if (fields[1].equals(cardCell.getContents()) && fields[2].equals(amount)) {
                            if (usedRrns.contains(fields[0])) {
                                continue;
                            } else {
                                usedRrns.add(fields[0]);

                                System.out.println("行" + i + ":" + "成功！");
                                Label label = new Label(18, i, "成功", getDataCellFormat());
                                wsheet.addCell(label);


                                //写入当前行读取到的rrn
                                Label label2=new Label(14,i,fields[0],getDataCellFormat());
                                wsheet.addCell(label2);

                                cardAmountMatched++;
                                break;
                            }

                        }
                    }

                }
                reader.close();
                // The loop reads to the end only when no line matched the row.
                if (tempString == null) noRecord++;

            }
            //写入结果
            System.out.print("--------------");


            String unmatchedLines="";
            reader = new BufferedReader(new FileReader(file));
            String line=null;
            while ((line = reader.readLine()) != null) {
                //读取到的每一行记录的字符串
                String[] fields = line.split("\t");

                // Lines whose RRN was never matched are collected with CRLF endings.
                if(!usedRrns.contains(fields[0])){
                    unmatchedLines+=line+"\r\n";
                    System.out.println(line);
                }
            }
            reader.close();

            //写入未匹配的数据

            File unmatchedFile = new File("C:\\Users\\admin\\Desktop\\海科对账\\new4.txt");
            // The file is opened in append mode, so repeated runs add to earlier output.
            Writer out = new FileWriter(unmatchedFile,true);
            out.write(unmatchedLines);
            out.close();


            System.out.print("--------------");
            System.out.println(rrnMatched);
            System.out.println(cardAmountMatched);
            System.out.println(noRecord);


        } catch (Exception e) {
            System.out.println(e);
        } finally {
            try {
                // If opening the workbook failed, book is still null and the NullPointerException
                // is caught here.
                //写入工作簿
                book.write();
                book.close();
                if (reader != null) reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Red bold 10-point Times on yellow, with thin borders and wrapping. Returns null if the
     * format cannot be built.
     */
    public static WritableCellFormat getDataCellFormat() {
        WritableCellFormat wcf = null;
        try {
            //字体、字号 、 加粗 、 是否斜体
            WritableFont wf = new WritableFont(WritableFont.TIMES, 10, WritableFont.BOLD, false);
            wf.setColour(Colour.RED);
            wcf = new WritableCellFormat(wf);
            //水平方向对齐，上下左右居中
            wcf.setAlignment(Alignment.CENTRE);
            wcf.setVerticalAlignment(VerticalAlignment.CENTRE);
            //边框:四周细线
            wcf.setBorder(Border.TOP, BorderLineStyle.THIN);
            wcf.setBorder(Border.BOTTOM, BorderLineStyle.THIN);
            wcf.setBorder(Border.LEFT, BorderLineStyle.THIN);
            wcf.setBorder(Border.RIGHT, BorderLineStyle.THIN);
            //背景颜色
            wcf.setBackground(Colour.YELLOW);
            //自动换行
            wcf.setWrap(true);
        } catch (WriteException e) {
            e.printStackTrace();
        }
        return wcf;
    }

}
