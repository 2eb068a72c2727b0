/*
 * Holds one outbound demand bill as a JPA entity: its number, appointment and planned times,
 * demander id, order and item numbers, pickup details, dictionary-coded nature and group,
 * allocation status and totals. The mapping sits on the getters, so the getter names decide the
 * property names that JPA and BeanUtils.copyProperties match on. The entity computes nothing:
 * totals and status hold whatever the code that fills it sets, and toString only formats the
 * current values for the log.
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
 * 出库需求单（预约出库单）
 * The property names are shared with OutstockBill, which is filled from this bill by
 * BeanUtils.copyProperties at task allocation.
 */
@Entity
@Table(name = "t_outstockdemandbill")
public class OutstockDemandBill implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay readable after a recompile.
	 */
	private static final long serialVersionUID = 1L;

	private Integer outstockDemandBillId; // 出库需求单ID
	private String demandNo; // 出库需求号
	private Date appointmentDate; // 预约日期
	private Date planArrivalTime; // 计划出库时间
	private Integer demanderId; // 需方商ID
	private String orderNo; // 订单号
	private String itemNo; // 项号
	private String pickupCompany; // 提货公司
	private String vehicleNo; // 车辆号码
	private String pickupPerson; // 提货人
	private Integer outstockNature; // 出库性质(字典)
	private Integer outstockGroup; // 出库组(字典)
	/**
	 * The field is an Integer, so a bill whose status was never set holds null, which is neither
	 * of the two listed values.
	 */
	private Integer status; // 状态 0未分配 1已分配
	/**
	 * Totals are stored as given, not summed from any lines here; as Double they carry binary
	 * rounding, so 0.1 plus 0.2 prints as 0.30000000000000004.
	 */
	private Double totalQuantity; // 合计数量
	private Double totalPrice; // 合计金额

	public OutstockDemandBill() {
	}

	/**
	 * AUTO generation by default: the provider assigns outstockDemandBillId at persist, so it is
	 * null on a freshly built bill.
	 */
	@Id
	@GeneratedValue
	@Column(name = "outstockDemandBillId", nullable = false)
	public Integer getOutstockDemandBillId() {
		return outstockDemandBillId;
	}

	public void setOutstockDemandBillId(Integer outstockDemandBillId) {
		this.outstockDemandBillId = outstockDemandBillId;
	}

	/**
	 * demandNo is the only column besides the key that is declared non-null, with 15 characters in
	 * a generated schema; the entity itself checks neither rule.
	 */
	@Column(name = "demandNo", nullable = false, length = 15)
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date; planArrivalTime is mapped the same way.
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

	@Column(name = "demanderId", nullable = true)
	public Integer getDemanderId() {
		return demanderId;
	}

	public void setDemanderId(Integer demanderId) {
		this.demanderId = demanderId;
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

	@Column(name = "pickupCompany", nullable = true, length = 100)
	public String getPickupCompany() {
		return pickupCompany;
	}

	public void setPickupCompany(String pickupCompany) {
		this.pickupCompany = pickupCompany;
	}

	@Column(name = "vehicleNo", nullable = true, length = 10)
	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	@Column(name = "pickupPerson", nullable = true, length = 20)
	public String getPickupPerson() {
		return pickupPerson;
	}

	public void setPickupPerson(String pickupPerson) {
		this.pickupPerson = pickupPerson;
	}

	/**
	 * Nature and group are plain dictionary ids; nothing here checks that they exist.
	 */
	@Column(name = "outstockNature", nullable = true)
	public Integer getOutstockNature() {
		return outstockNature;
	}

	public void setOutstockNature(Integer outstockNature) {
		this.outstockNature = outstockNature;
	}

	@Column(name = "outstockGroup", nullable = true)
	public Integer getOutstockGroup() {
		return outstockGroup;
	}

	public void setOutstockGroup(Integer outstockGroup) {
		this.outstockGroup = outstockGroup;
	}

	@Column(name = "status", nullable = true)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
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
	 * Used in operation-log text; shows ids, not names (the view OutstockBillDemandView prints names).
	 */
	@Override
	public String toString() {
		// Each value goes through StringBuilder.append, so a null field prints as null, dates
		// print in Date.toString form rather than a formatted pattern, and doubles always show a
		// decimal point, e.g. a quantity of 12 prints as 12.0.
		return new StringBuilder("[出库需求号：").append(demandNo).append(", 预约日期：")
				.append(appointmentDate).append(", 计划出库时间：").append(planArrivalTime)
				.append(", 需方商ID：").append(demanderId).append(", 订单号：").append(orderNo)
				.append(", 项号：").append(itemNo).append(", 提货公司：").append(pickupCompany)
				.append(", 车辆号码：").append(vehicleNo).append(", 提货人：").append(pickupPerson)
				.append(", 合计数量：").append(totalQuantity).append(", 合计金额：").append(totalPrice)
				.append("]").toString();
	}

}
