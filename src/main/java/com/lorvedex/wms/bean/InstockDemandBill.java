/*
 * Maps one inbound appointment (demand) row to a JPA entity through annotated getters. It holds
 * seventeen persistent properties: the planned appointment and delivery details, plus the actual
 * arrival time, actual group and totals recorded afterwards. Its property names match those of
 * InstockBill. The class only stores values, and toString summarises them, with ids, for log text.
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
 * 入库需求单（预约入库单）
 * The property names are shared with InstockBill, which is filled from this bill by BeanUtils.copyProperties
 * when the arrived quantities are checked.
 */
@Entity
@Table(name = "t_instockdemandbill")
public class InstockDemandBill implements Serializable {

	private static final long serialVersionUID = 1L;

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
	 * instockGroup is the group booked in advance and actualInstockGroup the one that actually
	 * received the goods. Both are bare dictionary ids with no join, so unknown ids are not
	 * rejected here.
	 */
	private Integer instockGroup; // 预约入库组(字典)
	private Integer instockNature; // 入库性质(字典)
	private Integer status; // 状态 0未核实 1已核实
	/**
	 * Nullable, so a bill can be stored before any arrival time is known.
	 */
	private Date actualArrivalTime; // 实际到货时间
	private Integer actualInstockGroup; // 实际入库组(字典)
	private Double totalQuantity; // 合计数量
	private Double totalPrice; // 合计金额

	/**
	 * Sets nothing, so status starts as null, not 0, unless a caller sets it before persisting.
	 */
	public InstockDemandBill() {
	}

	@Id
	@GeneratedValue
	@Column(name = "instockDemandBillId", nullable = false)
	public Integer getInstockDemandBillId() {
		return instockDemandBillId;
	}

	public void setInstockDemandBillId(Integer instockDemandBillId) {
		this.instockDemandBillId = instockDemandBillId;
	}

	/**
	 * The only required column besides the id. Its 15-character limit matches InstockBill's
	 * demandNo, so the number moves between the two without truncation.
	 */
	@Column(name = "demandNo", nullable = false, length = 15)
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	/**
	 * TIMESTAMP on each of the three dates keeps the time of day, not just the day.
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

	/**
	 * Integer and nullable, so no mapping limits it to the two values described on the field.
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

	/**
	 * The totals are stored exactly as set; nothing in this class sums them from line quantities
	 * or prices. As doubles, they hold decimal amounts only approximately.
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

	/**
	 * Used in operation-log text; shows ids, not names (the view InstockDemandView prints names).
	 */
	@Override
	public String toString() {
		// Omits the id, status, nature and both groups, but includes the totals, which
		// InstockBill's summary leaves out. Null values print as "null".
		return new StringBuilder("[入库需求号：").append(demandNo).append(", 预约日期：")
				.append(appointmentDate).append(", 计划到货时间：").append(planArrivalTime)
				.append(", 供应商ID：").append(supplierId).append(", 订单号：").append(orderNo)
				.append(", 项号：").append(itemNo).append(", 送货公司：").append(deliveryCompany)
				.append(", 车辆号码：").append(vehicleNo).append(", 送货人：").append(deliveryman)
				.append(", 实际到货时间：").append(actualArrivalTime)
				.append(", 合计数量：").append(totalQuantity).append(", 合计金额：").append(totalPrice)
				.append("]").toString();
	}

}
