package com.talnevel.upos.common.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileWriter;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import jxl.Sheet;
import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Both programs on files under the names they use, in the working directory (the module folder). */
public class UpdateExcelTest {

	private static final String A = "C:\\Users\\admin\\Desktop\\海科对账\\", U = "C:\\Users\\user\\Desktop\\示例对账\\";
	private static final String BOOK = A + "历史交易-汇总0222.xls", TEXT = A + "new3.txt", OUT = A + "new4.txt";
	private static final String BOOK1 = U + "历史交易-汇总0220.xls", TEXT1 = U + "new4.txt", OUT1 = U + "new5.txt";
	private static final int[] COLS = {10, 11, 14, 18};

	@Before
	@After
	public void clean() {
		for (String f : new String[] {BOOK, TEXT, OUT, BOOK1, TEXT1, OUT1}) {
			new File(f).delete();
		}
	}

	/** A header row, then rows of {card or serial, amount, RRN or order number, result}; null leaves a cell out. */
	private static void book(String path, String[]... rows) throws Exception {
		WritableWorkbook book = Workbook.createWorkbook(new File(path));
		WritableSheet sheet = book.createSheet("历史交易", 0);
		sheet.addCell(new Label(18, 0, "处理结果"));
		for (int i = 0; i < rows.length; i++) {
			for (int j = 0; j < COLS.length; j++) {
				if (rows[i][j] != null) {
					sheet.addCell(new Label(COLS[j], i + 1, rows[i][j]));
				}
			}
		}
		book.write();
		book.close();
	}

	private static void text(String path, String... lines) throws Exception {
		try (FileWriter out = new FileWriter(path)) {
			out.write(String.join("\n", lines) + "\n");
		}
	}

	/** Columns RRN or order number and result of each data row, as "rrn|result". */
	private static String rows(String path) throws Exception {
		Workbook book = Workbook.getWorkbook(new File(path));
		Sheet sheet = book.getSheet(0);
		StringBuilder s = new StringBuilder();
		for (int i = 1; i < sheet.getRows(); i++) {
			s.append(sheet.getCell(14, i).getContents()).append('|').append(sheet.getCell(18, i).getContents()).append(' ');
		}
		book.close();
		return s.toString().trim();
	}

	private static String read(String path) throws Exception {
		return new String(Files.readAllBytes(new File(path).toPath()), "UTF-8");
	}

	@Test
	public void updateExcelMarksRowsByRrnOrCardAndAmount() throws Exception {
		book(BOOK, new String[] {"C1", "10", "R1", null}, new String[] {"C2", "12.5", "", null}, new String[] {"C3", "3", "R9", null});
		text(TEXT, "R1\tC1\t10.00", "R2\tC2\t12.50", "R3\tC3\t3.00");
		UpdateExcel.main(null);
		assertEquals("R1|成功 R2|成功 R9|", rows(BOOK));
		assertEquals("R3\tC3\t3.00\r\n", read(OUT));
	}

	@Test
	public void updateExcel1FillsOrderNumbersOfOpenRows() throws Exception {
		book(BOOK1, new String[] {"S1", "10", "", null}, new String[] {"S2", "5", "O9", "成功"}, new String[] {"S3", "3", "", null});
		text(TEXT1, "O1\tS1\t10.00", "O2\tS2\t5.00");
		UpdateExcel1.main(null);
		assertEquals("O1|成功 O9|成功 |", rows(BOOK1));
		assertEquals("O2\tS2\t5.00\r\n", read(OUT1));
	}

	/** A short line, an amount that is no number, and a second row matching the same card and amount as the first. */
	@Test
	public void badRowsAndLinesAreSkippedAndATwinRowTakesTheNextMatchingLine() throws Exception {
		String[][] rows = {{"C1", "10", "", null}, {"C1", "10", "", null}, {"C3", "", "", null}, {"C4", "5", "", null}};
		String[] lines = {"x", "A\tC1\t10.00", "B\tC1\t10.00", "D\tC4\t5.00", ""};
		book(BOOK, rows);
		text(TEXT, lines);
		UpdateExcel.main(null);
		assertEquals("A|成功 B|成功 | D|成功", rows(BOOK));
		book(BOOK1, rows);
		text(TEXT1, lines);
		UpdateExcel1.main(null);
		assertEquals("A|成功 B|成功 | D|成功", rows(BOOK1));
	}

	/** The text file is missing: the run fails, and the workbook must keep its rows. */
	@Test
	public void aFailedRunLeavesTheWorkbookReadable() throws Exception {
		book(BOOK, new String[] {"C1", "10", "R1", null});
		UpdateExcel.main(null);
		assertEquals("R1|", rows(BOOK));
		book(BOOK1, new String[] {"S1", "10", "", null});
		UpdateExcel1.main(null);
		assertEquals("|", rows(BOOK1));
	}
}
