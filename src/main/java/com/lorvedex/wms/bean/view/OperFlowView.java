/*
 * Maps each row of v_operflow to one flattened operation-flow record: the flow's own data (demand
 * number, goods, batch, quantity, locations, type, time, cause, user) plus names and statuses
 * joined in for supplier, demander, goods, location, area, cause and staff, and vehicle and
 * delivery details. Besides the full JPA mapping, a six-argument constructor builds partial rows
 * that carry no operFlowId. None of the @Column annotations sets nullable or length, so they only
 * name the column.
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
 * 操作流水 (operation flow) read-only view over t_operflow with supplier, demander, goods, location/area,
 * cause (t_dict), operator (t_staff) and the vehicle/person/company of the bill named by demandNo.
 */
@Entity
@Table(name="v_operflow")
public class OperFlowView implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Identity of the view row; null in objects made by the six-argument constructor.
	 */
	private Integer operFlowId;
	private Integer supplierId;
	private String supplierName;
	/**
	 * The status fields for supplier, area and cause come from those rows and are independent of
	 * the flow itself.
	 */
	private Integer supplierStatus;
	private Integer demanderId;
	private String demanderName;
	private String demandNo;
	private Integer goodsId;
	private String goodsCode;
	private String goodsName;
	private String productBatch;
	private Double quantity;
	/**
	 * The area fields have no counterpart for locationId2; they form a single set beside the first
	 * location.
	 */
	private Integer locationId;
	private String locationNo;
	private Integer areaId;
	private String areaName;
	private Integer areaNature;
	private Integer areaStatus;
	private Integer locationId2;
	private String locationNo2;
	private Integer operType;
	private Date operTime;
	/**
	 * causeId, causeName and causeStatus are set through independent setters, so changing the id
	 * does not update the name or status.
	 */
	private Integer causeId;
	private String causeName;
	private Integer causeStatus;
	private Integer userId;
	private String staffName;
	private String vehicleNo;
	private String deliveryman;
	private String deliveryCompany;

	/**
	 * Needed by JPA; all fields start null.
	 */
	public OperFlowView() {
	}

	/**
	 * Used by the grouped JPQL "select new OperFlowView(...)" of OperFlowServiceImpl.getOperFlowInList;
	 * quantity is the sum of the group.
	 */
	public OperFlowView(Integer goodsId, String goodsCode, Integer supplierId, Integer locationId, Double quantity,
			Date operTime) {
		// The JPQL select new must list goodsId, goodsCode, supplierId, locationId, the quantity
		// expression and operTime in exactly this order with compatible types; SUM over a Double
		// column yields Double, which fits. Every other field, including operFlowId and all names,
		// stays null, so callers must not expect goodsName or locationNo here.
		this.goodsId = goodsId;
		this.goodsCode = goodsCode;
		this.supplierId = supplierId;
		this.locationId = locationId;
		this.quantity = quantity;
		this.operTime = operTime;
	}

	@Id
	@Column(name="operFlowId")
	public Integer getOperFlowId() {
		return operFlowId;
	}

	public void setOperFlowId(Integer operFlowId) {
		this.operFlowId = operFlowId;
	}

	@Column(name="supplierId")
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	@Column(name="supplierName")
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	@Column(name="supplierStatus")
	public Integer getSupplierStatus() {
		return supplierStatus;
	}

	public void setSupplierStatus(Integer supplierStatus) {
		this.supplierStatus = supplierStatus;
	}

	@Column(name="demanderId")
	public Integer getDemanderId() {
		return demanderId;
	}

	public void setDemanderId(Integer demanderId) {
		this.demanderId = demanderId;
	}

	@Column(name="demanderName")
	public String getDemanderName() {
		return demanderName;
	}

	public void setDemanderName(String demanderName) {
		this.demanderName = demanderName;
	}

	@Column(name="demandNo")
	public String getDemandNo() {
		return demandNo;
	}

	public void setDemandNo(String demandNo) {
		this.demandNo = demandNo;
	}

	@Column(name="goodsId")
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name="goodsCode")
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	@Column(name="goodsName")
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@Column(name="productBatch")
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	@Column(name="quantity")
	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	@Column(name="locationId")
	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	@Column(name="locationNo")
	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	@Column(name="areaId")
	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	@Column(name="areaName")
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@Column(name="areaNature")
	public Integer getAreaNature() {
		return areaNature;
	}

	public void setAreaNature(Integer areaNature) {
		this.areaNature = areaNature;
	}

	@Column(name="areaStatus")
	public Integer getAreaStatus() {
		return areaStatus;
	}

	public void setAreaStatus(Integer areaStatus) {
		this.areaStatus = areaStatus;
	}

	/**
	 * locationId2 and locationNo2 form a second, independent location pair; both are boxed and may
	 * be null.
	 */
	@Column(name="locationId2")
	public Integer getLocationId2() {
		return locationId2;
	}

	public void setLocationId2(Integer locationId2) {
		this.locationId2 = locationId2;
	}

	@Column(name="locationNo2")
	public String getLocationNo2() {
		return locationNo2;
	}

	public void setLocationNo2(String locationNo2) {
		this.locationNo2 = locationNo2;
	}

	@Column(name="operType")
	public Integer getOperType() {
		return operType;
	}

	public void setOperType(Integer operType) {
		this.operType = operType;
	}

	/**
	 * TIMESTAMP keeps the time of day of the operation.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="operTime")
	public Date getOperTime() {
		return operTime;
	}

	public void setOperTime(Date operTime) {
		this.operTime = operTime;
	}

	@Column(name="causeId")
	public Integer getCauseId() {
		return causeId;
	}

	public void setCauseId(Integer causeId) {
		this.causeId = causeId;
	}

	@Column(name="causeName")
	public String getCauseName() {
		return causeName;
	}

	public void setCauseName(String causeName) {
		this.causeName = causeName;
	}

	@Column(name="causeStatus")
	public Integer getCauseStatus() {
		return causeStatus;
	}

	public void setCauseStatus(Integer causeStatus) {
		this.causeStatus = causeStatus;
	}

	@Column(name="userId")
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Column(name="staffName")
	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	@Column(name="vehicleNo")
	public String getVehicleNo() {
		return vehicleNo;
	}

	public void setVehicleNo(String vehicleNo) {
		this.vehicleNo = vehicleNo;
	}

	@Column(name="deliveryman")
	public String getDeliveryman() {
		return deliveryman;
	}

	public void setDeliveryman(String deliveryman) {
		this.deliveryman = deliveryman;
	}

	@Column(name="deliveryCompany")
	public String getDeliveryCompany() {
		return deliveryCompany;
	}

	public void setDeliveryCompany(String deliveryCompany) {
		this.deliveryCompany = deliveryCompany;
	}

}
