/*
 * Maps an outbound bill to table t_outstockbill via JPA. It refers to its outbound demand bill by
 * id and keeps that bill's demand number, along with appointment and planned arrival times and the
 * demander. It also records optional order and sub-order numbers, the pickup company, vehicle and
 * person, an outbound nature, grouping values and a status. Property access applies because @Id is
 * on the getter, and only the implicit no-argument constructor exists, so instances are filled
 * through the setters.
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
 * 出库单
 * @ClassName: OutstockBill 
 */
@Entity
@Table(name = "t_outstockbill")
public class OutstockBill implements Serializable {
	private static final long serialVersionUID = 1L;
	//出库单ID
	private Integer outstockBillId;
	//出库需求单ID
	private Integer outstockDemandBillId;
	//需求单号
	private String demandNo;
	//预约日期
	private Date appointmentDate;
	//计划到货时间
	private Date planArrivalTime;
	//需求方ID
	private Integer demanderId;
	//订单号
	private String orderNo;
	//子订单号
	private String itemNo;
	//提货公司
	private String pickupCompany;
	//车牌号
	private String vehicleNo;
	//提货人
	private String pickupPerson;
	//出库性质
	private Integer outstockNature;
	//是否需要转组
	private Integer outstockGroup;
	//实际转组类型
	private Integer actualOutstockGroup;
	//出库状态
	private Integer status;
	
	/**
	 * Id generated by the provider with the default AUTO strategy; null before the bill is
	 * persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "outstockBillId", nullable = false)
	public Integer getOutstockBillId() {
		return outstockBillId;
	}
	public void setOutstockBillId(Integer outstockBillId) {
		this.outstockBillId = outstockBillId;
	}
	
	/**
	 * The link to the demand bill is a plain integer column, not a mapped relation, so loading a
	 * bill does not load its demand bill.
	 */
	@Column(name = "outstockDemandBillId", nullable = false)
	public Integer getOutstockDemandBillId() {
		return outstockDemandBillId;
	}
	public void setOutstockDemandBillId(Integer outstockDemandBillId) {
		this.outstockDemandBillId = outstockDemandBillId;
	}
	
	@Column(name = "demandNo", nullable = false, length = 15)
	public String getDemandNo() {
		return demandNo;
	}
	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	/**
	 * Both appointmentDate and planArrivalTime are NOT NULL TIMESTAMP columns, which keep the time
	 * of day as well as the date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "appointmentDate", nullable = false)
	public Date getAppointmentDate() {
		return appointmentDate;
	}
	public void setAppointmentDate(Date appointmentDate) {
		this.appointmentDate = appointmentDate;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "planArrivalTime", nullable = false)
	public Date getPlanArrivalTime() {
		return planArrivalTime;
	}
	public void setPlanArrivalTime(Date planArrivalTime) {
		this.planArrivalTime = planArrivalTime;
	}
	
	@Column(name = "demanderId", nullable = false)
	public Integer getDemanderId() {
		return demanderId;
	}
	public void setDemanderId(Integer demanderId) {
		this.demanderId = demanderId;
	}
	
	/**
	 * orderNo (up to 20 characters) and itemNo (up to 5) are nullable, whereas the pickup company,
	 * vehicle number and pickup person below are NOT NULL with limits of 100, 10 and 20
	 * characters.
	 */
	@Column(name = "orderNo", nullable = true, length = 20)
	public String getOrderNo() {
		return orderNo;
	}
	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}
	
	@Column(name = "itemNo", nullable = true, length = 5)
	public String getItemNo() {
		return itemNo;
	}
	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}
	
	@Column(name = "pickupCompany", nullable = false, length = 100)
	public String getPickupCompany() {
		return pickupCompany;
	}
	public void setPickupCompany(String pickupCompany) {
		this.pickupCompany = pickupCompany;
	}
	
	@Column(name = "vehicleNo", nullable = false, length = 10)
	public String getVehicleNo() {
		return vehicleNo;
	}
	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}
	
	@Column(name = "pickupPerson", nullable = false, length = 20)
	public String getPickupPerson() {
		return pickupPerson;
	}
	public void setPickupPerson(String pickupPerson) {
		this.pickupPerson = pickupPerson;
	}
	
	@Column(name = "outstockNature", nullable = false)
	public Integer getOutstockNature() {
		return outstockNature;
	}
	public void setOutstockNature(Integer outstockNature) {
		this.outstockNature = outstockNature;
	}
	
	/**
	 * outstockGroup and actualOutstockGroup are separate nullable integers, so the requested
	 * grouping and the one actually applied can be stored side by side.
	 */
	@Column(name = "outstockGroup", nullable = true)
	public Integer getOutstockGroup() {
		return outstockGroup;
	}
	public void setOutstockGroup(Integer outstockGroup) {
		this.outstockGroup = outstockGroup;
	}
	
	@Column(name = "actualOutstockGroup", nullable = true)
	public Integer getActualOutstockGroup() {
		return actualOutstockGroup;
	}
	public void setActualOutstockGroup(Integer actualOutstockGroup) {
		this.actualOutstockGroup = actualOutstockGroup;
	}
	
	/**
	 * status is NOT NULL, and its integer codes are not interpreted anywhere in this class.
	 */
	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	
}
