package com.lorvedex.wms.util;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/**
 * String and request helpers shared by the controllers and services.
 */
public class StringUtil {

	public static List<Integer> convertArrayToList(int[] ids) {
		// Null in gives null out, not an empty list.
		if (ids == null) {
			return null;
		}
		List<Integer> list = new ArrayList<Integer>();
		for (int id : ids) {
			list.add(id);
		}
		return list;
	}

	public static String convertNullStr(Object value) {
		return value == null ? "" : value.toString();
	}

	/**
	 * The client's address, taken from the proxy headers before the connection's own.
	 */
	public static String getClientIpAddr(HttpServletRequest request) {
		String[] headers = { "X-Forwarded-For", "Proxy-Client-IP", "WL-Proxy-Client-IP" };
		for (String header : headers) {
			String ip = request.getHeader(header);
			// A header holding "unknown" counts as absent, and the next header is tried.
			if (ip != null && ip.length() > 0 && !"unknown".equalsIgnoreCase(ip)) {
				// X-Forwarded-For may list several addresses; only the first is kept.
				return ip.split(",")[0].trim();
			}
		}
		return request.getRemoteAddr();
	}
}
