/*
 * Records one line of an inbound stock bill in table t_instockbillitem, linking the parent bill,
 * the goods and the request-bill line it came from through integer ids. Alongside these it keeps a
 * planned batch and an actual batch, the planned arrival quantity, the unloading way and the
 * assigned area. It also keeps the real location and the shelving status and time.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 入库单项
 */
@Entity
@Table(name = "t_instockbillitem")
public class InstockBillItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer instockBillItemId;
	private Integer instockBillId; // 单项表外键
	private Integer goodsId;
	/**
	 * This id is non-nullable, so an inbound line can only be saved once the id of a request line
	 * has been set on it.
	 */
	private Integer instockDemandBillItemId;
	private String productBatch;
	/**
	 * The planned batch and the actual batch are kept in separate columns so the batch found on
	 * arrival can differ from the planned one; both are nullable and limited to 20 characters.
	 */
	private String actualProductBatch;
	private Double planArrivalQuantity;
	private Integer unloadWay; // 卸货方式
	/**
	 * areaId is required while actualLocation is nullable, so a line can be saved with its area
	 * chosen before a real location is set.
	 */
	private Integer areaId; // 货区id
	private Integer actualLocation; // 真实货位
	private Integer groundingStatus; // 上架状态
	private Date groundingTime; // 上架时间
	
	public InstockBillItem() {}

	@Id
	@GeneratedValue
	@Column(name = "instockBillItemId", nullable = false)
	public Integer getInstockBillItemId() {
		return instockBillItemId;
	}

	public void setInstockBillItemId(Integer instockBillItemId) {
		this.instockBillItemId = instockBillItemId;
	}

	@Column(name = "instockBillId", nullable = false)
	public Integer getInstockBillId() {
		return instockBillId;
	}

	public void setInstockBillId(Integer instockBillId) {
		this.instockBillId = instockBillId;
	}

	@Column(name = "goodsId", nullable = false)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "instockDemandBillItemId", nullable = false)
	public Integer getInstockDemandBillItemId() {
		return instockDemandBillItemId;
	}

	public void setInstockDemandBillItemId(Integer instockDemandBillItemId) {
		this.instockDemandBillItemId = instockDemandBillItemId;
	}

	@Column(name = "productBatch", nullable = true, length = 20)
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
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

	@Column(name = "areaId", nullable = false)
	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	@Column(name = "actualLocation", nullable = true)
	public Integer getActualLocation() {
		return actualLocation;
	}

	public void setActualLocation(Integer actualLocation) {
		this.actualLocation = actualLocation;
	}

	@Column(name = "groundingStatus", nullable = false)
	public Integer getGroundingStatus() {
		return groundingStatus;
	}

	public void setGroundingStatus(Integer groundingStatus) {
		this.groundingStatus = groundingStatus;
	}

	@Column(name = "groundingTime", nullable = false)
	public Date getGroundingTime() {
		return groundingTime;
	}

	public void setGroundingTime(Date groundingTime) {
		this.groundingTime = groundingTime;
	}
}
