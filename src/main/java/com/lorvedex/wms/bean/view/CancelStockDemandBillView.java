/*
 * Holds one cancel-stock demand bill as read from the database view, with area, supplier and
 * cancel-cause names carried beside their numeric ids. @Id on a getter gives property access, so
 * each getter/setter pair maps by default to a column of the same name. The class does no
 * calculation, and totals and statuses arrive exactly as the view supplies them. toString renders
 * a labelled summary of the descriptive fields.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 退库需求申请表
 */ 
@Entity
@Table(name="v_cancelstockdemandbillinfo")
public class CancelStockDemandBillView implements Serializable {
	/**
	 * A fixed serial version keeps serialized instances compatible while the field names and types
	 * stay the same.
	 */
	private static final long serialVersionUID = 1L;
	private String areaName; // 退库库区
	private Integer cancelstockDemandBillId; // 退库需求单Id
	private String demandNo;// 退库需求单号
	private Date appointmentDate; // 退库预约日期
	private Date planCancelTime; // 计划退货时间
	private Date actualCancelTime; // 实际退货时间
	private String supplierName; // 供应商
	private String orderNo; // 客户订单号
	private String itemNo; // 原料行项目
	private String pickupCompany; // 提货公司
	private String vehicleNo; // 车号
	private String pickupPerson; // 提货人
	private String cancelCauseName; // 退货原因名称
	/**
	 * These are numeric codes, and supplierId, cancelCause and areaId pair with supplierName,
	 * cancelCauseName and areaName above.
	 */
	private Integer status;
	private Integer supplierId;
	private Integer cancelCause;
	private Integer areaId;
	private Integer actualCancelstockGroup;//实际退库组
	private Integer supplierStatus;//供应商状态
	private Integer causeStatus;//退货原因状态
	/**
	 * The totals are Double objects, so a missing value in the view comes back as null and must be
	 * checked before unboxing.
	 */
	private Double totalQuantity; //退货总量
	private Double totalPrice; //退货总金额

	
	/**
	 * This is the only constructor, and JPA needs it to create instances when loading rows.
	 */
	public CancelStockDemandBillView(){

	}


	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	@Id
	public Integer getCancelstockDemandBillId() {
		return cancelstockDemandBillId;
	}

	public void setCancelstockDemandBillId(Integer cancelstockDemandBillId) {
		this.cancelstockDemandBillId = cancelstockDemandBillId;
	}
	
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}
	
	public Date getAppointmentDate() {
		return appointmentDate;
	}

	public void setAppointmentDate(Date appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	/**
	 * TIMESTAMP keeps both the date and the time of day. nullable=false describes the column to
	 * the provider, but setPlanCancelTime itself accepts null.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "planCancelTime", nullable = false)
	public Date getPlanCancelTime() {
		return planCancelTime;
	}

	public void setPlanCancelTime(Date planCancelTime) {
		this.planCancelTime = planCancelTime;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	public String getPickupCompany() {
		return pickupCompany;
	}

	public void setPickupCompany(String pickupCompany) {
		this.pickupCompany = pickupCompany;
	}

	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	public String getPickupPerson() {
		return pickupPerson;
	}

	public void setPickupPerson(String pickupPerson) {
		this.pickupPerson = pickupPerson;
	}

	public String getCancelCauseName() {
		return cancelCauseName;
	}

	public void setCancelCauseName(String cancelCauseName) {
		this.cancelCauseName = cancelCauseName;
	}
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public Integer getCancelCause() {
		return cancelCause;
	}

	public void setCancelCause(Integer cancelCause) {
		this.cancelCause = cancelCause;
	}

	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	public Date getActualCancelTime() {
		return actualCancelTime;
	}

	public void setActualCancelTime(Date actualCancelTime) {
		this.actualCancelTime = actualCancelTime;
	}

	public Integer getActualCancelstockGroup() {
		return actualCancelstockGroup;
	}

	public void setActualCancelstockGroup(Integer actualCancelstockGroup) {
		this.actualCancelstockGroup = actualCancelstockGroup;
	}

	
	public Integer getSupplierStatus() {
		return supplierStatus;
	}


	public void setSupplierStatus(Integer supplierStatus) {
		this.supplierStatus = supplierStatus;
	}


	public Integer getCauseStatus() {
		return causeStatus;
	}


	public void setCauseStatus(Integer causeStatus) {
		this.causeStatus = causeStatus;
	}

	
	public Double getTotalQuantity() {
		return totalQuantity;
	}


	public void setTotalQuantity(Double totalQuantity) {
		this.totalQuantity = totalQuantity;
	}


	public Double getTotalPrice() {
		return totalPrice;
	}


	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}


	/**
	 * Only the labelled descriptive fields are printed; ids, status codes, actual cancel time and
	 * the totals are left out. A null field prints as the text null, and dates use Date.toString,
	 * so a null orderNo yields ", 订单号：null".
	 */
	@Override
	public String toString() {
		return new StringBuilder()
				.append("[退库库区：").append(areaName)
				.append(", 退库需求号：").append(demandNo)
				.append(", 预约日期：").append(appointmentDate)
				.append(", 计划退库时间：").append(planCancelTime)
				.append(", 供应商：").append(supplierName)
				.append(", 订单号：").append(orderNo)
				.append(", 项号：").append(itemNo)
				.append(", 提货公司：").append(pickupCompany)
				.append(", 车辆号码：").append(vehicleNo)
				.append(", 提货人：").append(pickupPerson)
				.append(", 退货原因：").append(cancelCauseName)
				.append("]").toString();
	}

	
}
