/*
 * Holds one row of the v_instockbillinfo view: a stock-in bill with its demand number, dates,
 * delivery details and totals, plus the supplier name and status and a readable name for each of
 * its four dictionary codes. Each code sits next to its name field (instockGroup with
 * instockGroupName, actualInstockGroup with actualInstockGroupName, instockNature with
 * instockNatureName, groundingGroup with groundingGroupName), so a caller can filter by code and
 * display by name. The JPA provider maps every column through the annotated getters, and toString
 * turns the bill into readable text.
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
 * 入库单信息视图: t_instockbill with supplier name/status and the dictionary names of its groups and nature.
 */
@Entity
@Table(name = "v_instockbillinfo")
public class InstockBillView implements Serializable {

	/**
	 * Kept constant so serialized instances stay readable after this class is rebuilt.
	 */
	private static final long serialVersionUID = 1L;

	private Integer instockBillId; // 入库单ID
	private Integer instockDemandBillId; // 入库需求单ID
	private String demandNo; // 入库需求号
	private Date appointmentDate; // 预约日期
	private Date planArrivalTime; // 计划到货时间
	private Integer supplierId; // 供应商ID
	private String orderNo; // 订单号
	private String itemNo; // 项号
	private String deliveryCompany; // 送货公司
	private String vehicleNo; // 车辆号码
	private String deliveryman; // 送货人
	/**
	 * The setters for the dictionary codes and their names are independent: setInstockGroup leaves
	 * instockGroupName as it was, so a changed code and its name only agree again once the row is
	 * reloaded from the view.
	 */
	private Integer instockGroup; // 预约入库组(字典)
	private Integer instockNature; // 入库性质(字典)
	private Integer groundingGroup; // 上架分组(字典)
	private Integer status; // 状态 0任务录入 1部分上架 2全部上架
	private Date actualArrivalTime; // 实际到货时间
	private Integer actualInstockGroup; // 实际入库组(字典)
	/**
	 * Both totals are stored columns read from the view; nothing in this class computes them from
	 * items.
	 */
	private Double totalQuantity; // 合计数量
	private Double totalPrice; // 合计金额
	private String supplierName; // 供应商名称
	private Integer supplierStatus; // 供应商状态
	private String instockNatureName; // 入库性质名称
	private String instockGroupName; // 预约入库组名称
	private String actualInstockGroupName; // 实际入库组名称
	private String groundingGroupName; // 上架分组名称

	/**
	 * Public no-argument constructor JPA needs to instantiate rows; it sets nothing, so every
	 * property starts null.
	 */
	public InstockBillView() {
	}

	@Id
	@Column(name = "instockBillId", nullable = false)
	public Integer getInstockBillId() {
		return instockBillId;
	}

	public void setInstockBillId(Integer instockBillId) {
		this.instockBillId = instockBillId;
	}

	@Column(name = "instockDemandBillId", nullable = true)
	public Integer getInstockDemandBillId() {
		return instockDemandBillId;
	}

	public void setInstockDemandBillId(Integer instockDemandBillId) {
		this.instockDemandBillId = instockDemandBillId;
	}

