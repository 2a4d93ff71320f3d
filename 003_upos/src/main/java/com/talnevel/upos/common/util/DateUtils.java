/*
 * Converts between strings and dates with fixed patterns kept as public static formatters. The
 * String-input helpers parse with datetimeFormat and then reformat, the Date-input helpers only
 * format, and the calendar helpers start from the current time. Static synchronized methods lock
 * on DateUtils.class, so code that uses the formatter fields directly shares that lock only if it
 * also synchronizes on the class.
 */
package com.talnevel.upos.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * String inputs use "yyyy-MM-dd HH:mm:ss", with an optional T separator. On a parse failure most
 * helpers format the current time instead of throwing. The shared formatters are not thread-safe,
 * so the helpers that use them are synchronized.
 */
public class DateUtils {

	
	//"yyyy-MM-dd HH:mm:ss"
	public static final SimpleDateFormat datetimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	//"HHmmss"
	public static final SimpleDateFormat shortdatetimeFormat = new SimpleDateFormat("HHmmss");
	
	//"yyyyMMdd"
	public static final SimpleDateFormat formatTimeExt = new SimpleDateFormat("yyyyMMdd");
	
	// "yyyy-MM-dd"
	public static final SimpleDateFormat format_yyyy_MM_dd = new SimpleDateFormat("yyyy-MM-dd");
	// "yyyyMMddHHmmss"
	public static final SimpleDateFormat formatTimeExtlong = new SimpleDateFormat("yyyyMMddHHmmss");
	//  "yyyy-MM-dd HH:mm:ss.SSS"
	public static final SimpleDateFormat formatTimeExtlongSSS = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	public static final  SimpleDateFormat formatTimeOnlyYearMonth=new SimpleDateFormat("yyyyMM");
	
