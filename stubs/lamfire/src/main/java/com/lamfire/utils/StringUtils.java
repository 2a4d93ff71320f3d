// Stand-in for com.lamfire.utils.StringUtils (lamfire is served by no registry): only the members the project calls.
package com.lamfire.utils;

import java.util.ArrayList;
import java.util.List;

public class StringUtils {

	public static boolean isBlank(String s) {
		return s == null || s.trim().isEmpty();
	}

	public static boolean isNotBlank(String s) {
		return !isBlank(s);
	}

	/** Splits on the separator and drops empty pieces; null gives null. */
	public static String[] split(String s, char separator) {
		if (s == null) {
			return null;
		}
		List<String> parts = new ArrayList<String>();
		int start = 0;
		for (int i = 0; i <= s.length(); i++) {
			if (i == s.length() || s.charAt(i) == separator) {
				if (i > start) {
					parts.add(s.substring(start, i));
				}
				start = i + 1;
			}
		}
		return parts.toArray(new String[0]);
	}
}