	/**
	 * demandNo is the only column besides the id declared non-nullable, with a length of 15
	 * characters.
	 */
	@Column(name = "demandNo", nullable = false, length = 15)
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	/**
	 * Appointment date and planned arrival both keep the full timestamp, not just the calendar
	 * date.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "appointmentDate", nullable = true)
	public Date getAppointmentDate() {
		return appointmentDate;
	}

	public void setAppointmentDate(Date appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "planArrivalTime", nullable = true)
	public Date getPlanArrivalTime() {
		return planArrivalTime;
	}

	public void setPlanArrivalTime(Date planArrivalTime) {
		this.planArrivalTime = planArrivalTime;
	}

	@Column(name = "supplierId", nullable = true)
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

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

	@Column(name = "deliveryCompany", nullable = true, length = 100)
	public String getDeliveryCompany() {
		return deliveryCompany;
	}

	public void setDeliveryCompany(String deliveryCompany) {
		this.deliveryCompany = deliveryCompany;
	}

	@Column(name = "vehicleNo", nullable = true, length = 10)
	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	@Column(name = "deliveryman", nullable = true, length = 20)
	public String getDeliveryman() {
		return deliveryman;
	}

	public void setDeliveryman(String deliveryman) {
		this.deliveryman = deliveryman;
	}

	@Column(name = "instockGroup", nullable = true)
	public Integer getInstockGroup() {
		return instockGroup;
	}

	public void setInstockGroup(Integer instockGroup) {
		this.instockGroup = instockGroup;
	}

	@Column(name = "instockNature", nullable = true)
	public Integer getInstockNature() {
		return instockNature;
	}

	public void setInstockNature(Integer instockNature) {
		this.instockNature = instockNature;
	}

	@Column(name = "groundingGroup", nullable = true)
	public Integer getGroundingGroup() {
		return groundingGroup;
	}

	public void setGroundingGroup(Integer groundingGroup) {
		this.groundingGroup = groundingGroup;
	}

	@Column(name = "status", nullable = true)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "actualArrivalTime", nullable = true)
	public Date getActualArrivalTime() {
		return actualArrivalTime;
	}

	public void setActualArrivalTime(Date actualArrivalTime) {
		this.actualArrivalTime = actualArrivalTime;
	}

	@Column(name = "actualInstockGroup", nullable = true)
	public Integer getActualInstockGroup() {
		return actualInstockGroup;
	}

	public void setActualInstockGroup(Integer actualInstockGroup) {
		this.actualInstockGroup = actualInstockGroup;
	}

	/**
	 * Boxed Double lets a missing total map to null rather than 0.0.
	 */
	@Column(name = "totalQuantity", nullable = true)
	public Double getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(Double totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	@Column(name = "totalPrice", nullable = true)
	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	@Column(name = "supplierName", nullable = true)
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * supplierStatus comes from the supplier's own row through the view, so it is separate from
	 * this bill's status.
	 */
	@Column(name = "supplierStatus", nullable = true)
	public Integer getSupplierStatus() {
		return supplierStatus;
	}

	public void setSupplierStatus(Integer supplierStatus) {
		this.supplierStatus = supplierStatus;
	}

	@Column(name = "instockNatureName", nullable = true)
	public String getInstockNatureName() {
		return instockNatureName;
	}

	public void setInstockNatureName(String instockNatureName) {
		this.instockNatureName = instockNatureName;
	}

	@Column(name = "instockGroupName", nullable = true)
	public String getInstockGroupName() {
		return instockGroupName;
	}

	public void setInstockGroupName(String instockGroupName) {
		this.instockGroupName = instockGroupName;
	}

	@Column(name = "actualInstockGroupName", nullable = true)
	public String getActualInstockGroupName() {
		return actualInstockGroupName;
	}

	public void setActualInstockGroupName(String actualInstockGroupName) {
		this.actualInstockGroupName = actualInstockGroupName;
	}

	@Column(name = "groundingGroupName", nullable = true)
	public String getGroundingGroupName() {
		return groundingGroupName;
	}

	public void setGroundingGroupName(String groundingGroupName) {
		this.groundingGroupName = groundingGroupName;
	}

	/**
	 * Readable summary with names, used in the task-assignment log.
	 */
	@Override
	public String toString() {
		// Appends each value as it is in a fixed order: a null field prints as the word null, and
		// the two dates print in Date.toString form, so a bill without a supplier name shows
		// 供应商：null. Status, totals, actual arrival data, ids and the two instock group names are
		// not included.
		return new StringBuilder("[入库需求号：").append(demandNo).append(", 预约日期：")
				.append(appointmentDate).append(", 计划到货时间：").append(planArrivalTime)
				.append(", 供应商：").append(supplierName).append(", 订单号：").append(orderNo)
				.append(", 项号：").append(itemNo).append(", 送货公司：").append(deliveryCompany)
				.append(", 车辆号码：").append(vehicleNo).append(", 送货人：").append(deliveryman)
				.append(", 入库性质：").append(instockNatureName)
				.append(", 上架分组：").append(groundingGroupName).append("]").toString();
	}

}
