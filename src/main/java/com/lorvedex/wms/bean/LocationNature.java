package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Location nature, mapped to t_locationnature. areaNature takes the values of
 * t_warehousearea.areaNature (0 不可用, 1 可用).
 */
@Entity
@Table(name="t_locationnature")
public class LocationNature implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer natureId;
	private String natureName; // 库位性质名称
	private Integer areaNature; // 区域性质
	private Integer status; // 状态 1启用 0禁用

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public LocationNature() {
	}

	@Id
	@GeneratedValue
	@Column(name = "natureId", nullable = false)
	public Integer getNatureId() {
		return natureId;
	}

	public void setNatureId(Integer natureId) {
		this.natureId = natureId;
	}

	@Column(name = "natureName", nullable = true, length = 50)
	public String getNatureName() {
		return natureName;
	}

	public void setNatureName(String natureName) {
		this.natureName = natureName;
	}

	/**
	 * Nullable, and toString prints a null value as an empty text.
	 */
	@Column(name = "areaNature", nullable = true)
	public Integer getAreaNature() {
		return areaNature;
	}

	public void setAreaNature(Integer areaNature) {
		this.areaNature = areaNature;
	}

	@Column(name = "status", nullable = true)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 1 is shown as 启用, anything else (including null) as 禁用.
	 */
	private static String statusText(Integer status) {
		// The null check must come first, because status == 1 unboxes and would throw
		// NullPointerException on null.
		return (status != null && status == 1) ? "启用" : "禁用";
	}

	/**
	 * Text written into the operation log.
	 */
	@Override
	public String toString() {
		// 0 prints 不可用 and any other value, e.g. 2, prints 可用. The null test guards the unboxing
		// in areaNature == 0.
		return new StringBuilder("[库位性质名称：").append(natureName).append(", 区域性质：")
				.append(areaNature == null ? "" : (areaNature == 0 ? "不可用" : "可用")).append(", 状态：")
				.append(statusText(status)).append("]").toString();
	}
}
