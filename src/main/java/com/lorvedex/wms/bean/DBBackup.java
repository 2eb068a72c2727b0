/*
 * Records where one database dump was written, when, and by whom, as a JPA entity mapped through
 * its getters. The five-argument constructor fills every property except backupId, which persist
 * generates.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Record of a database backup, mapped to t_dbbackup: the dump file targetName in the directory
 * backupPath.
 */
@Entity
@Table(name="t_dbbackup")
public class DBBackup implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer backupId;
	private String backupPath; // 备份目录
	private String targetName; // 备份文件名
	private Date backupTime; // 备份时间
	private String operator; // 操作人
	/**
	 * The field name is all capitals, and JavaBeans introspection keeps a property name unchanged
	 * when its first two letters are upper case. getIP/setIP therefore expose a property named
	 * "IP", matching the column name.
	 */
	private String IP; // 操作IP

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public DBBackup() {
	}

	/**
	 * Leaves backupId null so the id is generated on persist.
	 */
	public DBBackup(String backupPath, String targetName, Date backupTime, String operator, String IP) {
		// Each argument is stored as the same reference, with no copying. Changing the passed Date
		// afterwards changes this record's backup time too.
		this.backupPath = backupPath;
		this.targetName = targetName;
		this.backupTime = backupTime;
		this.operator = operator;
		this.IP = IP;
	}

	/**
	 * Property access: mapping annotations must stay on getters. The id column is the only one
	 * declared non-null; every other column here allows null.
	 */
	@Id
	@GeneratedValue
	@Column(name = "backupId", nullable = false)
	public Integer getBackupId() {
		return backupId;
	}

	public void setBackupId(Integer backupId) {
		this.backupId = backupId;
	}

	@Column(name = "backupPath", nullable = true, length = 255)
	public String getBackupPath() {
		return backupPath;
	}

	public void setBackupPath(String backupPath) {
		this.backupPath = backupPath;
	}

	@Column(name = "targetName", nullable = true, length = 100)
	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * TIMESTAMP keeps hours and seconds, so two backups taken on the same day still carry
	 * different times.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "backupTime", nullable = true)
	public Date getBackupTime() {
		return backupTime;
	}

	public void setBackupTime(Date backupTime) {
		this.backupTime = backupTime;
	}

	@Column(name = "operator", nullable = true, length = 50)
	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	@Column(name = "IP", nullable = true, length = 50)
	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}
}
