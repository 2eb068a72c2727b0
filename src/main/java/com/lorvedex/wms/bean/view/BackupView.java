/*
 * Maps each row of the v_backupinfo view to one bean per backup record, holding the directory,
 * file name, time, operator and IP of that backup. The JPA provider reads and writes it through
 * the annotated getters and their setters, with backupId as the identity.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 数据库备份记录 view (v_backupinfo): the rows of t_dbbackup.
 */
@Entity
@Table(name="v_backupinfo")
public class BackupView implements Serializable {

	/**
	 * Fixed serial version; changing it makes instances serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;

	private Integer backupId;
	private String backupPath; // 备份目录
	private String targetName; // 备份文件名
	private Date backupTime; // 备份时间
	private String operator; // 操作人
	private String IP; // 操作IP

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public BackupView() {
	}

	@Id
	@Column(name = "backupId", nullable = false)
	public Integer getBackupId() {
		return backupId;
	}

	public void setBackupId(Integer backupId) {
		this.backupId = backupId;
	}

	@Column(name = "backupPath", nullable = true)
	public String getBackupPath() {
		return backupPath;
	}

	public void setBackupPath(String backupPath) {
		this.backupPath = backupPath;
	}

	@Column(name = "targetName", nullable = true)
	public String getTargetName() {
		return targetName;
	}

	public void setTargetName(String targetName) {
		this.targetName = targetName;
	}

	/**
	 * TIMESTAMP keeps the time of day, so two backups taken on one date stay distinguishable.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "backupTime", nullable = true)
	public Date getBackupTime() {
		return backupTime;
	}

	public void setBackupTime(Date backupTime) {
		this.backupTime = backupTime;
	}

	@Column(name = "operator", nullable = true)
	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * By JavaBeans naming, getIP gives the property name IP, matching the field, so queries must
	 * spell it IP.
	 */
	@Column(name = "IP", nullable = true)
	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}
}
