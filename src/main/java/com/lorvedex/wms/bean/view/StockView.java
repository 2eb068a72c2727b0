/*
 * Stock row from the v_stock view, used both as a JPA entity and as a plain holder for partial
 * query results. The entity mapping goes through the annotated getters. Each extra constructor
 * fills a fixed subset of fields and leaves every other field null, so code that receives such an
 * object may read only the fields that constructor set. Unlike the report view it carries
 * locationStatus, but no price and no nature name.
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
 * 库存视图: t_stock with supplier, goods, location and area details. The view name is also used by the
 * native query in StockServiceImpl.getStockViewPage.
 */
@Entity
@Table(name = "v_stock")
public class StockView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer stockId; // 库存ID
	private Integer supplierId; // 供应商ID
	private String supplierName; // 供应商名称
	private Integer supplierStatus; // 供应商状态
	private Integer goodsId; // 货物ID
	private String goodsCode; // 货物号
	private String goodsName; // 品名
	private String orderNo; // 订单号
	private String productBatch; // 生产批号
	private Double quantity; // 数量
	private Integer locationId; // 库位ID
	private String locationNo; // 库位号
	private Integer locationStatus; // 库位状态
	private Integer areaId; // 库区ID
	private String areaName; // 库区名称
	private Integer areaNature; // 库区性质
	private Integer areaStatus; // 库区状态
	private Date instockTime; // 入库时间

	/**
	 * JPA instantiates full rows through this no-argument constructor and then calls the setters.
	 */
	public StockView() {
	}

	/**
	 * Distinct suppliers holding a goods (StockService.getSupplierList).
	 */
	public StockView(Integer supplierId, String supplierName) {
		// stockId stays null here, so the result cannot be matched back to a single stock row.
		this.supplierId = supplierId;
		this.supplierName = supplierName;
	}

	/**
	 * Distinct batches (StockService.getProductBatch).
	 */
	public StockView(String productBatch) {
		this.productBatch = productBatch;
	}

	/**
	 * Distinct locations (StockService.getLocationNo).
	 */
	public StockView(Integer supplierId, Integer locationId, String locationNo) {
		// Still no stockId; supplierId travels with each location so a location can be tied to the
		// supplier it was queried for.
		this.supplierId = supplierId;
		this.locationId = locationId;
		this.locationNo = locationNo;
	}

	/**
	 * Stock rows at a location (StockService.getGoodsList).
	 */
	public StockView(Integer supplierId, Integer locationId, String locationNo, Double quantity, Integer stockId) {
		this.supplierId = supplierId;
		this.locationId = locationId;
		this.locationNo = locationNo;
		// Here quantity belongs to the single row named by stockId, whereas in the summed
		// projection further down it can span several rows and no stockId is set.
		this.quantity = quantity;
		this.stockId = stockId;
	}

	/**
	 * StockService.getGoodsStoreInfo.
	 */
	public StockView(Integer supplierId, Integer locationId, String locationNo, Double quantity, Integer stockId, Date instockTime) {
		this.supplierId = supplierId;
		this.locationId = locationId;
		this.locationNo = locationNo;
		this.quantity = quantity;
		this.stockId = stockId;
		// These are the same fields as the five-argument form plus instockTime, and the argument
		// order must match exactly, since Java picks these constructors by position and type.
		this.instockTime = instockTime;
	}

	/**
	 * Stock rows for outbound allocation (StockService.getGoodsStoreList).
	 */
	public StockView(Integer supplierId, Integer locationId, String locationNo, Double quantity, Integer stockId, Date instockTime, Integer locationStatus, Integer areaNature) {
		this.supplierId = supplierId;
		this.locationId = locationId;
		this.locationNo = locationNo;
		this.quantity = quantity;
		this.stockId = stockId;
		this.instockTime = instockTime;
		// Apart from the setters, the last two arguments are the only way to fill locationStatus
		// and areaNature in a partial object.
		this.locationStatus = locationStatus;
		this.areaNature = areaNature;
	}

	/**
	 * Quantity summed per goods, supplier and location (StockService.getStockList).
	 */
	public StockView(Integer goodsId, String goodsCode, Integer supplierId, Integer locationId, Double quantity) {
		// This form, (Integer, String, Integer, Integer, Double), can sit beside the one taking
		// (Integer, Integer, String, Double, Integer) only because the type sequences differ. A
		// new projection must likewise differ in its parameter types, or the class will not
		// compile.
		this.goodsId = goodsId;
		this.goodsCode = goodsCode;
		this.supplierId = supplierId;
		this.locationId = locationId;
		this.quantity = quantity;
	}

	/**
	 * Group rows of the native v_stock query (StockService.getStockViewPage).
	 */
	public StockView(Integer supplierId, Integer goodsId, Integer locationId, Double quantity, String supplierName, String locationNo, String goodsName, String goodsCode) {
		// The arguments come ids first, then quantity, then names, which is not the field order.
		// supplierName, locationNo, goodsName and goodsCode are all String, so swapping two of
		// them still compiles but puts each value into the wrong field.
		this.supplierId = supplierId;
		this.goodsId = goodsId;
		this.locationId = locationId;
		this.quantity = quantity;
		this.supplierName = supplierName;
		this.locationNo = locationNo;
		this.goodsName = goodsName;
		this.goodsCode = goodsCode;
	}

	/**
	 * stockId is the only column declared non-nullable, yet five of the eight partial constructors
	 * leave it null.
	 */
	@Id
	@Column(name = "stockId", nullable = false)
	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
	}

	@Column(name = "supplierId", nullable = true)
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	@Column(name = "supplierName", nullable = true)
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	@Column(name = "supplierStatus", nullable = true)
	public Integer getSupplierStatus() {
		return supplierStatus;
	}

	public void setSupplierStatus(Integer supplierStatus) {
		this.supplierStatus = supplierStatus;
	}

	@Column(name = "goodsId", nullable = true)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "goodsCode", nullable = true)
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	@Column(name = "goodsName", nullable = true)
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@Column(name = "orderNo", nullable = true)
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name = "productBatch", nullable = true)
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	/**
	 * Because quantity is a Double wrapper, a missing value or an empty sum arrives as null, and
	 * code adding quantities has to check for that.
	 */
	@Column(name = "quantity", nullable = true)
	public Double getQuantity() {
		return quantity;
	}

	public void setQuantity(Double quantity) {
		this.quantity = quantity;
	}

	@Column(name = "locationId", nullable = true)
	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	@Column(name = "locationNo", nullable = true)
	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	@Column(name = "locationStatus", nullable = true)
	public Integer getLocationStatus() {
		return locationStatus;
	}

	public void setLocationStatus(Integer locationStatus) {
		this.locationStatus = locationStatus;
	}

	@Column(name = "areaId", nullable = true)
	public Integer getAreaId() {
		return areaId;
	}

	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}

	@Column(name = "areaName", nullable = true)
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@Column(name = "areaNature", nullable = true)
	public Integer getAreaNature() {
		return areaNature;
	}

	public void setAreaNature(Integer areaNature) {
		this.areaNature = areaNature;
	}

	@Column(name = "areaStatus", nullable = true)
	public Integer getAreaStatus() {
		return areaStatus;
	}

	public void setAreaStatus(Integer areaStatus) {
		this.areaStatus = areaStatus;
	}

	/**
	 * TIMESTAMP keeps the time of day, so rows stored on the same date still differ in
	 * instockTime.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "instockTime", nullable = true)
	public Date getInstockTime() {
		return instockTime;
	}

	public void setInstockTime(Date instockTime) {
		this.instockTime = instockTime;
	}

}
