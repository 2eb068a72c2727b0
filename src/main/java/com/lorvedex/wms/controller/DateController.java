/*
 * Returns the server's current time from /date/getServerTime as the response body; the request
 * argument is not read.
 */
package com.lorvedex.wms.controller;

import java.util.Date;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("dateController")
@RequestMapping("/date")
public class DateController {

	@RequestMapping("/getServerTime")
	@ResponseBody
	public Date getServerTime(HttpServletRequest request){
		return new Date();
	}
}
