/*
 * Maps each row of v_loginfo to one operation-log entry: who acted (user id, user name, staff
 * name), in which module (code, id, name), when, from which IP, and what was recorded. The class
 * only carries values, with no logic besides getters and setters, and the JPA provider maps it
 * through the annotated getters with logId as identity.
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
 * 操作日志 view (v_loginfo): t_log with the user name, staff name, and the module id and name
 * found by moduleCode.
 */
@Entity
@Table(name="v_loginfo")
public class LogView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer logId;
	private Integer userId;
	private String userName; // 用户名
	private String staffName; // 员工姓名
	/**
	 * moduleCode and moduleId both identify the module but are separate properties, so setting one
	 * leaves the other unchanged.
	 */
	private String moduleCode;
	private Integer moduleId;
	private String moduleName; // 模块名称
	private Date logTime; // 操作时间
	private String logContent; // 日志内容
	private String IP; // 操作IP

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public LogView() {
	}

	@Id
	@Column(name = "logId", nullable = false)
	public Integer getLogId() {
		return logId;
	}

	public void setLogId(Integer logId) {
		this.logId = logId;
	}

	@Column(name = "userId", nullable = true)
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Column(name = "userName", nullable = true)
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Column(name = "staffName", nullable = true)
	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	@Column(name = "moduleCode", nullable = true)
	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	@Column(name = "moduleId", nullable = true)
	public Integer getModuleId() {
		return moduleId;
	}

	public void setModuleId(Integer moduleId) {
		this.moduleId = moduleId;
	}

	@Column(name = "moduleName", nullable = true)
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	/**
	 * TIMESTAMP keeps the time of day of each entry.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "logTime", nullable = true)
	public Date getLogTime() {
		return logTime;
	}

	public void setLogTime(Date logTime) {
		this.logTime = logTime;
	}

	/**
	 * columnDefinition text only affects generated schema, marking the content as long text rather
	 * than a sized VARCHAR.
	 */
	@Column(name = "logContent", nullable = true, columnDefinition = "text")
	public String getLogContent() {
		return logContent;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	/**
	 * getIP gives the bean property IP, so queries must use that exact spelling.
	 */
	@Column(name = "IP", nullable = true)
	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}
}
