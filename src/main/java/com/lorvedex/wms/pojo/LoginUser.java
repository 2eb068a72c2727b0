/*
 * Carries the logged-in user's id, login name, staff name and department name, all set once by the
 * constructor and read through getters. It is Serializable so that a session holding it can itself
 * be serialized.
 */
package com.lorvedex.wms.pojo;

import java.io.Serializable;

/**
 * The user held in the session under "loginUser" after a login.
 */
public class LoginUser implements Serializable {

	/**
	 * Fixed at 1 so instances serialized earlier stay readable while the fields keep the same
	 * shape.
	 */
	private static final long serialVersionUID = 1L;

	private Integer userId;

	private String userName;

	private String staffName;

	private String deptName;

	public LoginUser(Integer userId, String userName, String staffName, String deptName) {
		this.userId = userId;
		this.userName = userName;
		this.staffName = staffName;
		this.deptName = deptName;
	}

	public Integer getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public String getStaffName() {
		return staffName;
	}

	public String getDeptName() {
		return deptName;
	}
}
