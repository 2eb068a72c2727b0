package com.lorvedex.wms.util;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Reads the dates the client sends, written yyyy-MM-dd, yyyy-MM-dd HH:mm or yyyy-MM-dd HH:mm:ss,
 * and writes yyyy-MM-dd HH:mm:ss.
 */
public class LenientDateFormat extends SimpleDateFormat {

	private static final long serialVersionUID = 1L;

	public LenientDateFormat() {
		super("yyyy-MM-dd HH:mm:ss");
	}

	@Override
	public Date parse(String source, ParsePosition pos) {
		// Picks the pattern by the remaining length. "2024-05-01" (10) reads as a date,
		// "2024-05-02 09:30" (16) adds minutes, and anything longer adds seconds.
		int length = source.trim().length() - pos.getIndex();
		String pattern = length <= 10 ? "yyyy-MM-dd" : length <= 16 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss";
		return new SimpleDateFormat(pattern).parse(source.trim(), pos);
	}
}
