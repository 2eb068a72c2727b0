/*
 * Serves database backup, restore and backup-history endpoints under /database, all POST and all
 * answered as JSON. A backup writes a timestamped SQL file into the web application's backup
 * folder through DatabaseService. Only when that succeeds does it store a DBBackup record of path,
 * name, time, operator and client IP. Restore, record insertion and history search pass straight
 * to the service.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.DBBackup;
import com.lorvedex.wms.bean.view.BackupView;
import com.lorvedex.wms.service.DatabaseService;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 作用：数据库备份恢复控制器
 */
@Controller("databaseController")
@RequestMapping("/database")
public class DatabaseController extends BaseController{
	
	@Resource(name="databaseServiceImpl")
	private DatabaseService databaseService;
	
	/**
	 * 功   能：备份数据库，成功后添加备份记录
	 * @return   boolean
	 */
	@RequestMapping(value = "/doBackup",method = RequestMethod.POST)
	@ResponseBody
	public boolean doBackup(Pageable pageable,String operator,String backupTime,HttpServletRequest request){
		String backupPath = request.getServletContext().getRealPath("/backup");
		String addrIP = StringUtil.getClientIpAddr(request);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The name is wmsdb_ plus a 14-digit yyyyMMddHHmmss stamp plus .sql. Backups taken in the
		// same second therefore share one name.
		String targetName = "wmsdb_"+sdf.format(new Date())+".sql";
		//备份数据库   
		boolean result = databaseService.doBackup(pageable,targetName,backupPath,request);
		// The endpoint answers with the record insertion's result, so true needs both the dump and
		// the record to succeed. The record time comes from a second new Date() and can differ
		// slightly from the stamp in the name.
		if(result){
			DBBackup backup = new DBBackup(backupPath,targetName,new Date(),operator,addrIP);
			return databaseService.addRecord(backup);
		}
		return false;
	}
	
	/**
	 * 功   能：恢复数据库
	 * @param    dbName 数据库名
	 * @param    filePath 恢复的目标文件路径
	 * @return   boolean
	 */
	@RequestMapping(value = "/doRestore",method = RequestMethod.POST)
	@ResponseBody
	public boolean doRestore(String dbName,String filePath,HttpServletRequest request){
		    return databaseService.doRestore(dbName,filePath,request);
	}
	
	/**
	 * 功    能：添加数据库备份记录
	 * parameter:添加的备份封装对象
	 */
	@RequestMapping(value = "/addRecord",method = RequestMethod.POST)
	@ResponseBody
	public boolean addRecord(DBBackup backup){
		return databaseService.addRecord(backup);
	}
	
	/**
	 * 功    能：备份列表分页类
	 * parameter:
	 *        pageable:
	 *        dbBackup:备份实体对象
	 *        startBackupTime:备份开始时间
	 *        endBackupTime:备份结束时间
	 */
	@RequestMapping(value = "/searchBackupPage",method = RequestMethod.POST)
	@ResponseBody
	public Page<BackupView> searchBackupPage(Pageable pageable,BackupView dbBackup,String startBackupTime,String endBackupTime){
		return databaseService.searchBackupPage(pageable,dbBackup,startBackupTime, endBackupTime);
	}
}
