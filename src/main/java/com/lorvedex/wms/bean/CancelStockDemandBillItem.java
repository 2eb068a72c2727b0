/*
 * Maps one line of a stock-cancellation request bill to table t_cancelstockdemandbillitem using
 * JPA property access, so the annotations on the getters, not on the fields, decide the columns.
 * Each row refers to its parent bill, its goods and its location through plain integer ids rather
 * than mapped relationships, so callers set and resolve those ids themselves.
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
 * 销库申请单项
 */
@Entity
@Table(name = "t_cancelstockdemandbillitem")
public class CancelStockDemandBillItem implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private Integer cancelstockDemandBillItemId;
	private Integer cancelstockDemandBillId;
	private Integer goodsId;
	private String productBatch;
	private Integer locationId;
	private Double actualCancelQuantity;
	private Double planCancelQuantity;
	private Integer status;
	private Date offshelvesTime;
	
	/**
	 * The no-argument constructor lets the persistence provider create an empty instance and then
	 * fill it through the setters.
	 */
	public CancelStockDemandBillItem() {}

	/**
	 * The id stays null on a new object and is filled by the provider's AUTO generation strategy
	 * when the row is persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name="cancelstockDemandBillItemId", nullable=false)
	public Integer getCancelstockDemandBillItemId() {
		return cancelstockDemandBillItemId;
	}

	public void setCancelstockDemandBillItemId(Integer cancelstockDemandBillItemId) {
		this.cancelstockDemandBillItemId = cancelstockDemandBillItemId;
	}

	@Column(name="cancelstockDemandBillId", nullable=false)
	public Integer getCancelstockDemandBillId() {
		return cancelstockDemandBillId;
	}

	public void setCancelstockDemandBillId(Integer cancelstockDemandBillId) {
		this.cancelstockDemandBillId = cancelstockDemandBillId;
	}

	@Column(name="goodsId", nullable=false)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name="productBatch", nullable=true, length=20)
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	@Column(name="locationId", nullable=false)
	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	/**
	 * Both cancel quantities are nullable columns, so readers must check for null before unboxing
	 * either Double for arithmetic.
	 */
	@Column(name="actualCancelQuantity", nullable=true, length=5)
	public Double getActualCancelQuantity() {
		return actualCancelQuantity;
	}

	public void setActualCancelQuantity(Double actualCancelQuantity) {
		this.actualCancelQuantity = actualCancelQuantity;
	}

	@Column(name="planCancelQuantity", nullable=true, length=5)
	public Double getPlanCancelQuantity() {
		return planCancelQuantity;
	}

	public void setPlanCancelQuantity(Double planCancelQuantity) {
		this.planCancelQuantity = planCancelQuantity;
	}

	@Column(name="status", nullable=false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * With no annotation, property access still persists this value, with its column name and date
	 * handling taken from the provider's defaults.
	 */
	public Date getOffshelvesTime() {
		return offshelvesTime;
	}

	public void setOffshelvesTime(Date offshelvesTime) {
		this.offshelvesTime = offshelvesTime;
	}

}
