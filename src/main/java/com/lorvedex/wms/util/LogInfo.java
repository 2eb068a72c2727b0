/*
 * Wraps a log4j Logger for the given class and forwards messages at the error, warn, info and
 * fatal levels through the set-prefixed methods.
 */
package com.lorvedex.wms.util;

import org.apache.log4j.Logger;

public class LogInfo {
	protected Logger logger;
	private static LogInfo log = null;

	private LogInfo(Logger log4jLogger) {
		this.logger = log4jLogger;
	}

	public static LogInfo getLogger(Class classObject) {
		if (null == log) {
			Logger logger = Logger.getLogger(classObject);
			return new LogInfo(logger);
		}
		return log;

	}

	public void setError(String msg) {
		logger.error(msg);
	}

	public void setWarn(String msg) {
		logger.warn(msg);
	}

	public void setInfo(String msg) {
		logger.info(msg);
	}

	public void setFatal(String msg) {
		logger.fatal(msg);
	}

}
