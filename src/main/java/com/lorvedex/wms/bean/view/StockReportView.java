/*
 * Read-only stock report row mapped to the database view v_stockreport. Because @Id sits on
 * getStockId, JPA uses property access, so it reads and writes every column through the annotated
 * getters and their setters rather than through the fields. Each getter/setter pair maps one view
 * column under the exact name in its @Column, so renaming a column in the view means changing only
 * that annotation. The class computes and checks nothing itself, so totalPrice holds only what the
 * view returns.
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
 * 库存报表 (stock report): one row per t_stock row with supplier, goods, price, location, area and
 * location nature; totalPrice = quantity * goods price.
 */
@Entity
@Table(name="v_stockreport")
public class StockReportView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer stockId;
	private Integer supplierId;
	private String supplierName;
	/**
	 * Status columns stay raw Integer codes; nothing in this class turns them into names.
	 */
	private Integer supplierStatus;
	private Integer goodsId;
	private String goodsCode;
	private String goodsName;
	private String orderNo;
	private String productBatch;
	/**
	 * Quantity and prices are Double wrappers, so a null column maps to null instead of failing as
	 * a primitive double would; arithmetic on them needs a null check first.
	 */
	private Double quantity;
	private Double price;
	private Double totalPrice;
	private Integer locationId;
	private String locationNo;
	private Integer areaId;
	private String areaName;
	private Integer areaNature;
	private Integer areaStatus;
	private Integer natureId;
	private String natureName;
	private Date instockTime;

	/**
	 * JPA creates each row through this no-argument constructor and then fills it through the
	 * setters.
	 */
	public StockReportView() {
	}

	/**
	 * stockId alone is the identity, and JPA keeps one instance per id in a persistence context,
	 * so two view rows sharing a stockId would show up as a single object.
	 */
	@Id
	@Column(name="stockId")
	public Integer getStockId() {
		return stockId;
	}

	public void setStockId(Integer stockId) {
		this.stockId = stockId;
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

	@Column(name="orderNo")
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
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

	@Column(name="price")
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	@Column(name="totalPrice")
	public Double getTotalPrice() {
		return totalPrice;
	}

	public void setTotalPrice(Double totalPrice) {
		this.totalPrice = totalPrice;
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

	@Column(name="natureId")
	public Integer getNatureId() {
		return natureId;
	}

	public void setNatureId(Integer natureId) {
		this.natureId = natureId;
	}

	@Column(name="natureName")
	public String getNatureName() {
		return natureName;
	}

	public void setNatureName(String natureName) {
		this.natureName = natureName;
	}

	/**
	 * TIMESTAMP keeps the time of day as well as the date, so two rows stocked on the same day
	 * still hold distinct instock times.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name="instockTime")
	public Date getInstockTime() {
		return instockTime;
	}

	public void setInstockTime(Date instockTime) {
		this.instockTime = instockTime;
	}

}
