/*
 * Maps one row of t_r_rolefunction, a link pairing a roleId with an mfId, each stored as a plain
 * nullable integer. The two-argument constructor leaves rfId null so the provider generates it on
 * persist, while JPA uses the no-argument constructor when loading rows.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="t_r_rolefunction")
public class RoleFunction implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer rfId;
	
	private Integer roleId;
	
	private Integer mfId;

	public RoleFunction() {
		
	}
	
	public RoleFunction(Integer roleId, Integer mfId) {
		this.roleId = roleId;
		this.mfId = mfId;
	}

	@Id
	@GeneratedValue
	@Column(name = "rfId", nullable = false)
	public Integer getRfId() {
		return rfId;
	}

	public void setRfId(Integer rfId) {
		this.rfId = rfId;
	}

	@Column(name = "roleId", nullable = true)
	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	@Column(name = "mfId", nullable = true)
	public Integer getMfId() {
		return mfId;
	}

	public void setMfId(Integer mfId) {
		this.mfId = mfId;
	}
	
}
