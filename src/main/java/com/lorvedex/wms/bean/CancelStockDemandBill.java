/*
 * Maps one return-to-supplier demand bill row to a JPA entity. Each persistent value lives in a
 * private field behind a plain getter/setter pair, with no validation or derived values. The
 * mapping annotations sit on the getters, so the provider reads and writes the row through them.
 * toString reduces the whole bill to its demand number.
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
 * 退库需求单 (goods returned to a supplier), mapped to t_cancelstockdemandbill. Status 0 new, 1 partly and
 * 2 fully taken off the shelf; cancelCause is a t_dict id (dictType 5).
 */
@Entity
@Table(name="t_cancelstockdemandbill")
public class CancelStockDemandBill implements Serializable {

	/**
	 * Fixed at 1, so the serialized form keeps the same version when fields are added or removed.
	 * Old streams still deserialize: fields new since then get Java defaults, and removed ones are
	 * ignored.
	 */
	private static final long serialVersionUID = 1L;

	private Integer cancelstockDemandBillId;
	private String demandNo;
	/**
	 * All three dates below are mapped as TIMESTAMP, so the time of day survives the round trip,
	 * not just the calendar day.
	 */
	private Date appointmentDate;
	private Date planCancelTime;
	private Date actualCancelTime;
	private Integer supplierId;
	private Integer areaId;
	private String orderNo;
	private String itemNo;
	private String pickupCompany;
	private String vehicleNo;
	private String pickupPerson;
	/**
	 * Held as a bare Integer with no relationship mapping. Loading a bill therefore never joins
	 * the dictionary table, and an id with no matching entry is not rejected here.
	 */
	private Integer cancelCause;
	private Integer actualCancelstockGroup;
	/**
	 * An Integer rather than an int, so a bill that never had its status set is stored with a null
	 * status. No mapping restricts it to the three documented values.
	 */
	private Integer status;
	/**
	 * Both totals are binary floating point, so a sum such as 0.1 + 0.2 is held as
	 * 0.30000000000000004, not 0.3.
	 */
	private Double totalQuantity;
	private Double totalPrice;

	public CancelStockDemandBill() {
	}

	@Id
	@GeneratedValue
	@Column(name="cancelstockDemandBillId")
	public Integer getCancelstockDemandBillId() {
		return cancelstockDemandBillId;
	}

	public void setCancelstockDemandBillId(Integer cancelstockDemandBillId) {
		this.cancelstockDemandBillId = cancelstockDemandBillId;
	}

	@Column(name="demandNo", length=15)
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="appointmentDate")
	public Date getAppointmentDate() {
		return appointmentDate;
	}

	public void setAppointmentDate(Date appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="planCancelTime")
	public Date getPlanCancelTime() {
		return planCancelTime;
	}

	public void setPlanCancelTime(Date planCancelTime) {
		this.planCancelTime = planCancelTime;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="actualCancelTime")
	public Date getActualCancelTime() {
		return actualCancelTime;
	}

	public void setActualCancelTime(Date actualCancelTime) {
		this.actualCancelTime = actualCancelTime;
	}

	@Column(name="supplierId")
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	@Column(name="areaId")
	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	@Column(name="orderNo", length=20)
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name="itemNo", length=5)
	public String getItemNo() {
		return itemNo;
	}

	public void setItemNo(String itemNo) {
		this.itemNo = itemNo;
	}

	@Column(name="pickupCompany", length=100)
	public String getPickupCompany() {
		return pickupCompany;
	}

	public void setPickupCompany(String pickupCompany) {
		this.pickupCompany = pickupCompany;
	}

	@Column(name="vehicleNo", length=10)
	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	@Column(name="pickupPerson", length=20)
	public String getPickupPerson() {
		return pickupPerson;
	}

	public void setPickupPerson(String pickupPerson) {
		this.pickupPerson = pickupPerson;
	}

	@Column(name="cancelCause")
	public Integer getCancelCause() {
		return cancelCause;
	}

	public void setCancelCause(Integer cancelCause) {
		this.cancelCause = cancelCause;
	}

	@Column(name="actualCancelstockGroup")
	public Integer getActualCancelstockGroup() {
		return actualCancelstockGroup;
	}

	public void setActualCancelstockGroup(Integer actualCancelstockGroup) {
		this.actualCancelstockGroup = actualCancelstockGroup;
	}

	@Column(name="status")
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name="totalQuantity")
	public Double getTotalQuantity() {
		return totalQuantity;
	}

	public void setTotalQuantity(Double totalQuantity) {
		this.totalQuantity = totalQuantity;
	}

	@Column(name="totalPrice")
	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
	}

	/**
	 * Shows only the demand number; used in log texts.
	 */
	@Override
	public String toString() {
		// Plain concatenation turns a null demandNo into the text "[退库需求号：null]" rather than
		// throwing.
		return "[退库需求号：" + demandNo + "]";
	}

}
