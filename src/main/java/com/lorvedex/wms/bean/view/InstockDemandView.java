/*
 * Maps each row of v_instockdemandbillinfo to one inbound demand bill summary. Each row holds the
 * demand number, the appointment, planned and actual arrival times, the supplier, order and item
 * numbers, the delivery company, vehicle and driver, the receiving group, status and nature codes
 * with their names, and the total quantity and price. Because @Id is on a getter, JPA uses
 * property access, so every accessor pair is a persistent property, and pairs without @Column take
 * column names from their property names. toString prints the header fields as one labelled line.
 */
package com.lorvedex.wms.bean.view;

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
 * 入库需求单信息视图
 */
@Entity
@Table(name = "v_instockdemandbillinfo")
public class InstockDemandView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer instockDemandBillId;

	private String demandNo;

	private Date appointmentDate;

	private Date planArrivalTime;

	private Integer supplierId;

	private String supplierName;
	
	private String orderNo;

	private String itemNo;

	private String deliveryCompany;

	private String vehicleNo;

	private String deliveryman;

	/**
	 * Name belonging to instockGroup; actualInstockGroupName is a separate field with no numeric
	 * id beside it.
	 */
	private String instockGroupName;

	private Date actualArrivalTime;

	private String actualInstockGroupName;

	private Integer instockGroup;

	private Integer status;
	
    private Integer supplierStatus;
    
    private Integer instockNature;
    
    private String instockNatureName;
    
    /**
     * Both totals are mapped as nullable, so they can come back as null rather than 0, and
     * unboxing them to double then throws NullPointerException.
     */
    private Double totalQuantity;
    
    private Double totalPrice;

	@Id
	@GeneratedValue
	@Column(name = "instockDemandBillId", nullable = false)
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
	 * TIMESTAMP maps both date and time of day, not only the date; planArrivalTime below is mapped
	 * the same way.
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

	@Column(name = "supplierId", nullable = false)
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

	@Column(name = "deliveryCompany", nullable = false, length = 100)
	public String getDeliveryCompany() {
		return deliveryCompany;
	}

	public void setDeliveryCompany(String deliveryCompany) {
		this.deliveryCompany = deliveryCompany;
	}

	@Column(name = "vehicleNo", nullable = false, length = 10)
	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	@Column(name = "deliveryman", nullable = false, length = 20)
	public String getDeliveryman() {
		return deliveryman;
	}

	public void setDeliveryman(String deliveryman) {
		this.deliveryman = deliveryman;
	}

	/**
	 * Numeric group id that toString labels as the appointment inbound group, printing
	 * instockGroupName instead of this code.
	 */
	@Column(name = "instockGroup", nullable = false)
	public Integer getInstockGroup() {
		return instockGroup;
	}

	public void setInstockGroup(Integer instockGroup) {
		this.instockGroup = instockGroup;
	}

	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public String getInstockGroupName() {
		return instockGroupName;
	}

	public void setInstockGroupName(String instockGroupName) {
		this.instockGroupName = instockGroupName;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * Numeric nature code; toString prints instockNatureName in its place.
	 */
	@Column(name = "instockNature", nullable = false)
	public Integer getInstockNature() {
		return instockNature;
	}

	public void setInstockNature(Integer instockNature) {
		this.instockNature = instockNature;
	}

	@Column(name = "actualArrivalTime", nullable = false)
	public Date getActualArrivalTime() {
		return actualArrivalTime;
	}

	public void setActualArrivalTime(Date actualArrivalTime) {
		this.actualArrivalTime = actualArrivalTime;
	}

	@Column(name = "actualInstockGroupName", nullable = true)
	public String getActualInstockGroupName() {
		return actualInstockGroupName;
	}

	public void setActualInstockGroupName(String actualInstockGroupName) {
		this.actualInstockGroupName = actualInstockGroupName;
	}

	public String getInstockNatureName() {
		return instockNatureName;
	}

	public void setInstockNatureName(String instockNatureName) {
		this.instockNatureName = instockNatureName;
	}

	/**
	 * Has no annotation, but under property access this pair is still mapped by default to a
	 * column named after the property.
	 */
	public Integer getSupplierStatus() {
		return supplierStatus;
	}

	public void setSupplierStatus(Integer supplierStatus) {
		this.supplierStatus = supplierStatus;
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
	 * Lists header fields only. The ids, the status codes, the actual arrival data and the totals
	 * are left out, and names replace the group and nature codes. Dates print through
	 * Date.toString, and any null field prints as the text null.
	 */
	@Override
	public String toString() {
		return new StringBuilder("[入库需求号：").append(demandNo).append(", 预约日期：")
				.append(appointmentDate).append(", 计划到货时间：").append(planArrivalTime)
				.append(", 供应商：").append(supplierName).append(", 订单号：")
				.append(orderNo).append(", 项号：").append(itemNo)
				.append(", 送货公司：").append(deliveryCompany).append(", 车辆号码：")
				.append(vehicleNo).append(", 送货人：").append(deliveryman)
				.append(", 预约入库组：").append(instockGroupName).append(", 入库性质：")
				.append(instockNatureName).append("]").toString();
	}

}
