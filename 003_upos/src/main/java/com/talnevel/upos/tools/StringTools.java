/*
 * Formats trade message fields. It zero-pads amounts to 12 characters, pads track 2 data with F to
 * 48 characters before appending track 3, removes or adds prefixes, and renders the current time
 * in three date patterns. The formatters are static and shared, so the three date methods are
 * synchronized, because SimpleDateFormat is not thread-safe.
 */
package com.talnevel.upos.tools;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 拼接工具
 */
public class StringTools {
	private static SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");// 转成日期格式
	private static SimpleDateFormat sdf1 = new SimpleDateFormat("yyMMdd");// 转成日期格式

	private static SimpleDateFormat sdf2 = new SimpleDateFormat("yyMMddHHmmss");// 转成日期格式

	/**
	 * 对交易金额12域的定长，
	 * 
	 * @param str
	 * @return
	 */
	public static String strLeftcpl(String str) {
		// Input longer than 12 is also returned unchanged, since the pad loop then runs zero
		// times; "1234" becomes "000000001234". A null str throws.
		if (str.length() == 12) {
			return str;
		}
		int len = str.length();
		StringBuffer buf = new StringBuffer();
		for (int i = 0; i < 12 - len; i++) {
			buf.append("0");
		}
		return buf.append(str).toString();
	}

	/***
	 * date转换成字符串类型
	 * 
	 * @return
	 */
	public static synchronized String dateConverStr() {
		return sdf.format(new Date());
	}

	/**
	 * 交易时间
	 * 
	 * @return
	 */
	public static synchronized String timeConverStr() {
		return sdf1.format(new Date());
	}

	/**
	 * 当前时间
	 * 
	 * @return
	 */
	public static synchronized String currentTimeConvert() {
		return sdf2.format(new Date());
	}

	/**
	 * 对小于48长度的track2用F补齐，再拼接track3
	 * 
	 * @param track2
	 * @param track3
	 * @return
	 */
	public static String strRight(String track2, String track3) {
		int len = track2.length();
		StringBuffer buf = new StringBuffer(track2);
		// A 37-character track2 gets 11 F's. At 48 characters or more nothing is added, and track3
		// follows track2 directly.
		for (int i = 0; i < 48 - len; i++) {
			buf.append("F");
		}
		if (track3 != null && !(track3.length() == 0)) {
			return buf.append(track3).toString();
		}
		return buf.toString();
	}

	/***
	 * 去掉开头的“X”
	 * 
	 * @param str
	 * @return
	 */
	public static String removeX(String str) {
		// Only one leading X is removed: "XX12" becomes "X12", and "12X" is returned as is.
		if (str.indexOf("X") == 0) {
			StringBuffer buf = new StringBuffer(str);
			buf = buf.replace(0, 1, "");
			return buf.toString();
		}
		return str;

	}

	/**
	 * 补前缀
	 * 
	 * @param str
	 * @return
	 */
	public static String frontX(String str, String prifx) {
		StringBuffer buf = new StringBuffer(prifx);
		buf.append(str);
		return buf.toString();
	}

}
