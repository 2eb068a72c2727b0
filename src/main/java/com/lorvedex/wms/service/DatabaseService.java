/*
 * Declares backup and restore operations over DBBackup records, plus saving a backup record and
 * paging backup history. Backup and restore both take the current HTTP request and report the
 * outcome as a boolean.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.DBBackup;
import com.lorvedex.wms.bean.view.BackupView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import javax.servlet.http.HttpServletRequest;

public interface DatabaseService extends BaseService<DBBackup, Integer> {

	boolean doBackup(Pageable pageable,String bakName, String targetPath, HttpServletRequest request);

	boolean doRestore(String restoreFileName, String sourcePath, HttpServletRequest request);

	boolean addRecord(DBBackup backup);

	/**
	 * The date bounds arrive as strings rather than Date values.
	 */
	Page<BackupView> searchBackupPage(Pageable pageable, BackupView backupView, String startDate, String endDate);

}
