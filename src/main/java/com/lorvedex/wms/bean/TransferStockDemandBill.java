/*
 * Maps a row of t_transferstockdemandbill through property-access JPA: a transfer demand with its
 * number, appointment and planned/actual transfer times, cause, source and target area and
 * location ids, pickup company, vehicle, person, group, status and totals. The areas and locations
 * are held as plain integer ids, so the bill loads no related entities. Most columns are nullable
 * = false, so every field except actualTransferTime, actualTransferstockGroup and the two totals
 * must be filled before insert.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 调拨需求单
 *
 */
@Entity
@Table(name="t_transferstockdemandbill")
public class TransferStockDemandBill implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer transferstockDemandBillId;

	private String demandNo;
	
	private Date appointmentDate;

	private Timestamp planTransferTime;
	
	private Timestamp actualTransferTime;

	private Integer transferCause;

	private Integer outAreaId;
	
	private Integer outLocationId;
	
	private Integer inAreaId;
	
	private Integer inLocationId;
	
	private String pickupCompany;
	
	private String vehicleNo;
	
	private String pickupPerson;
	
	private Integer actualTransferstockGroup;
	
	private Integer status;
	
	private Double totalQuantity;//总数量
	
	private Double totalPrice;//总金额

	/**
	 * Provider-generated key (AUTO strategy); it stays null on a new bill until persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "transferstockDemandBillId", nullable = false)
	public Integer getTransferstockDemandBillId() {
		return transferstockDemandBillId;
	}

	public void setTransferstockDemandBillId(Integer transferstockDemandBillId) {
		this.transferstockDemandBillId = transferstockDemandBillId;
	}

	/**
	 * demandNo is the bill number shown by toString, and the column caps it at 15 characters.
	 */
	@Column(name = "demandNo", nullable = false, length = 15)
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "appointmentDate", nullable = false)
	public Date getAppointmentDate() {
		return appointmentDate;
	}

	public void setAppointmentDate(Date appointmentDate) {
		this.appointmentDate = appointmentDate;
	}

	@Column(name = "planTransferTime", nullable = false)
	public Timestamp getPlanTransferTime() {
		return planTransferTime;
	}

	public void setPlanTransferTime(Timestamp planTransferTime) {
		this.planTransferTime = planTransferTime;
	}

	@Column(name = "actualTransferTime", nullable = true)
	public Timestamp getActualTransferTime() {
		return actualTransferTime;
	}

	public void setActualTransferTime(Timestamp actualTransferTime) {
		this.actualTransferTime = actualTransferTime;
	}

	@Column(name = "transferCause", nullable = false)
	public Integer getTransferCause() {
		return transferCause;
	}

	public void setTransferCause(Integer transferCause) {
		this.transferCause = transferCause;
	}

	@Column(name = "outAreaId", nullable = false)
	public Integer getOutAreaId() {
		return outAreaId;
	}

	public void setOutAreaId(Integer outAreaId) {
		this.outAreaId = outAreaId;
	}

	@Column(name = "outLocationId", nullable = false)
	public Integer getOutLocationId() {
		return outLocationId;
	}

	public void setOutLocationId(Integer outLocationId) {
		this.outLocationId = outLocationId;
	}

	@Column(name = "inAreaId", nullable = false)
	public Integer getInAreaId() {
		return inAreaId;
	}

	public void setInAreaId(Integer inAreaId) {
		this.inAreaId = inAreaId;
	}

	@Column(name = "inLocationId", nullable = false)
	public Integer getInLocationId() {
		return inLocationId;
	}

	public void setInLocationId(Integer inLocationId) {
		this.inLocationId = inLocationId;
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

	@Column(name = "actualTransferstockGroup", nullable = true)
	public Integer getActualTransferstockGroup() {
		return actualTransferstockGroup;
	}

	public void setActualTransferstockGroup(Integer actualTransferstockGroup) {
		this.actualTransferstockGroup = actualTransferstockGroup;
	}

	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * The total getters carry no annotations, but under property access they are still persistent,
	 * mapped to columns named totalQuantity and totalPrice with default settings, which allow
	 * null.
	 */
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
	 * Renders only the demand number behind a label meaning transfer demand number, e.g. demandNo
	 * T001 gives [调拨需求号：T001]; a null number prints as null.
	 */
	@Override
	public String toString() {
		return "["+"调拨需求号："+demandNo+"]";
	}
	
}
