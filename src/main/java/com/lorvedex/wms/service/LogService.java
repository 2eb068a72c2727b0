package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.view.LogView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for log records, keyed by an Integer id through BaseService.
 */
public interface LogService extends BaseService<Log, Integer> {

	/**
	 * 保存日志
	 * @param log
	 */
	void addLog(Log log);

	/**
	 * Saves several logs in one call, next to the single-record addLog.
	 */
	void saveCollection(List<Log> logs);

	/**
	 * 分页查询日志
	 * @param pageable
	 * @param logView
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	Page<LogView> getLogPage(Pageable pageable, LogView logView, String startDate, String endDate);

}
