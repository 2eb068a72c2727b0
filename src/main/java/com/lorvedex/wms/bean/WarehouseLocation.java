/*
 * Holds one storage location as a JPA entity: its number, nature and area ids, capacity and floor
 * area, two manager contacts and an enabled flag. The ten-argument constructor sets every column
 * except the key, which the provider generates at persist, and the annotations on the getters give
 * property access. The class checks no constraints itself. toString renders the values as labelled
 * log text and reads status without unboxing it.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 库位, mapped to t_warehouselocation. Nature and area are stored as plain ids
 * (t_locationnature, t_warehousearea); fields are mapped through the getters.
 */
@Entity
@Table(name="t_warehouselocation")
public class WarehouseLocation implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer locationId;//库位id
	private String locationNo;//库位号
	private Integer natureId;//库位性质，t_locationnature.natureId
	private Integer areaId;//所属库区，t_warehousearea.areaId
	/**
	 * A Double with no limit in this class; it is stored as given and may be null.
	 */
	private Double maxStorageCapacity;//最大存放量
	private Double acreage;//面积
	private String manager1;//管理人员1
	private String tel1;//联系电话1
	private String manager2;//管理人员2
	private String tel2;//联系电话2
	private Integer status;//状态：1启用，0禁用

	/**
	 * No-argument constructor required by JPA and by request binding.
	 */
	public WarehouseLocation() {
	}

	/**
	 * Used by the Excel import; locationId stays null until persist generates it.
	 */
	public WarehouseLocation(String locationNo, Integer natureId, Integer areaId, Double maxStorageCapacity,
			Double acreage, String manager1, String tel1, String manager2, String tel2, Integer status) {
		// Arguments are assigned in the order the fields are declared; manager and phone pairs are
		// all Strings, so a swapped pair compiles without error.
		this.locationNo = locationNo;
		this.natureId = natureId;
		this.areaId = areaId;
		this.maxStorageCapacity = maxStorageCapacity;
		this.acreage = acreage;
		this.manager1 = manager1;
		this.tel1 = tel1;
		this.manager2 = manager2;
		this.tel2 = tel2;
		this.status = status;
	}

	/**
	 * AUTO generation by default: locationId is null until the provider assigns it at persist.
	 */
	@Id
	@GeneratedValue
	@Column(name = "locationId", nullable = false)
	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	/**
	 * Declared non-null with 50 characters in a generated schema; no unique constraint is declared
	 * on the number here.
	 */
	@Column(name = "locationNo", nullable = false, length = 50)
	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	/**
	 * natureId and areaId are declared non-null, but nothing in this class checks that the
	 * referenced rows exist.
	 */
	@Column(name = "natureId", nullable = false)
	public Integer getNatureId() {
		return natureId;
	}

	public void setNatureId(Integer natureId) {
		this.natureId = natureId;
	}

	@Column(name = "areaId", nullable = false)
	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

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

	/**
	 * Declared non-null, though the Integer field can be null in memory before persist.
	 */
	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Log text; nature and area are printed as ids (the view prints their names).
	 */
	@Override
	public String toString() {
		// Values are appended as they are: a null field prints as null, and doubles always show a
		// decimal point, so a capacity of 100 prints as 100.0. Status 1 prints 启用, while 0 or null
		// prints 禁用, because Integer.valueOf(1).equals(null) is false and does not unbox.
		return new StringBuilder("[库位号：").append(locationNo)
				.append(", 库位性质ID：").append(natureId)
				.append(", 库区ID：").append(areaId)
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
