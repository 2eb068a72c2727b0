package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Role that groups granted module functions, mapped to t_role.
 */
@Entity
@Table(name="t_role")
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer roleId;
	private String roleName; // 角色名称
	/**
	 * The column allows a null status, which log text shows as disabled.
	 */
	private Integer status; // 状态 1启用 0禁用
	private String remark; // 备注

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public Role() {
	}

	@Id
	@GeneratedValue
	@Column(name = "roleId", nullable = false)
	public Integer getRoleId() {
		return roleId;
	}

	public void setRoleId(Integer roleId) {
		this.roleId = roleId;
	}

	@Column(name = "roleName", nullable = true, length = 50)
	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	@Column(name = "status", nullable = true)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name = "remark", nullable = true, length = 200)
	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/**
	 * 1 is shown as 启用, anything else (including null) as 禁用.
	 */
	private static String statusText(Integer status) {
		// The null test must come first, because status == 1 unboxes the Integer and would throw
		// on null.
		return (status != null && status == 1) ? "启用" : "禁用";
	}

	/**
	 * Text written into the operation log.
	 */
	@Override
	public String toString() {
		// Only the name and status are logged; roleId and remark are left out.
		return new StringBuilder("[角色名称：").append(roleName).append(", 状态：").append(statusText(status))
				.append("]").toString();
	}
}
