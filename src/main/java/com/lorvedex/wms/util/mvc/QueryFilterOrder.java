/*
 * Turns request-style strings into query filter and sort-order lists. getFilters splits
 * semicolon-separated entries of comma-separated property, operator and value, writes them into a
 * JSON text with escaped content, and lets Jackson bind it to FilterList; if binding throws, null
 * is returned. getOrders pairs comma-separated properties with directions by position.
 */
package com.lorvedex.wms.util.mvc;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.map.ObjectMapper;

//根据字串生成filters和order
public class QueryFilterOrder {

	public static List<QueryFilter> getFilters(String filterString) {
		if (filterString == null || "".equals(filterString)) {
			return null;
		} else {
			// 格式为:{"filterList":[{"property": "store_id","value": 1, "operator":
			// "="}]}
			// 将分号分隔符和逗号分隔符，转化为以上格式
			// 例如： $a,contains,context_a;$a,contains,context_a分别传入后变成
			// {"filterList":[{"property": "$a","value": "context_a",
			// "operator": "contains"}, {"property": "$a","value": "context_a",
			// "operator": "contains"}]}
			StringBuffer sb = new StringBuffer("{\"filterList\":[");

			String[] gFilters = filterString.split(";");
			String filter = "";
			boolean appended = false;

			for (int i = 0; i < gFilters.length; i++) {
				filter = gFilters[i];
				// Entries with fewer than two parts are skipped. Parts after the third are
				// dropped, so "name,like,a,b" gets value "a". The value is not trimmed, unlike
				// property and operator.
				String[] f = filter.split(",");
				if (f.length >= 2) {
					// 第一个元素之前不追加逗号
					if (appended) {
						sb.append(",");
					}
					appended = true;
					sb.append("{\"property\":\"");
					sb.append(escapeJson(f[0].trim()));
					sb.append("\",\"operator\":\"");
					sb.append(escapeJson(f[1].trim()));
					sb.append("\",\"value\":\"");
					// A two-part entry such as "age,=" gets an empty string as its value.
					if (2 == f.length) {
						sb.append("");
					} else {
						sb.append(escapeJson(f[2]));
					}
					sb.append("\"}");
				}
			}

			sb.append("]}");

			filterString = sb.toString();
			// Transfer the value of "filter" from string to List<QueryFilter>
			// if has(use jackson json)
			List<QueryFilter> filters = null;
			try {
				ObjectMapper objectMapper = new ObjectMapper();
				FilterList filterList = objectMapper.readValue(filterString,
						FilterList.class);
				filters = filterList.getFilterList();
			} catch (Exception e) {
				//没有数据组装filters错误则不组装
			}
			return filters;
		}
	}

	// 转义反斜杠和双引号，使其作为JSON字符串内容
	private static String escapeJson(String text) {
		// Backslashes are doubled first so the backslashes added before quotes are not doubled
		// again.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	public static List<QueryOrder> getOrders(String properties, String directions) {
		if (properties == null || "".equals(properties) || directions == null
				|| "".equals(directions)) {
			return null;
		}

		String[] prts = properties.split(",");
		String[] dirs = directions.split(",");

		// The counts must match: properties "a,b" with directions "asc" return null, not a partial
		// list.
		if (prts.length != dirs.length) {
			return null;
		}

		List<QueryOrder> orders = new ArrayList<QueryOrder>();
		QueryOrder order = null;

		for (int i = 0; i < prts.length; i++) {
			order = new QueryOrder();
			order.setProperty(prts[i].trim());
			order.setDirection(QueryOrder.Direction.fromString(dirs[i].trim()));

			orders.add(order);
		}

		return orders;
	}

}
