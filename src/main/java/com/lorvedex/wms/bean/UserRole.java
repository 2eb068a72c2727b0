package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Join entity linking a user to a role under its own generated key urId, mapped to t_r_userrole.
 */
@Entity
@Table(name="t_r_userrole")
public class UserRole implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer urId;
	private Integer userId;
	private Integer roleId;

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public UserRole() {
	}

	/**
	 * Leaves urId null so the id is generated on persist. Note that roleId comes first.
	 */
	public UserRole(Integer roleId, Integer userId) {
		// Both ids are Integer, so swapped arguments compile and store the pairing the wrong way
		// round.
		this.roleId = roleId;
		this.userId = userId;
	}

	@Id
	@GeneratedValue
	@Column(name = "urId", nullable = false)
	public Integer getUrId() {
		return urId;
	}

	public void setUrId(Integer urId) {
		this.urId = urId;
	}

	/**
	 * No uniqueness is mapped on the user and role pair, so this layer does not reject a duplicate
	 * link.
	 */
	@Column(name = "userId", nullable = true)
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Column(name = "roleId", nullable = true)
	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}
}
