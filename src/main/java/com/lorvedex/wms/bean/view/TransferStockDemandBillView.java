/*
 * Maps each row of the database view v_transferstockdemandbillinfo to a flat summary of one
 * transfer stock demand bill: demand number, dates, pickup details, the source and target areas
 * and locations with their nature and status, the transfer cause, and total quantity and price.
 * The id annotation sits on a getter, so JPA reads and writes every getter/setter pair as a column
 * of the view. toString renders a labelled subset of these fields.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "v_transferstockdemandbillinfo")
public class TransferStockDemandBillView implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Demand number. It is the first value toString prints, but it is not the key; the key is
	 * transferstockDemandBillId.
	 */
	private String demandNo;
	/** 预约日期  */
	private Date appointmentDate;	
	/** 调拨实际时间  */
	private Date actualTransferTime;
	/**
	 * Primary key column, bound through the annotated getter further down; the fields themselves
	 * carry no mapping annotations.
	 */
	private Integer transferstockDemandBillId;
	/** 计划调拨时间  */
	private Date planTransferTime;
	/** 提货公司  */
	private String pickupCompany;
	/** 车辆号码  */
	private String vehicleNo;
	/** 提货人  */
	private String pickupPerson;
	/** 调拨入-库区号  */
	private String inAreaCode;
	/** 调拨入-库区性质：0不可用，其余可用   */
	private Integer inAreaNature;
	/** 调拨出-库区号  */
	private String outAreaCode;
	/** 调拨出-库区性质：0不可用，其余可用  */
	private Integer outAreaNature;
	/** 调拨出-库位号  */
	private String outLocationNo;
	/** 调拨入-库位号  */
	private String inLocationNo;
	/** 调拨原因名称  */
	private String transferCauseName;
	/** 单据状态  */
	private Integer status;
	 /** 调拨原因id  */
	private Integer transferCause;
	 /** 调拨出-库区Id  */
	private Integer outAreaId;
	/**
	 * warehouseareaName and warehouseareaoutName are read like any other column. The class does
	 * not link either one to the in or out area ids, and toString prints neither.
	 */
	private String warehouseareaName;	 
	 /** 调拨出-库位Id  */
	private Integer outLocationId;
	 /** 调拨入-库区Id  */
	private Integer inAreaId;
	private String warehouseareaoutName; 	 
	 /** 调拨入-库位Id  */
	private Integer inLocationId;
	 /** 调拨入-库位性质  */
	private String inLocationNature;
	 /** 调拨出-库位性质  */
	private String outLocationNature;
	/**调拨的批次**/
	private Integer actualTransferstockGroup;
	
	/**调拨入-库区状态**/
	private Integer inAreaStatus;
	
	/**调拨出-库区状态**/
	private Integer outAreaStatus;
	
	/**调拨原因状态**/
	private Integer causeStatus;
	
	// 调拨的总数量
	private Double totalQuantity;
	
	// 调拨总价
	private Double totalPrice;
	
	/**
	 * The cause status and the two area statuses are raw Integers from the view; this class
	 * attaches no meaning to their values.
	 */
	public Integer getCauseStatus() {
		return causeStatus;
	}
	public void setCauseStatus(Integer causeStatus) {
		this.causeStatus = causeStatus;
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
	 * This getter-level id selects property access, so each getter in the class names a view
	 * column. A new helper getter not marked transient would make JPA look for a matching column.
	 */
	@Id
	public Integer getTransferstockDemandBillId() {
		return transferstockDemandBillId;
	}
	public void setTransferstockDemandBillId(Integer transferstockDemandBillId) {
		this.transferstockDemandBillId = transferstockDemandBillId;
	}
	public Date getPlanTransferTime() {
		return planTransferTime;
	}
	public void setPlanTransferTime(Date planTransferTime) {
		this.planTransferTime = planTransferTime;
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
	public String getInAreaCode() {
		return inAreaCode;
	}
	public void setInAreaCode(String inAreaCode) {
		this.inAreaCode = inAreaCode;
	}
	public Integer getInAreaNature() {
		return inAreaNature;
	}
	public void setInAreaNature(Integer inAreaNature) {
		this.inAreaNature = inAreaNature;
	}
	public String getOutAreaCode() {
		return outAreaCode;
	}
	public void setOutAreaCode(String outAreaCode) {
		this.outAreaCode = outAreaCode;
	}
	public Integer getOutAreaNature() {
		return outAreaNature;
	}
	public void setOutAreaNature(Integer outAreaNature) {
		this.outAreaNature = outAreaNature;
	}
	public String getOutLocationNo() {
		return outLocationNo;
	}
	public void setOutLocationNo(String outLocationNo) {
		this.outLocationNo = outLocationNo;
	}
	public String getInLocationNo() {
		return inLocationNo;
	}
	public void setInLocationNo(String inLocationNo) {
		this.inLocationNo = inLocationNo;
	}
	public String getTransferCauseName() {
		return transferCauseName;
	}
	public void setTransferCauseName(String transferCauseName) {
		this.transferCauseName = transferCauseName;
	}
	public Integer getStatus() {
		return status;
	}
	public void setStatus(Integer status) {
		this.status = status;
	}
	public Integer getTransferCause() {
		return transferCause;
	}
	public void setTransferCause(Integer transferCause) {
		this.transferCause = transferCause;
	}
	public Integer getOutAreaId() {
		return outAreaId;
	}
	public void setOutAreaId(Integer outAreaId) {
		this.outAreaId = outAreaId;
	}	
	public Integer getOutLocationId() {
		return outLocationId;
	}
	public void setOutLocationId(Integer outLocationId) {
		this.outLocationId = outLocationId;
	}
	public Integer getInAreaId() {
		return inAreaId;
	}
	public void setInAreaId(Integer inAreaId) {
		this.inAreaId = inAreaId;
	}
	public Integer getInLocationId() {
		return inLocationId;
	}
	public void setInLocationId(Integer inLocationId) {
		this.inLocationId = inLocationId;
	}
	public String getInLocationNature() {
		return inLocationNature;
	}
	public void setInLocationNature(String inLocationNature) {
		this.inLocationNature = inLocationNature;
	}
	public String getOutLocationNature() {
		return outLocationNature;
	}
	public void setOutLocationNature(String outLocationNature) {
		this.outLocationNature = outLocationNature;
	}
	public Integer getActualTransferstockGroup() {
		return actualTransferstockGroup;
	}
	public void setActualTransferstockGroup(Integer actualTransferstockGroup) {
		this.actualTransferstockGroup = actualTransferstockGroup;
	}
	public Date getActualTransferTime() {
		return actualTransferTime;
	}
	public void setActualTransferTime(Date actualTransferTime) {
		this.actualTransferTime = actualTransferTime;
	}
	public Integer getInAreaStatus() {
		return inAreaStatus;
	}
	public void setInAreaStatus(Integer inAreaStatus) {
		this.inAreaStatus = inAreaStatus;
	}
	public Integer getOutAreaStatus() {
		return outAreaStatus;
	}
	public void setOutAreaStatus(Integer outAreaStatus) {
		this.outAreaStatus = outAreaStatus;
	}
	public String getWarehouseareaName() {
		return warehouseareaName;
	}
	public void setWarehouseareaName(String warehouseareaName) {
		this.warehouseareaName = warehouseareaName;
	}
	public String getWarehouseareaoutName() {
		return warehouseareaoutName;
	}
	public void setWarehouseareaoutName(String warehouseareaoutName) {
		this.warehouseareaoutName = warehouseareaoutName;
	}
	
	
	/**
	 * The total quantity and total price are stored values from the view. Nothing in this class
	 * sums the item lines to derive or check them.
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
	 * Builds a bracketed, comma-separated description with Chinese labels for fifteen fields. It
	 * leaves out the ids, status, actual transfer time, area and cause statuses, transfer group,
	 * totals and area names.
	 */
	@Override
	public String toString() {
		// A null String or Date field prints as the text null through StringBuilder.append. The
		// two nature comparisons unbox their Integer, though, so inAreaNature and outAreaNature
		// must be non-null here. Only 0 prints the unusable label; any other value, for example
		// outAreaNature 2, prints the usable label, which matches the field comments.
		StringBuilder sb = new StringBuilder()
				.append("[调拨需求号：").append(demandNo)
				.append(", 预约日期：").append(appointmentDate)
				.append(", 计划调拨时间：").append(planTransferTime)
				.append(", 提货公司：").append(pickupCompany)
				.append(", 车辆号码：").append(vehicleNo)
				.append(", 提货人：").append(pickupPerson)
				.append(", 调拨入-库区号：").append(inAreaCode)
				.append(", 调拨入-库区性质：").append(inAreaNature == 0? "不可用" : "可用")
				.append(", 调拨出-库区号：").append(outAreaCode)
				.append(", 调拨出-库区性质：").append(outAreaNature==0? "不可用" : "可用")
				.append(", 调拨出-库位号：").append(outLocationNo)
				.append(", 调拨入-库位号：").append(inLocationNo)
				.append(", 调拨原因：").append(transferCauseName)
				.append(", 调拨入-库位性质：").append(inLocationNature)
				.append(", 调拨出-库位性质：").append(outLocationNature)
				.append("]");
		return sb.toString();
	}
	 
}
