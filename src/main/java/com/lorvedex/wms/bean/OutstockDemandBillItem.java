/*
 * Maps one row of t_outstockdemandbillitem through JPA: a single goods line of an outstock demand
 * bill, with goods and batch, planned and actual quantities, supplier, outstock tactics, planned
 * location, instock time and actual total outstocked quantity. Because @Id sits on a getter, the
 * provider uses property access, so it reads and writes every value through these getter/setter
 * pairs rather than the fields directly. The parent bill is linked only by the integer
 * outstockDemandBillId rather than an object relation, so callers load or query the bill
 * separately.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name="t_outstockdemandbillitem")
public class OutstockDemandBillItem implements Serializable {

	/**
	 * Fixed serial version, so serialized instances stay compatible only as long as this number is
	 * kept.
	 */
	private static final long serialVersionUID = 1L;
	
	private Integer outstockDemandBillItemId;
	
	private Integer outstockDemandBillId;

	private Integer goodsId;
	
	private String productBatch;
	
	private Double planArrivalQuantity;
	
	private Double actualArrivalQuantity;

	private Integer supplierId;
	
	private Integer outstockTacticsWay;
	
	private Integer outstockTactics;
	
	private Integer planOutstockLocation;
	
	private Date instockTime;
	
	private Double actualOutstockTotalQuantity;
	
	@Id
	@GeneratedValue
	@Column(name = "outstockDemandBillItemId", nullable = false)
	public Integer getOutstockDemandBillItemId() {
		return outstockDemandBillItemId;
	}

	public void setOutstockDemandBillItemId(Integer outstockDemandBillItemId) {
		this.outstockDemandBillItemId = outstockDemandBillItemId;
	}

	/**
	 * Plain foreign-key integer to the parent bill; nullable = false means an item must be given
	 * its bill id before it is saved.
	 */
	@Column(name = "outstockDemandBillId", nullable = false)
	public Integer getOutstockDemandBillId() {
		return outstockDemandBillId;
	}

	public void setOutstockDemandBillId(Integer outstockDemandBillId) {
		this.outstockDemandBillId = outstockDemandBillId;
	}

	@Column(name = "goodsId", nullable = false)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "productBatch", nullable = true, length = 20)
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	@Column(name = "planArrivalQuantity", nullable = true, length = 15)
	public Double getPlanArrivalQuantity() {
		return planArrivalQuantity;
	}

	public void setPlanArrivalQuantity(Double planArrivalQuantity) {
		this.planArrivalQuantity = planArrivalQuantity;
	}

	@Column(name = "actualArrivalQuantity", nullable = true, length = 5)
	public Double getActualArrivalQuantity() {
		return actualArrivalQuantity;
	}

	public void setActualArrivalQuantity(Double actualArrivalQuantity) {
		this.actualArrivalQuantity = actualArrivalQuantity;
	}

	/**
	 * Unlike batch and quantities, supplierId is required at the column level, so it must be set
	 * before persist.
	 */
	@Column(name = "supplierId", nullable = false)
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	@Column(name = "outstockTacticsWay", nullable = true)
	public Integer getOutstockTacticsWay() {
		return outstockTacticsWay;
	}

	public void setOutstockTacticsWay(Integer outstockTacticsWay) {
		this.outstockTacticsWay = outstockTacticsWay;
	}

	@Column(name = "outstockTactics", nullable = true)
	public Integer getOutstockTactics() {
		return outstockTactics;
	}

	public void setOutstockTactics(Integer outstockTactics) {
		this.outstockTactics = outstockTactics;
	}

	public Integer getPlanOutstockLocation() {
		return planOutstockLocation;
	}

	public void setPlanOutstockLocation(Integer planOutstockLocation) {
		this.planOutstockLocation = planOutstockLocation;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day when the value is stored, rather than only
	 * the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "instockTime", nullable = true)
	public Date getInstockTime() {
		return instockTime;
	}

	public void setInstockTime(Date instockTime) {
		this.instockTime = instockTime;
	}

	@Column(name = "actualOutstockTotalQuantity", nullable = true)
	public Double getActualOutstockTotalQuantity() {
		return actualOutstockTotalQuantity;
	}

	public void setActualOutstockTotalQuantity(Double actualOutstockTotalQuantity) {
		this.actualOutstockTotalQuantity = actualOutstockTotalQuantity;
	}
	
}
