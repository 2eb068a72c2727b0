/*
 * Builds the reply that controllers serialize for Ajax calls. A constructor fixes success and may
 * set a message and a data map; add then fills data one key at a time, and setMsg can change the
 * message afterwards.
 */
package com.lorvedex.wms.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Answer of an Ajax call: whether it succeeded, a message, and any values under data.
 */
public class AjaxMessage {

	private boolean success;

	private String msg;

	/**
	 * Stays null until a constructor supplies a map or add is first called.
	 */
	private Map<String, Object> data;

	public AjaxMessage(boolean success) {
		this.success = success;
	}

	public AjaxMessage(boolean success, String msg) {
		this.success = success;
		this.msg = msg;
	}

	/**
	 * The map is kept as given, so later add calls write into the caller's own map.
	 */
	public AjaxMessage(boolean success, Map<String, Object> data) {
		this.success = success;
		this.data = data;
	}

	public AjaxMessage(boolean success, Map<String, Object> data, String msg) {
		this.success = success;
		this.data = data;
		this.msg = msg;
	}

	/**
	 * Creates a HashMap on first use, so add works after any constructor; adding the same key
	 * twice keeps the last value.
	 */
	public void add(String key, Object value) {
		if (data == null) {
			data = new HashMap<String, Object>();
		}
		data.put(key, value);
	}

	public boolean isSuccess() {
		return success;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Map<String, Object> getData() {
		return data;
	}
}
