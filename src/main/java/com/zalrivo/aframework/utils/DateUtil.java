/*
 * Formats, parses and compares dates in the default time zone and locale, and does calendar
 * arithmetic in the units of IntervalType. The formatting helpers return fixed zero-filled text
 * for a null date. Both parse methods build a yyyy-MM-dd string and return null when it cannot be
 * parsed. dateDiff and dateAdd switch on IntervalType, and TimeSpan holds hours and minutes split
 * from a fractional hour value.
 */
package com.zalrivo.aframework.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static String getShortTime(Date date) {
		if (date == null) {
			return "00:00";
		} else {
			// A new SimpleDateFormat is made on each call, so no formatter instance is shared
			// between threads.
			SimpleDateFormat format = new SimpleDateFormat("HH:mm");
			return format.format(date);
		}
	}

	public static String getTimeString(Date date) {
		if (date == null) {
			return "00:00:00";
		} else {
			SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
			return format.format(date);
		}
	}

	public static String getDateString(Date date) {
		if (date == null) {
			return "0000-00-00";
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			return format.format(date);
		}
	}

	public static String getDateString2(Date date) {
		if (date == null) {
			return "0000.00.00";
		} else {
			SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd");
			return format.format(date);
		}
	}

	public static String getShortDateString(Date date) {
		if (date == null) {
			return "00/00";
		} else {
			SimpleDateFormat format = new SimpleDateFormat("MM/dd");
			return format.format(date);
		}
	}
	
	public static Date parse(String year,String month,String day){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date rst = null;
		try {
			// SimpleDateFormat is lenient by default, so "2020-13-01" rolls over to 2021-01-01
			// rather than failing; only text that does not fit the pattern gives null.
			rst = format.parse(year+"-"+month+"-"+day);
		} catch (ParseException e) {
		}
		return rst;
		
	}
	
	public static Date parse(int year,int month,int day){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date rst = null;
		try {
			// Unpadded numbers such as "2020-1-5" still parse, because numeric fields accept fewer
			// digits than the pattern shows.
			rst = format.parse(year+"-"+month+"-"+day);
		} catch (ParseException e) {
		}
		return rst;		
	}

	public static String getWeek(Date date) {
		if (date == null) {
			return "";
		} else {
			// EEEE gives the full weekday name in the default locale, for example "星期一" under a
			// Chinese locale.
			SimpleDateFormat format = new SimpleDateFormat("EEEE");
			return format.format(date);
		}
	}

	public static String getWeekIndex(Date date) {
		// Only the 星期 prefix is removed, so "星期一" becomes "一"; other locales give the full name,
		// and a null date gives "".
		return getWeek(date).replace("星期", "");
	}

	public static String getHour(Date date) {
		if (date == null) {
			return "00";
		} else {
			SimpleDateFormat format = new SimpleDateFormat("HH");
			return format.format(date);
		}
	}

	public static String getMinute(Date date) {
		if (date == null) {
			return "00";
		} else {
			SimpleDateFormat format = new SimpleDateFormat("mm");
			return format.format(date);
		}
	}
	
	public static boolean isEqualDay(Date date1, Date date2){
		// Compares with the deprecated Date getters, which read the default time zone; a null
		// argument throws NullPointerException.
		if((date1.getYear() == date2.getYear())
				&& (date1.getMonth() == date2.getMonth())
				&& (date1.getDate() == date2.getDate())){
			return true;
		}
		else{
			return false;
		}
	}

	public static TimeSpan getTimeSpan(float timespan) {
		String str = timespan + "";
		// Splits the float's text at the dot: 1.5f gives 1 hour and 0.5 × 60 = 30 minutes. The
		// cast truncates, so 1.33 gives 19 minutes, not 20.
		String hour = str.substring(0, str.indexOf("."));
		String min = str.substring(str.indexOf(".") + 1);
		TimeSpan ret = new TimeSpan();
		ret.setHours(Integer.parseInt(hour));
		ret.setMinutes((int) (Float.parseFloat("0." + min) * 60));
		return ret;
	}

	public static class TimeSpan {
		private int hours = 0;
		private int minutes = 0;

		public int getHours() {
			return hours;
		}

		public void setHours(int hours) {
			this.hours = hours;
		}

		public int getMinutes() {
			return minutes;
		}

		public void setMinutes(int minutes) {
			this.minutes = minutes;
		}

		public String getHourStr() {
			// Pads to two digits: 5 gives "005", then "05". Values of 100 or more keep only their
			// last two digits.
			String ret = "00" + hours;
			return ret.substring(ret.length() - 2);
		}

		public String getMinuteStr() {
			String ret = "00" + minutes;
			return ret.substring(ret.length() - 2);
		}
	}

	/**
	 * 
	 * 计算两个时间差，返回的是的差的时间量
	 * 
	 * 
	 * 
	 * @param interval
	 *            计算的类型（年，月，日，小时，分，秒 差）
	 * 
	 * @param date1
	 * 
	 * @param date2
	 * 
	 * @return
	 */

	public static long dateDiff(IntervalType interval, Date date1, Date date2) {

		// The result is date1 minus date2, counted as unit boundaries crossed, not whole units
		// elapsed: YEAR for 1 Jan 2021 against 31 Dec 2020 gives 1.
		long timeDiff = 0;

		if(interval == IntervalType.YEAR){
			Calendar cal = Calendar.getInstance();
			cal.setTime(date1);
			int year1 = cal.get(Calendar.YEAR);
			cal.setTime(date2);
			int year2 = cal.get(Calendar.YEAR);
			timeDiff = year1 - year2;
		}
		else if(interval == IntervalType.QUARTER){
			Calendar cal = Calendar.getInstance();
			cal.setTime(date1);
			int quarter1 = cal.get(Calendar.YEAR)*4;
			cal.setTime(date2);
			int quarter2 = cal.get(Calendar.YEAR)*4;
			timeDiff = quarter1 - quarter2;
			
			cal.setTime(date1);
			quarter1 = cal.get(Calendar.MONTH)/3;
			cal.setTime(date2);
			quarter2 = cal.get(Calendar.MONTH)/3;
			// Quarters are year×4 plus month/3: May 2021 (month 4, quarter 1) against Dec 2020
			// (month 11, quarter 3) gives 8084 − 8080 + 1 − 3 = 2.
			timeDiff = timeDiff + quarter1 - quarter2;
		}
		else if (interval == IntervalType.MONTH) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date1);
			int month1 = cal.get(Calendar.YEAR)*12;
			cal.setTime(date2);
			int month2 = cal.get(Calendar.YEAR)*12;
			timeDiff = month1 - month2;
			
			cal.setTime(date1);
			month1 = cal.get(Calendar.MONTH);
			cal.setTime(date2);
			month2 = cal.get(Calendar.MONTH);
			timeDiff = timeDiff + month1 - month2;
		}
		else if (interval == IntervalType.WEEK) {
			Calendar cal = Calendar.getInstance();
			cal.setTime(date1);
			// Weeks are weekYear×52 plus WEEK_OF_YEAR, with getWeekYear assigning boundary weeks
			// to the right year; years with 53 weeks are still counted as 52.
			int week1 = getWeekYear(cal)*52;
			cal.setTime(date2);
			int week2 = getWeekYear(cal)*52;
			timeDiff = week1 - week2;
			
			cal.setTime(date1);
			week1 = cal.get(Calendar.WEEK_OF_YEAR);
			cal.setTime(date2);
			week2 = cal.get(Calendar.WEEK_OF_YEAR);
			timeDiff = timeDiff + week1 - week2;
			
		} else if (interval == IntervalType.DAY) {
			
			// Works on clones so setHours does not change the caller's dates. Both are moved to
			// hour 0 and minute 0 of their local day before the milliseconds are divided by a
			// day's length, so the time of day does not shift the count; seconds and milliseconds
			// are kept.
			Date d1 = (Date) date1.clone();
			Date d2 = (Date) date2.clone();
			d1.setHours(0);
			d1.setMinutes(0);
			d2.setHours(0);
			d2.setMinutes(0);
			timeDiff = d1.getTime()
					/ (1000 * 60 * 60 * 24)- d2.getTime()
							/ (1000 * 60 * 60 * 24);
		} else if (interval == IntervalType.HOUR) {

			// Divides epoch milliseconds, so 10:59 to 11:00 counts as one hour.
			timeDiff = date1.getTime() / (1000 * 60 * 60) - date2.getTime()
					/ (1000 * 60 * 60);
		} else if (interval == IntervalType.MINUTE) {

			timeDiff = date1.getTime() / (1000 * 60) - date2.getTime()
					/ (1000 * 60);
		} else if (interval == IntervalType.SECOND) {

			timeDiff = date1.getTime() / ( 1000) - date2.getTime()
					/ (1000);
		} else {

			// Raw milliseconds; this branch runs only for a null interval, since every
			// IntervalType constant has its own branch above.
			timeDiff = date1.getTime() - date2.getTime();
		}

		return timeDiff; // 返回结果
	}

	/**
	 * 
	 * 根据一个日期，返回时间。
	 * 
	 * 提供了跨年跨月跨日判断，比如date="2006-1-1",addValue=-1,interval=IntervalType.DAY 返回的是2005年12月31
	 * 
	 * 
	 * 
	 * 
	 * 
	 * @param d
	 *            要处理的日期属性
	 * 
	 * @param duration
	 *            计算的类型（年，月，日，小时，分，秒 差）
	 * 
	 * @param addValue
	 *            增加值（可以使负值）
	 * 
	 * @return 增加后的日期
	 */
	public static Date dateAdd(Date d, IntervalType duration, int addValue) {
		Calendar cal = Calendar.getInstance();
		// The Calendar is lenient, so setting a field out of range carries into larger fields: day
		// 1 plus -1 sets DAY_OF_MONTH to 0, which becomes the last day of the month before. A null
		// duration throws at the switch.
		cal.setTime(d);

		switch (duration) {
		case YEAR:
			
			cal.set(Calendar.YEAR, cal.get(Calendar.YEAR) + addValue);
			break;
		case QUARTER:

			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + addValue * 3);
			break;
		case MONTH:

			cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + addValue);
			break;
		case WEEK:

			cal.set(Calendar.WEEK_OF_YEAR, cal.get(Calendar.WEEK_OF_YEAR)
					+ addValue);
			break;
		case DAY:

			cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH)
					+ addValue);
			break;
		case HOUR:

			// HOUR is the 12-hour field, and lenient setting still carries across noon: 11 AM plus
			// 2 sets 13, which resolves to 1 PM.
			cal.set(Calendar.HOUR, cal.get(Calendar.HOUR) + addValue);
			break;
		case MINUTE:

			cal.set(Calendar.MINUTE, cal.get(Calendar.MINUTE) + addValue);
			break;

		case SECOND:

			cal.set(Calendar.SECOND, cal.get(Calendar.SECOND) + addValue);
			break;
		}

		return cal.getTime();

	}
	
	public static int getYear(Date d){
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		return cal.get(Calendar.YEAR);
	};
	public static int getMonth(Date d){
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		// Calendar months start at 0, so adding 1 gives 1-12.
		return cal.get(Calendar.MONTH)+1;
	};
	
	public static int getDay(Date d){
		Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		return cal.get(Calendar.DATE);
	};
	
	/**
	 * Gives the year a week belongs to: a December date in week 1 counts toward the next year, and
	 * a January date in week 51 or later counts toward the year before.
	 */
	private static int getWeekYear(Calendar cal) {
		int year = cal.get(Calendar.YEAR);
		int week = cal.get(Calendar.WEEK_OF_YEAR);
		int month = cal.get(Calendar.MONTH);
		if (month == Calendar.DECEMBER && week == 1) {
			return year + 1;
		}
		if (month == Calendar.JANUARY && week > 50) {
			return year - 1;
		}
		return year;
	}
	
	public enum IntervalType {//枚举类型表

		//自然年：年

		YEAR,

		//自然季：季节

		QUARTER,

		//自然月：月

		MONTH,

		//周：自然星期

		WEEK,

		DAY,

		HOUR,

		MINUTE,

		SECOND

	}

}
