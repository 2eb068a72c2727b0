/*
 * Stores operation log entries through the log DAO and pages through log view rows filtered by
 * user name, time range, module, content and IP. The page query is built as a string of " and ..."
 * conditions, text values are quote-escaped by escape, and results come newest first.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.view.LogView;
import com.lorvedex.wms.dao.LogDao;
import com.lorvedex.wms.dao.LogViewDao;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 日志服务类接口实现
 * 
 */
@Service("logServiceImpl")
public class LogServiceImpl extends BaseServiceImpl<Log, Integer> implements LogService {

	@Resource(name = "logDaoImpl")
	private LogDao logDao;

	@Resource(name = "logViewDaoImpl")
	private LogViewDao logViewDao;

	/**
	 * 添加日志
	 * 
	 * @param log
	 */
	@Override
	public void addLog(Log log) {
		logDao.persist(log);
	}

	/**
	 * 批量处理日志
	 * 
	 * @param logList日志列表
	 */
	@Override
	public void saveCollection(List<Log> logList) {
		logDao.saveCollection(logList);
	}

	/**
	 * 根据查询条件分页查询日志
	 * 
	 * @param pageable
	 * @param logView
	 * @param beginDateTime开始日期
	 * @param endDateTime结束日期
	 */
	@Override
	public Page<LogView> getLogPage(Pageable pageable, LogView logView, String beginDateTime, String endDateTime) {
		String jql = "";
		if (logView.getUserName() != null && !"".equals(logView.getUserName())) {
			// A null or empty text field adds no condition, and a non-empty value becomes a
			// substring match, so "adm" gives " and t.userName like '%adm%'".
			jql += " and t.userName like '%" + escape(logView.getUserName()) + "%'";
		}
		if (beginDateTime != null && !"".equals(beginDateTime)) {
			jql += " and t.logTime>='" + escape(beginDateTime) + "'";
		}
		if (endDateTime != null && !"".equals(endDateTime)) {
			jql += " and t.logTime<='" + escape(endDateTime) + "'";
		}
		// A module id of -1 or null means no module filter; any other value is appended as a
		// number without quotes.
		if (logView.getModuleId() != null && -1 != logView.getModuleId()) {
			jql += " and t.moduleId =" + logView.getModuleId();
		}
		if (logView.getLogContent() != null && !"".equals(logView.getLogContent())) {
			jql += " and t.logContent like '%" + escape(logView.getLogContent()) + "%'";
		}
		if (logView.getIP() != null && !"".equals(logView.getIP())) {
			jql += " and t.IP like '%" + escape(logView.getIP()) + "%'";
		}
		// An empty condition string means no filters at all.
		return logViewDao.findPage(jql, "logTime desc", pageable.getPage(), pageable.getLimit());
	}

	/**
	 * 转义查询条件中的单引号
	 */
	private static String escape(String value) {
		// Doubles each single quote so the value stays inside its quoted literal, e.g. O'Neil
		// becomes O''Neil; null is returned as null.
		return value == null ? null : value.replace("'", "''");
	}
}
