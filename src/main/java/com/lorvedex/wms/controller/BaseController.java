package com.lorvedex.wms.controller;

import com.lorvedex.wms.util.LenientDateFormat;

import java.util.Date;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;

/**
 * Base of the controllers: binds dates written yyyy-MM-dd or yyyy-MM-dd HH:mm:ss, and an empty
 * date as null.
 */
public abstract class BaseController {

	/**
	 * Every controller inherits this binder. allowEmpty true turns a blank date field into null
	 * instead of a binding error.
	 */
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new LenientDateFormat(), true));
	}
}
