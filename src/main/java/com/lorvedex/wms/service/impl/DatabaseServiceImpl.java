/*
 * Backs up and restores the wmsdb MySQL database by running mysqldump.exe and mysql.exe from the
 * web application's tools directory. It also stores backup records and pages them through two
 * DAOs. doBackup and doRestore first call setParamValues, which reloads user, password and port
 * from db.properties into instance fields and sets host to localhost. Success means the tool
 * exited with code 0.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.DBBackup;
import com.lorvedex.wms.bean.view.BackupView;
import com.lorvedex.wms.common.Constants;
import com.lorvedex.wms.dao.DatabaseDao;
import com.lorvedex.wms.dao.DatabaseViewDao;
import com.lorvedex.wms.service.DatabaseService;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Service;

@Service("databaseServiceImpl")
public class DatabaseServiceImpl extends BaseServiceImpl<DBBackup, Integer> implements DatabaseService {

	//数据库连接参数
	private String _username = "";
	/**
	 * _port stays empty if the URL has no colon followed by digits, which leaves a bare -P
	 * argument.
	 */
	private String _password = "";
	private String _host = "localhost";
	private String _port = "";

	@Resource(name = "databaseDaoImpl")
	private DatabaseDao databaseDao;

	@Resource(name = "databaseViewDaoImpl")
	private DatabaseViewDao databaseViewDao;

	/**
	 * 设置参数值
	 */
	public void setParamValues() {
		String urlStr = "";
		Properties prop = new Properties();
		InputStream in = getClass()
				.getResourceAsStream("/db.properties");
		// The stream closes when the block ends; an IOException is only logged, and the fields
		// keep their earlier values.
		try (in) {
			prop.load(in);
			_username = prop.getProperty("jdbc.username").trim();
			_password = prop.getProperty("jdbc.password").trim();
			urlStr = prop.getProperty("jdbc.url").trim();
			// 通过正则取得连接时必须的端口号
			Pattern p = Pattern.compile(":[0-9]+");
			Matcher m = p.matcher(urlStr);
			if (m.find()) {
				_port = m.group(0).replace(":", "");
			}
			// 通过正则取得连接时必须的服务器地址/IP
			p = Pattern.compile("[0-9]+(.*):");
			// Whatever host the URL names, _host ends as localhost; this match only decides
			// whether it is assigned again.
			m = p.matcher(urlStr);
			if (m.find()) {
				_host = "localhost";// ip统一为localhost
			}
		} catch (IOException e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			e.printStackTrace();
		}
	}

	/* 备份数据库 */
	@Override
	public boolean doBackup(Pageable pageable, String bakName, String targetPath,
							HttpServletRequest request) {
		// 获取数据库连接所需的参数的值_username,_password,_port,_host
		setParamValues();
		// dump文件保存全路径
		String backFilePath = "";
		try {
			// Any existing file with the same name is removed first; the result of delete is
			// ignored.
			backFilePath = targetPath + File.separator + bakName;
			File backFile = new File(backFilePath);
			if (backFile.exists()) {
				backFile.delete();
			}

			// 进程对象
			Runtime runt = Runtime.getRuntime(); // 获取Runtime实例
			// 执行备份数据库的命令
			String[] backupCmd = {
					request.getSession().getServletContext().getRealPath("/"
							+ Constants.DB_TOOLS_PATH + "mysqldump.exe"),
					"-h", _host,
					"-P" + _port,
					"-u" + _username,
					"-p" + _password,
					"--result-file=" + backFilePath,
					"--default-character-set=utf8",
					"wmsdb" };
			// With an array, exec passes each element as one argument, with no shell. The tool
			// itself writes the dump through --result-file.
			Process proc = runt.exec(backupCmd);

			/* 当进程运行结束后，返回进程的出口值。根据惯例，0表示正常退出。 */
			int tag = proc.waitFor();
			// waitFor blocks until the tool exits. A non-zero code falls through to false, and any
			// exception, including interruption, is logged and gives false.
			if (tag == 0) {
				return true;
			}
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			e.printStackTrace();
			return false;
		}
		return false;
	}

	@Override
	public boolean addRecord(DBBackup dbBackup) {
		try {
			// Returns true only if persist does not throw.
			databaseDao.persist(dbBackup);
			return true;
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			e.printStackTrace();
		}
		return false;
	}

	@Override
	public Page<BackupView> searchBackupPage(Pageable backupPageable,
											 BackupView backupView, String startBackupTime, String endBackupTime) {
		// The buffer gets only " and ..." clauses and is empty when no filter is set. It goes to
		// the DAO with ascending backupTime order and the page and limit.
		StringBuffer sb = new StringBuffer();
		// 拼接sql（带条件）
		getQueryCondition(backupView, sb, startBackupTime, endBackupTime);

		return databaseViewDao.findPage(sb.toString(), "backupTime asc",
				backupPageable.getPage(), backupPageable.getLimit());
	}

	/**
	 * 拼接sql语句
	 *
	 * @param backupView
	 *            ，StringBuffer，String,String
	 */
	private void getQueryCondition(BackupView backupView, StringBuffer sb,
								   String startBackupTime, String endBackupTime) {
		// A filter applies only if it is non-null and non-empty. Operator and target name match as
		// substrings, and both times bound backupTime inclusively as quoted strings.
		if (backupView.getOperator() != null
				&& !"".equals(backupView.getOperator())) {
			sb.append(" and t.operator like '%" + escapeQuote(backupView.getOperator()) + "%'");
		}

		if (backupView.getTargetName() != null
				&& !"".equals(backupView.getTargetName())) {
			sb.append(" and t.targetName like '%" + escapeQuote(backupView.getTargetName()) + "%'");
		}

		if (startBackupTime != null && !"".equals(startBackupTime)) {
			sb.append(" and t.backupTime >='" + escapeQuote(startBackupTime) + "'");
		}
		if (endBackupTime != null && !"".equals(endBackupTime)) {
			sb.append(" and t.backupTime <='" + escapeQuote(endBackupTime) + "'");
		}
	}

	// 转义单引号，防止条件值破坏查询语句
	private static String escapeQuote(String value) {
		// For example, O'Neil becomes O''Neil.
		return value.replace("'", "''");
	}

	/* 恢复数据库 */
	@Override
	public boolean doRestore(String restoreFileName, String sourcePath, HttpServletRequest request) {
		try {
			// 获取数据库连接所需的参数的值_username,_password,_port,_host
			setParamValues();
			// 命令行
			String toolPath = request.getSession()
					.getServletContext().getRealPath("/"
					+ Constants.DB_TOOLS_PATH + "mysql.exe");
			ProcessBuilder builder = new ProcessBuilder(toolPath,
					"-h", _host,
					"-P" + _port,
					"-u" + _username,
					"-p" + _password,
					"--default-character-set=utf8",
					"wmsdb");
			// The SQL file reaches mysql through standard input.
			builder.redirectInput(new File(sourcePath + File.separator + restoreFileName));
			// 执行恢复数据库的命令
			Process proc = builder.start();

			// 当进程运行结束后，返回进程的出口值。根据惯例，0表示正常退出。
			int tag = proc.waitFor();
			// As in doBackup, only exit code 0 returns true.
			if (tag == 0) {
				return true;
			}
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			e.printStackTrace();
			return false;
		}
		return false;
	}

}
