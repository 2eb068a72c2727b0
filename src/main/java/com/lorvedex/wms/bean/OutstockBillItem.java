/*
 * Maps one line of an outbound bill to table t_outstockbillitem via JPA. A line links back to its
 * bill by outstockBillId and records the goods, batch, quantities, tray count, outbound strategy,
 * planned and actual locations, owner, status and shelving times. Because @Id is on a getter the
 * provider uses property access, which treats every getter/setter pair as persistent. That
 * includes the four pairs at the end with no @Column, which get column names derived from their
 * property names.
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
 * 出库单明细
 * @ClassName: OutstockBillItem 
 */
@Entity
@Table(name = "t_outstockbillitem")
public class OutstockBillItem implements Serializable {
	private static final long serialVersionUID = 1L;
	//出库单明细ID
	private Integer outstockBillItemId;
	//出库单ID
	private Integer outstockBillId;
	//商品ID
	private Integer goodsId;
	//生产批号
	private String productBatch;
	//实际出库数量
	private Double actualOutstockQuantity;
	//实际到货数量
	private Double actualArrivalQuantity;
	//托盘数量
	private Double trayNumber;
	//出库策略方式
	private Integer outstockTacticsWay;
	//出库策略
	private Integer outstockTactics;
	//计划出库库位ID
	private Integer planOutstockLocation;
	//实际出库库位ID
	private Integer actualOutstockLocation;
	//货主ID
	private Integer supplierId;
	//状态
	private Integer status;
	//下架时间
	private Date offshelvesTime;
	//上架时间
	private Date instockTime;
	//欲出库商品所处的库位号
	private Integer locationNo;
	//欲出库商品的库存剩余数量
	private Double stockQuantity;
	
	/**
	 * Provider-generated id; null until the line is persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "outstockBillItemId", nullable = false)
	public Integer getOutstockBillItemId() {
		return outstockBillItemId;
	}
	public void setOutstockBillItemId(Integer outstockBillItemId) {
		this.outstockBillItemId = outstockBillItemId;
	}
	
	@Column(name = "outstockBillId", nullable = false)
	public Integer getOutstockBillId() {
		return outstockBillId;
	}
	public void setOutstockBillId(Integer outstockBillId) {
		this.outstockBillId = outstockBillId;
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
	
	@Column(name = "actualOutstockQuantity", nullable = true, length = 5)
	public Double getActualOutstockQuantity() {
		return actualOutstockQuantity;
	}
	public void setActualOutstockQuantity(Double actualOutstockQuantity) {
		this.actualOutstockQuantity = actualOutstockQuantity;
	}
	
	/**
	 * The setter comes before its getter here; the mapping still comes from the annotation on
	 * getTrayNumber, because property access reads annotations only from getters.
	 */
	public void setTrayNumber(Double trayNumber) {
		this.trayNumber = trayNumber;
	}
	@Column(name = "trayNumber", nullable = true, length = 5)
	public Double getTrayNumber() {
		return trayNumber;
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
	
	/**
	 * planOutstockLocation and actualOutstockLocation are independent nullable ids, so the planned
	 * and actual locations can differ.
	 */
	@Column(name = "planOutstockLocation", nullable = true)
	public Integer getPlanOutstockLocation() {
		return planOutstockLocation;
	}
	public void setPlanOutstockLocation(Integer planOutstockLocation) {
		this.planOutstockLocation = planOutstockLocation;
	}
	
	@Column(name = "actualOutstockLocation", nullable = true)
	public Integer getActualOutstockLocation() {
		return actualOutstockLocation;
	}
	public void setActualOutstockLocation(Integer actualOutstockLocation) {
		this.actualOutstockLocation = actualOutstockLocation;
	}
	
	/**
	 * supplierId, status and offshelvesTime are NOT NULL, unlike the nullable batch, quantity,
	 * strategy and location columns above.
	 */
	@Column(name = "supplierId", nullable = false)
	public Integer getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}
	
	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	@Column(name = "offshelvesTime", nullable = false)
	public Date getOffshelvesTime() {
		return offshelvesTime;
	}
	public void setOffshelvesTime(Date offshelvesTime) {
		this.offshelvesTime = offshelvesTime;
	}
	
	public Date getInstockTime() {
		return instockTime;
	}
	public void setInstockTime(Date instockTime) {
		this.instockTime = instockTime;
	}
	
	
	public Double getActualArrivalQuantity() {
		return actualArrivalQuantity;
	}
	public void setActualArrivalQuantity(Double actualArrivalQuantity) {
		this.actualArrivalQuantity = actualArrivalQuantity;
	}
	/**
	 * locationNo is an Integer kept apart from the location id columns above, and stockQuantity is
	 * a Double; neither declares nullability, so both accept null.
	 */
	public Integer getLocationNo() {
		return locationNo;
	}
	public void setLocationNo(Integer locationNo) {
		this.locationNo = locationNo;
	}
	public Double getStockQuantity() {
		return stockQuantity;
	}
	public void setStockQuantity(Double stockQuantity) {
		this.stockQuantity = stockQuantity;
	}
	
	
}