	/**
	 * 返回yyyy-MM-dd
	 * @param dateS
	 * @return
	 */
    public static synchronized String format_yyyy_MM_dd(String dateS)
	{
		Date date = new Date();
		try {
			// replaceAll swaps every T, not only the separator. A null argument throws
			// NullPointerException here and in the other String-input helpers, because only
			// ParseException is caught.
			dateS=dateS.replaceAll("T", " ");
			// parse reads from the start and ignores trailing text, so an input with .SSS
			// milliseconds still parses and the milliseconds are dropped. The formatter is lenient
			// by default, so out-of-range fields roll over.
			date = datetimeFormat.parse(dateS);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return format_yyyy_MM_dd.format(date);
	}
    /**
     * 获得 HHmmss
     * @param dateS
     * @return
     */
	public static synchronized String shortFormatTime(String dateS)
	{
		Date date = new Date();
		try {
			dateS=dateS.replaceAll("T", " ");
			// Keeps only the clock part: an input ending 07:08:09 returns 070809.
			date = datetimeFormat.parse(dateS);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return shortdatetimeFormat.format(date);
	}
	/**
	 * 获得指定日期的0时0分0秒，格式：yyyyMMddHHmmss
	 * @param dates
	 * @return
	 */
	public static synchronized String GetminiDate(String dates)
	 {
		 Date date = new Date();
			try {
				dates=dates.replaceAll("T", " ");
				date = datetimeFormat.parse(dates);
				// Runs only after a successful parse; on failure the method returns the current
				// time with its real clock fields, not 000000.
				date.setHours(0);
				date.setMinutes(0);
				date.setSeconds(0);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return formatTimeExtlong.format(date);		 
	 }
	
	 public static synchronized String GetLongDate(String dates)
	 {
		 Date date = new Date();
			try {
				dates=dates.replaceAll("T", " ");
				date = datetimeFormat.parse(dates);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return formatTimeExtlong.format(date);		 
	 }
	 /***
	  * date 的时: 23,分:59,秒:59
	  * @param dates yyyy-MM-dd HH:mm:ss
	  * @return
	  */
		public static synchronized String GetmaxDate(String dates)
		 {
			 Date date = new Date();
				try {
					dates=dates.replaceAll("T", " ");
					date = datetimeFormat.parse(dates);
					// Also skipped on a parse failure; milliseconds are left alone, but the output
					// pattern has none.
					date.setHours(23);
					date.setMinutes(59);
					date.setSeconds(59);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				return formatTimeExtlong.format(date);		 
		 }
		
	 /**
	  * 获取指定日期，格式：yyyyMMdd
	  * @param dates	yyyy-MM-dd HH:mm:ss
	  * @return
	  */
	 public static synchronized String GetDate(String dates)
	 {
		 Date date = new Date();
			try {
				dates=dates.replaceAll("T", " ");
				date = datetimeFormat.parse(dates);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			return formatTimeExt.format(date);		 
	 }
	
	 
	public static synchronized String formatTime(Date date)
	{
		
		return datetimeFormat.format(date);
	}
	
	public static synchronized String formatTimeLong(Date date)
	{
		return formatTimeExtlong.format(date);
	}
	
	public static synchronized String formatTimeLongSSS(Date date)
	{
		return formatTimeExtlongSSS.format(date);
	}
	
	
	public static synchronized String formatTimeExt(Date date)
	{
		
		return formatTimeExt.format(date);
	}
	public static synchronized String formatTimeOnlyYearMonth(Date date)
	{
		return formatTimeOnlyYearMonth.format(date);
	}
	
	public static synchronized String shortFormatTime(Date date)
	{
		return shortdatetimeFormat.format(date);
	}
	
	
	/**
	 * 功能描述：格式化日期
	 * 
	 * @param date
	 *            需要格式化的日期
	 * @param pattern
	 *            格式
	 * @return 已格式化的日期
	 */
	public static String format(Date date, String pattern){
		// Builds a new formatter on each call, so no lock is needed; an invalid pattern makes the
		// constructor throw IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	
	
	/**
	 * 获得date月日 时分秒
	 * 
	 */
	public static Map<String,String> getDateAndTimeOfNum(Date currentTime){
		// Uses local formatters, so the method needs no lock; a time of 07:08:09 gives time
		// 070809, and date holds only month and day.
		SimpleDateFormat formatdate = new SimpleDateFormat("MMdd");
		SimpleDateFormat formattime = new SimpleDateFormat("HHmmss");
		
		String date = formatdate.format(currentTime);
		String time = formattime.format(currentTime);
		
		Map<String,String> map = new HashMap<String,String>();
		map.put("date", date);
		map.put("time", time);
		return map;
	}
	public static synchronized String longFormatTime(String dateS)
	{
		// Null or empty input returns an empty string instead of a formatted time.
		if(StringUtils.isNullOrEmpty(dateS)){
			return "";
		}
		// Starts from now and overwrites hour, minute and second from the HHmmss text, so 235959
		// gives today at 23:59:59. With a short input such as 1230, the seconds substring throws,
		// the exception is caught, and the seconds keep the current clock value.
		Date date = new Date();
		try {
			date.setHours(Integer.parseInt(dateS.substring(0, 2)));
			date.setMinutes(Integer.parseInt(dateS.substring(2,4)));
			date.setSeconds(Integer.parseInt(dateS.substring(4, 6)));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return datetimeFormat.format(date);
	}
	
	
	public static void main(String[] args) {
		System.out.println(formatTimeLongSSS(new Date()));
		
	}

	 //获取指定日期加 count 天后的日期
    public static synchronized String formatTimeExtAdd(Date date ,int count){
    	Calendar c = Calendar.getInstance();
    	c.setTime(date);
    	// Negative counts move backwards. The calendar carries across month and year ends, so
    	// adding 1 to a month's last day gives the next month's first day.
    	c.add(Calendar.DATE, count);
    	return formatTimeExt.format(c.getTime());
    }
	/**
	 * 获取当月最后一天
	 * @return
	 */
	public static synchronized String getMonthLastDay() {
		Calendar cale = Calendar.getInstance();
		cale.add(Calendar.MONTH, 1);
		// Day 0 of next month normalizes to the last day of this month, for example the 30th in a
		// 30-day month, so the month's length never has to be computed.
		cale.set(Calendar.DAY_OF_MONTH, 0);
		return formatTimeExt.format(cale.getTime());
	}
	/**
	 * 判断 time 是否等于按 pattern 格式化后的当前时间
	 * @param time
	 * @param pattern
	 * @return
	 */
	public static boolean isThisTime(String time, String pattern) {
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		String now = sdf.format(new Date());
		// Uses an exact string comparison, so the pattern sets the granularity: with pattern HH,
		// any time in the current hour matches. A null time throws NullPointerException.
		if (time.equals(now)) {
			return true;
		}
		return false;
	}
	
	//获取上个月月底时间
	public static synchronized String getBeforeLastMonthdate() throws Exception{
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		// Moving to day 1 before changing the month keeps a day such as the 31st from spilling
		// into the following month. In January, month-1 is -1, which rolls back to December of the
		// previous year.
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month-1);
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return formatTimeExt.format(calendar.getTime());
	}
	
	//获取上个月月底时间(long格式 yyyyMMddHHmmss)
	public static synchronized String getBeforeLastMonthdate2() throws Exception{
		Calendar calendar = Calendar.getInstance();
		int month = calendar.get(Calendar.MONTH);
		calendar.set(Calendar.DAY_OF_MONTH, 1);
		calendar.set(Calendar.MONTH, month-1);
		// Same steps as the method above with a longer output pattern, so the time part is the
		// current clock time, not the end of that day.
		calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
		return formatTimeExtlong.format(calendar.getTime());
	}
}
