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
 * Operation log entry, mapped to t_log. moduleCode is a t_module.moduleCode; userId is null when
 * the action ran without a session.
 */
@Entity
@Table(name="t_log")
public class Log implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer logId;
	private Integer userId; // 操作用户
	private String moduleCode; // 模块编码
	private Date logTime; // 操作时间
	private String logContent; // 日志内容
	/**
	 * With two leading capitals the bean property stays IP rather than ip, so request binding
	 * expects a parameter named IP.
	 */
	private String IP; // 操作IP

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public Log() {
	}

	/**
	 * Leaves logId null so the id is generated on persist.
	 */
	public Log(Integer userId, String moduleCode, Date logTime, String logContent, String IP) {
		this.userId = userId;
		this.moduleCode = moduleCode;
		this.logTime = logTime;
		this.logContent = logContent;
		this.IP = IP;
	}

	/**
	 * The mapping annotations sit on the getters, so JPA uses property access. Renaming a getter
	 * renames the mapped property.
	 */
	@Id
	@GeneratedValue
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

	@Column(name = "moduleCode", nullable = true, length = 50)
	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	/**
	 * TIMESTAMP keeps the time of day, not just the date.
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
	 * columnDefinition text lets log content grow past a fixed varchar size, so no length is set
	 * here.
	 */
	@Column(name = "logContent", nullable = true, columnDefinition = "text")
	public String getLogContent() {
		return logContent;
	}

	public void setLogContent(String logContent) {
		this.logContent = logContent;
	}

	@Column(name = "IP", nullable = true, length = 50)
	public String getIP() {
		return IP;
	}

	public void setIP(String IP) {
		this.IP = IP;
	}
}
