/*
 * Maps each row of v_instockbillgoodsinfo to one inbound bill line, combining the goods it carries
 * (code, name, specs, price) with the line's batch numbers, planned quantity, unload way, storage
 * area, actual location, and shelving status and time. Because @Id sits on a getter, JPA uses
 * property access, so every getter/setter pair is a persistent property, and pairs without @Column
 * take column names from their property names. The key is instockBillItemId, and instockBillId
 * ties each line to its bill.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 入库单货物信息视图
 */
@Entity
@Table(name = "v_instockbillgoodsinfo")
public class InstockBillGoodsView implements Serializable {

	private static final long serialVersionUID = 1L;

	private String goodsCode;

	private String goodsName;

	private String specs;

	private Double price;// 单价

	private String productBatch; // 生产批号

	private String unloadWayName; // 卸货方式名称

	private String areaName; // 库区名称

	/**
	 * Mapped as nullable with length 20, like productBatch, so rows without an actual batch are
	 * allowed.
	 */
	private String actualProductBatch; // 实际生产批号

	private Double planArrivalQuantity; // 计划到货数量

	/**
	 * Numeric code of the unload way; unloadWayName in the same row carries its name.
	 */
	private Integer unloadWay; // 卸货方式

	/**
	 * Bill id of the line; it is not the key, so several rows may share it.
	 */
	private Integer instockBillId; // 入库单Id

	private Integer groundingStatus;// 上架状态

	private Integer areaId; // 库区Id

	private Integer goodsId; // 货物Id

	private Integer instockDemandBillItemId; // 入库需求单明细Id

	private Integer actualLocation; // 实际到货库位

	private Integer instockBillItemId; // 入库单明细Id

	private Date groundingTime; // 上架时间

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	@Column(name = "goodsCode", nullable = false, length = 50)
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	@Column(name = "goodsName", nullable = false, length = 50)
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@Column(name = "specs", nullable = false, length = 50)
	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	@Column(name = "price", nullable = false, length = 10)
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getProductBatch() {
		return productBatch;
	}

	@Column(name = "productBatch", nullable = true, length = 20)
	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	public String getUnloadWayName() {
		return unloadWayName;
	}

	public void setUnloadWayName(String unloadWayName) {
		this.unloadWayName = unloadWayName;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@Column(name = "actualProductBatch", nullable = true, length = 20)
	public String getActualProductBatch() {
		return actualProductBatch;
	}

	public void setActualProductBatch(String actualProductBatch) {
		this.actualProductBatch = actualProductBatch;
	}

	@Column(name = "planArrivalQuantity", nullable = false, length = 5)
	public Double getPlanArrivalQuantity() {
		return planArrivalQuantity;
	}

	public void setPlanArrivalQuantity(Double planArrivalQuantity) {
		this.planArrivalQuantity = planArrivalQuantity;
	}

	@Column(name = "unloadWay", nullable = true)
	public Integer getUnloadWay() {
		return unloadWay;
	}

	public void setUnloadWay(Integer unloadWay) {
		this.unloadWay = unloadWay;
	}

	@Column(name = "instockBillId", nullable = false)
	public Integer getInstockBillId() {
		return instockBillId;
	}

	public void setInstockBillId(Integer instockBillId) {
		this.instockBillId = instockBillId;
	}

	public Integer getGroundingStatus() {
		return groundingStatus;
	}

	public void setGroundingStatus(Integer groundingStatus) {
		this.groundingStatus = groundingStatus;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public Integer getInstockDemandBillItemId() {
		return instockDemandBillItemId;
	}

	public void setInstockDemandBillItemId(Integer instockDemandBillItemId) {
		this.instockDemandBillItemId = instockDemandBillItemId;
	}

	public Integer getActualLocation() {
		return actualLocation;
	}

	public void setActualLocation(Integer actualLocation) {
		this.actualLocation = actualLocation;
	}

	@Id
	public Integer getInstockBillItemId() {
		return instockBillItemId;
	}

	public void setInstockBillItemId(Integer instockBillItemId) {
		this.instockBillItemId = instockBillItemId;
	}

	public Date getGroundingTime() {
		return groundingTime;
	}

	public void setGroundingTime(Date groundingTime) {
		this.groundingTime = groundingTime;
	}

}
