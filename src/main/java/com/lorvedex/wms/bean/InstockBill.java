/*
 * Maps one inbound shelving-task row to a JPA entity through annotated getters. It holds nineteen
 * persistent properties: the link back to the demand bill and the copied appointment and delivery
 * details, plus the grouping and status values of the task. None is derived or checked in this
 * class. toString gives a partial summary for log text.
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
 * 入库单（入库任务/上架单）
 * Created from a checked InstockDemandBill by BeanUtils.copyProperties, so the shared properties keep
 * the same names; groundingGroup stays null until the task is assigned.
 */
@Entity
@Table(name = "t_instockbill")
public class InstockBill implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer instockBillId; // 入库单ID
	/**
	 * A plain nullable Integer with no relationship mapping. A task can exist with no linked
	 * demand bill, and loading a task never loads the demand bill itself.
	 */
	private Integer instockDemandBillId; // 入库需求单ID
	/**
	 * Apart from the id, demandNo is the only column declared non-null. Its length of 15 matches
	 * the demandNo column of InstockDemandBill, so a number copied from there always fits.
	 */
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
	 * The three group values, instockGroup, groundingGroup and actualInstockGroup, plus
	 * instockNature, are bare dictionary ids. They carry no join, so a value with no dictionary
	 * entry is not rejected here.
	 */
	private Integer instockGroup; // 预约入库组(字典)
	private Integer instockNature; // 入库性质(字典)
	private Integer groundingGroup; // 上架分组(字典)
	private Integer status; // 状态 0任务录入 1部分上架 2全部上架
	private Date actualArrivalTime; // 实际到货时间
	private Integer actualInstockGroup; // 实际入库组(字典)
	private Double totalQuantity; // 合计数量
	/**
	 * Both totals are doubles, so decimal amounts are approximated; for example, 0.1 + 0.2 is held
	 * as 0.30000000000000004.
	 */
	private Double totalPrice; // 合计金额

	/**
	 * Leaves every field null, including status, so a task saved without calling setStatus has a
	 * null status, not 0.
	 */
	public InstockBill() {
	}

	@Id
	@GeneratedValue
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

	@Column(name = "demandNo", nullable = false, length = 15)
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	/**
	 * The appointment, planned arrival and actual arrival times are all TIMESTAMP, keeping the
	 * time of day.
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

	/**
	 * Integer and nullable, so no mapping restricts the value to the three states described on the
	 * field.
	 */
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

	/**
	 * Used in operation-log text.
	 */
	@Override
	public String toString() {
		// Omits the ids, nature, the instock groups, status and totals; of the groups, only
		// groundingGroup appears, and it prints as a raw id. Null values print as "null", and
		// dates use Date.toString's default format.
		return new StringBuilder("[入库需求号：").append(demandNo).append(", 预约日期：")
				.append(appointmentDate).append(", 计划到货时间：").append(planArrivalTime)
				.append(", 供应商ID：").append(supplierId).append(", 订单号：").append(orderNo)
				.append(", 项号：").append(itemNo).append(", 送货公司：").append(deliveryCompany)
				.append(", 车辆号码：").append(vehicleNo).append(", 送货人：").append(deliveryman)
				.append(", 实际到货时间：").append(actualArrivalTime)
				.append(", 上架分组：").append(groundingGroup).append("]").toString();
	}

}
