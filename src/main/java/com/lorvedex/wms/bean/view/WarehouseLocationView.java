/*
 * Warehouse location row from v_warehouselocationinfo, mapped through the annotated getters, and
 * also bound from the request when used as the search form. Three status columns sit side by side:
 * status for the location itself, plus locationNatureStatus and areaStatus from the joined rows.
 * Only status is declared non-nullable. The setters check nothing, so any Integer bound into these
 * codes is kept.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 库位视图 (v_warehouselocationinfo): a location with its nature name/status and its area's
 * code, name, nature and status. Also used as the search form.
 */
@Entity
@Table(name="v_warehouselocationinfo")
public class WarehouseLocationView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer locationId;//库位id
	private String locationNo;//库位号
	private Integer natureId;//库位性质id
	private String natureName;//库位性质名称
	private Integer locationNatureStatus;//库位性质状态
	private Integer areaId;//库区id
	private String areaCode;//库区编码
	private String areaName;//库区名称
	private Integer areaNature;//库区性质：1可用，0不可用
	private Integer areaStatus;//库区状态
	private Double maxStorageCapacity;//最大存放量
	private Double acreage;//面积
	private String manager1;//管理人员1
	private String tel1;//联系电话1
	private String manager2;//管理人员2
	private String tel2;//联系电话2
	private Integer status;//状态

	/**
	 * No-argument constructor required by JPA and by request binding.
	 */
	public WarehouseLocationView() {
	}

	@Id
	@Column(name = "locationId", nullable = false)
	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	@Column(name = "locationNo", nullable = false, length = 50)
	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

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

	@Column(name = "locationNatureStatus", nullable = true)
	public Integer getLocationNatureStatus() {
		return locationNatureStatus;
	}

	public void setLocationNatureStatus(Integer locationNatureStatus) {
		this.locationNatureStatus = locationNatureStatus;
	}

	/**
	 * areaId is declared non-nullable while areaCode and areaName allow null, so a row is mapped
	 * as always having an area id even if its names are missing.
	 */
	@Column(name = "areaId", nullable = false)
	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	@Column(name = "areaCode", nullable = true, length = 20)
	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	@Column(name = "areaName", nullable = true, length = 20)
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	/**
	 * The field comment names 1 and 0 for areaNature, but nothing here limits the value to them.
	 */
	@Column(name = "areaNature", nullable = true)
	public Integer getAreaNature() {
		return areaNature;
	}

	public void setAreaNature(Integer areaNature) {
		this.areaNature = areaNature;
	}

	@Column(name = "areaStatus", nullable = true)
	public Integer getAreaStatus() {
		return areaStatus;
	}

	public void setAreaStatus(Integer areaStatus) {
		this.areaStatus = areaStatus;
	}

	/**
	 * Capacity and acreage are Double wrappers and may be null; in toString a capacity of 500
	 * prints as 500.0 and a null prints as null.
	 */
	@Column(name = "maxStorageCapacity", nullable = true)
	public Double getMaxStorageCapacity() {
		return maxStorageCapacity;
	}

	public void setMaxStorageCapacity(Double maxStorageCapacity) {
		this.maxStorageCapacity = maxStorageCapacity;
	}

	@Column(name = "acreage", nullable = true)
	public Double getAcreage() {
		return acreage;
	}

	public void setAcreage(Double acreage) {
		this.acreage = acreage;
	}

	@Column(name = "manager1", nullable = true, length = 20)
	public String getManager1() {
		return manager1;
	}

	public void setManager1(String manager1) {
		this.manager1 = manager1;
	}

	@Column(name = "tel1", nullable = true, length = 50)
	public String getTel1() {
		return tel1;
	}

	public void setTel1(String tel1) {
		this.tel1 = tel1;
	}

	@Column(name = "manager2", nullable = true, length = 20)
	public String getManager2() {
		return manager2;
	}

	public void setManager2(String manager2) {
		this.manager2 = manager2;
	}

	@Column(name = "tel2", nullable = true, length = 50)
	public String getTel2() {
		return tel2;
	}

	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}

	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Log text with the nature and area names.
	 */
	@Override
	public String toString() {
		// The log line holds names and codes but no ids, no areaNature and no status columns from
		// the joined rows. Status prints 启用 only when it equals 1; 0, 2 and null all print 禁用.
		return new StringBuilder("[库位号：").append(locationNo)
				.append(", 库位性质：").append(natureName)
				.append(", 所属库区：").append(areaName)
				.append(", 库区编码：").append(areaCode)
				.append(", 最大存放量：").append(maxStorageCapacity)
				.append(", 面积：").append(acreage)
				.append(", 管理人员1：").append(manager1)
				.append(", 联系电话1：").append(tel1)
				.append(", 管理人员2：").append(manager2)
				.append(", 联系电话2：").append(tel2)
				.append(", 状态：").append(Integer.valueOf(1).equals(status) ? "启用" : "禁用")
				.append("]").toString();
	}

}
