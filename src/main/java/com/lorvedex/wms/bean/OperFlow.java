/*
 * Records one operation on goods as a flow entry in table t_operflow. An entry holds the goods and
 * batch, the quantity, the time, an original and optionally a new location, the operating user, an
 * operation type, a cause, and the related supplier, demander and demand number. The three
 * argument constructors differ only in which optional field they fill, demanderId or locationId2,
 * leaving the other null, while operFlowId is left for the provider to generate. Mapping uses
 * property access because @Id is on the getter.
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

/**
 * 各类操作流水信息
 * @ClassName: OperFlow 
 */
@Entity
@Table(name = "t_operflow")
public class OperFlow implements Serializable {
	private static final long serialVersionUID = 1L;
	//各类操作流水信息id
	private Integer operFlowId;
	//供应商id，或者供货商id
	private Integer supplierId;
	//需求方的id
	private Integer demanderId;
	//各类需求单号
	private String demandNo;
	//货物id
	private Integer goodsId;
	//生产批次
	private String productBatch;
	//数量
	private Double quantity;
	//操作时间
	private Date operTime;
	//原库位
	private Integer locationId;
	//新库位
	private Integer locationId2;
	//操作类型
	private Integer operType;
	//主管ID或操作者
	private Integer userId;
	//原因明细
	private Integer causeId;
	
	/**
	 * This ten-argument form sets neither demanderId nor locationId2, so both stay null; together
	 * with supplierId they are the only columns this mapping declares nullable.
	 */
	public OperFlow(Integer supplierId, String demandNo, Integer goodsId, String productBatch, Double quantity,
			Date operTime, Integer locationId, Integer operType, Integer userId, Integer causeId) {
		super();
		this.supplierId = supplierId;
		this.demandNo = demandNo;
		this.goodsId = goodsId;
		this.productBatch = productBatch;
		this.quantity = quantity;
		this.operTime = operTime;
		this.locationId = locationId;
		this.operType = operType;
		this.userId = userId;
		this.causeId = causeId;
	}

	/**
	 * Adds demanderId as the second argument. It has eleven parameters like the constructor below,
	 * and Java chooses between the two by the type of the second argument: an Integer selects this
	 * one, a String selects the locationId2 form.
	 */
	public OperFlow(Integer supplierId, Integer demanderId, String demandNo, Integer goodsId, String productBatch,
			Double quantity, Date operTime, Integer locationId, Integer operType, Integer userId, Integer causeId) {
		super();
		this.supplierId = supplierId;
		this.demanderId = demanderId;
		this.demandNo = demandNo;
		this.goodsId = goodsId;
		this.productBatch = productBatch;
		this.quantity = quantity;
		this.operTime = operTime;
		this.locationId = locationId;
		this.operType = operType;
		this.userId = userId;
		this.causeId = causeId;
	}

	/**
	 * Example: new OperFlow(1, "D001", 5, "B01", 2.0, now, 10, 11, 3, 7, 4) matches this
	 * constructor because the second argument is a String, giving locationId 10 and locationId2
	 * 11, with demanderId left null.
	 */
	public OperFlow(Integer supplierId, String demandNo, Integer goodsId, String productBatch,
			Double quantity, Date operTime, Integer locationId, Integer locationId2, Integer operType,
			Integer userId, Integer causeId) {
		super();
		this.supplierId = supplierId;
		this.demandNo = demandNo;
		this.goodsId = goodsId;
		this.productBatch = productBatch;
		this.quantity = quantity;
		this.operTime = operTime;
		this.locationId = locationId;
		this.locationId2 = locationId2;
		this.operType = operType;
		this.userId = userId;
		this.causeId = causeId;
	}

	/**
	 * No-argument constructor for the persistence provider, which fills the entity through its
	 * setters after loading a row.
	 */
	public OperFlow() {

	}

	@Id
	@GeneratedValue
	@Column(name = "operFlowId", nullable = false)
	public Integer getOperFlowId() {
		return operFlowId;
	}
	public void setOperFlowId(Integer operFlowId) {
		this.operFlowId = operFlowId;
	}

	
	/**
	 * demandNo is NOT NULL and limited to 15 characters, so every flow entry needs a demand
	 * number, even though none of the constructors check for one.
	 */
	@Column(name = "demandNo", nullable = false, length = 15)
	public String getDemandNo() {
		return demandNo;
	}
	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}
	
	@Column(name = "productBatch", nullable = false, length = 20)
	public String getProductBatch() {
		return productBatch;
	}
	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}
	
	@Column(name = "quantity", nullable = false, length = 5)
	public Double getQuantity() {
		return quantity;
	}
	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}
	
	/**
	 * TIMESTAMP stores the time of day as well as the date, so entries made on the same day can
	 * still be ordered by time.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "operTime", nullable = false)
	public Date getOperTime() {
		return operTime;
	}
	public void setOperTime(Date operTime) {
		this.operTime = operTime;
	}
	
	@Column(name = "operType", nullable = false)
	public Integer getOperType() {
		return operType;
	}
	public void setOperType(Integer operType) {
		this.operType = operType;
	}
	
	@Column(name = "userId", nullable = false)
	public Integer getUserId() {
		return userId;
	}
	public void setUserId(Integer userId) {
		this.userId = userId;
	}
	
	@Column(name = "supplierId", nullable = true)
	public Integer getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}
	
	@Column(name = "demanderId", nullable = true)
	public Integer getDemanderId() {
		return demanderId;
	}
	public void setDemanderId(Integer demanderId) {
		this.demanderId = demanderId;
	}
	
	@Column(name = "goodsId", nullable = false)
	public Integer getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
	
	/**
	 * locationId is NOT NULL while locationId2 below is nullable; the second location is set only
	 * by the third constructor or by its setter.
	 */
	@Column(name = "locationId", nullable = false)
	public Integer getLocationId() {
		return locationId;
	}
	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}
	
	@Column(name = "locationId2", nullable = true)
	public Integer getLocationId2() {
		return locationId2;
	}
	public void setLocationId2(Integer locationId2) {
		this.locationId2 = locationId2;
	}
	
	/**
	 * causeId is declared NOT NULL, so under a generated schema an entry needs a cause id before
	 * it can be inserted, although the constructors accept null.
	 */
	@Column(name = "causeId", nullable = false)
	public Integer getCauseId() {
		return causeId;
	}
	public void setCauseId(Integer causeId) {
		this.causeId = causeId;
	}
	
	
}
