/*
 * Maps a row of t_warehousearea: a storage area with code, name, nature flag, address, capacity,
 * acreage, two manager/phone pairs and status, accessed by the provider through the annotated
 * getters. The full constructor fills every column except the generated areaId, so an area built
 * with it can be persisted directly. toString gives a labelled full description that translates
 * the nature and status codes into words, and twoString gives a short code-and-name form.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="t_warehousearea")
public class WarehouseArea implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer areaId;
	
	private String areaCode;
	
	private String areaName;
	
	private Integer areaNature;
	
	private String address;
	
	private Double maxStorageCapacity;
	
	private Double acreage;
	
	private String manager1;
	
	private String tel1;
	
	private String manager2;
	
	private String tel2;
	
	private Integer status;
	
	/**
	 * No-argument constructor that JPA needs in order to instantiate rows it loads.
	 */
	public WarehouseArea() {
		
	}	
	/**
	 * Sets every column but areaId, which stays null until the provider assigns it on persist.
	 */
	public WarehouseArea(String areaCode, String areaName, Integer areaNature, String address,
			Double maxStorageCapacity, Double acreage, String manager1, String tel1, String manager2, String tel2,
			Integer status) {
		this.areaCode = areaCode;
		this.areaName = areaName;
		this.areaNature = areaNature;
		this.address = address;
		this.maxStorageCapacity = maxStorageCapacity;
		this.acreage = acreage;
		this.manager1 = manager1;
		this.tel1 = tel1;
		this.manager2 = manager2;
		this.tel2 = tel2;
		this.status =status;
	}

	@Id
	@GeneratedValue
	@Column(name = "areaId", nullable = false)
	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	@Column(name = "areaCode", nullable = false, length = 20)
	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	@Column(name = "areaName", nullable = false, length = 20)
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@Column(name = "areaNature", nullable = false)
	public Integer getAreaNature() {
		return areaNature;
	}

	public void setAreaNature(Integer areaNature) {
		this.areaNature = areaNature;
	}

	@Column(name = "address", nullable = false, length = 50)
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Column(name = "maxStorageCapacity", nullable = true, length = 10)
	public Double getMaxStorageCapacity() {
		return maxStorageCapacity;
	}

	public void setMaxStorageCapacity(Double maxStorageCapacity) {
		this.maxStorageCapacity = maxStorageCapacity;
	}

	@Column(name = "acreage", nullable = true, length = 10)
	public Double getAcreage() {
		return acreage;
	}

	public void setAcreage(Double acreage) {
		this.acreage = acreage;
	}

	/**
	 * The first manager and phone are required while the second pair is optional, so a saved row
	 * needs at least one contact.
	 */
	@Column(name = "manager1", nullable = false, length = 20)
	public String getManager1() {
		return manager1;
	}

	public void setManager1(String manager1) {
		this.manager1 = manager1;
	}

	@Column(name = "tel1", nullable = false, length = 50)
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
	 * Compares areaNature and status with 0 by unboxing, so either being null throws
	 * NullPointerException. A value of 0 prints 不可用 (unavailable) or 禁用 (disabled) and any other
	 * value prints 可用 (available) or 启用 (enabled), e.g. areaNature 2 with status 1 shows 可用 and
	 * 启用.
	 */
	@Override
	public String toString() {
		return "[库区编码：" + areaCode + ", 库区名称：" + areaName + ", 库区性质：" + (areaNature==0?"不可用":"可用") + ", 库区地质："
				+ address + ", 最大存放能力：" + maxStorageCapacity + ", 面积：" + acreage + ", 管理人员1：" + manager1 + ", 联系电话1："
				+ tel1 + ", 管理人员：=" + manager2 + ", 联系电话2=" + tel2 + ", status="+(status==0?"禁用":"启用")+"]";
	}
	
	/**
	 * Short label with only the area code and name, e.g. code A01 and name North gives [库区编码：A01,
	 * 库区名称：North], with no null risk since no field is unboxed.
	 */
	public String twoString() {
		return "[库区编码：" + areaCode + ", 库区名称：" + areaName +"]";
	}
}
