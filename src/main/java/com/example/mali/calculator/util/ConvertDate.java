/*
 * Converts between Date and text in the fixed pattern yyyy-MM-dd HH:mm:ss, using one formatter
 * shared by both methods and set up once in the static block.
 */
package com.example.mali.calculator.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Date、String类型转换
 *
 */
public class ConvertDate {

	public static SimpleDateFormat sdf = new SimpleDateFormat();

	static {
		sdf.applyPattern("yyyy-MM-dd HH:mm:ss");
	}

	public static String datetoString(Date date) {
		String sdate = sdf.format(date);
		return sdate;
	}

	public static Date stringtodate(String date) {
		Date d = null;

		// An unparseable string returns null instead of throwing, so callers must check the
		// result.
		try {
			d = sdf.parse(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return d;
	}
}
