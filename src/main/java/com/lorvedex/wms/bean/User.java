package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Login account of a staff member, mapped to t_user. userId is assigned, not generated: it
 * always equals the staffId of the owning t_staff row. password holds the lowercase md5 hex.
 */
@Entity
@Table(name="t_user")
public class User implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer userId;
	private String userName; // 用户名
	private String password; // md5密码
	private String lastLoginIP; // 最后登录IP
	private Date lastLoginTime; // 最后登录时间

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public User() {
	}

	/**
	 * Used by the staff import; password must already be the md5 hex.
	 */
	public User(Integer userId, String userName, String password) {
		// This constructor leaves lastLoginIP and lastLoginTime null.
		this.userId = userId;
		this.userName = userName;
		this.password = password;
	}

	/**
	 * There is no generator, so userId must be set before persist; the provider will not assign
	 * one.
	 */
	@Id
	@Column(name = "userId", nullable = false)
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Column(name = "userName", nullable = true, length = 20)
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * 32 characters fit exactly one md5 hex digest, since 128 bits make 32 hex digits. A longer
	 * value does not fit this column.
	 */
	@Column(name = "password", nullable = true, length = 32)
	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Column(name = "lastLoginIP", nullable = true, length = 50)
	public String getLastLoginIP() {
		return lastLoginIP;
	}

	public void setLastLoginIP(String lastLoginIP) {
		this.lastLoginIP = lastLoginIP;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "lastLoginTime", nullable = true)
	public Date getLastLoginTime() {
		return lastLoginTime;
	}

	public void setLastLoginTime(Date lastLoginTime) {
		this.lastLoginTime = lastLoginTime;
	}
}
