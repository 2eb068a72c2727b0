/*
 * Represents one item line of an inbound demand bill as read from v_instockdemandbillitemgoods,
 * joining the item's batch, quantities, packing and unloading data with the goods code, name,
 * specs, unit price and the storage area name. Rows come either from the JPA provider through the
 * annotated getters or from the nine-argument constructor, which fills only goods, batch, planned
 * quantity, price and area.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 入库需求单明细货物视图: t_instockdemandbillitem with goods code/name/specs/price and area name.
 * The client posts these rows back as InstockDemandBillItem JSON excluding goodsCode, goodsName, specs,
 * price, totalPrice and areaName, so every other property here is also an InstockDemandBillItem property.
 */
@Entity
@Table(name = "v_instockdemandbillitemgoods")
public class InstockDemandBillItemGoodsView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer instockDemandBillItemId; // 入库需求单明细ID
	private Integer instockDemandBillId; // 入库需求单ID
	private Integer goodsId; // 货物ID
	private String goodsCode; // 货物号
	private String goodsName; // 品名
	private String specs; // 规格
	private String productBatch; // 生产批号
	/**
	 * The actual batch and actual quantity are columns separate from their planned counterparts;
	 * nothing here copies one to the other.
	 */
	private String actualProductBatch; // 实际生产批号
	private Double planArrivalQuantity; // 计划到货数量
	private Double actualArrivalQuantity; // 实际到货数量
	private String packingSpecs; // 包装规格
	private Integer unloadWay; // 卸货方式
	/**
	 * Unit price only; the class holds no quantity-times-price total.
	 */
	private Double price; // 单价
	private Integer areaId; // 库区ID
	private String areaName; // 库区名称

	/**
	 * Needed by JPA; leaves every field null.
	 */
	public InstockDemandBillItemGoodsView() {
	}

	/**
	 * Used by the JPQL constructor expression of the item list and by the Excel import.
	 */
	public InstockDemandBillItemGoodsView(Integer goodsId, String goodsCode, String goodsName, String specs,
			String productBatch, Double planArrivalQuantity, Double price, Integer areaId, String areaName) {
		// A JPQL constructor expression matches arguments by position and type, so the select list
		// must give these nine values in exactly this order. The item id, bill id, actual batch,
		// actual quantity, packing specs and unload way stay null, so a row built here has no
		// identity until one is set.
		this.goodsId = goodsId;
		this.goodsCode = goodsCode;
		this.goodsName = goodsName;
		this.specs = specs;
		this.productBatch = productBatch;
		this.planArrivalQuantity = planArrivalQuantity;
		this.price = price;
		this.areaId = areaId;
		this.areaName = areaName;
	}

	/**
	 * Property access again: keep mapping annotations on the getters.
	 */
	@Id
	@Column(name = "instockDemandBillItemId", nullable = false)
	public Integer getInstockDemandBillItemId() {
		return instockDemandBillItemId;
	}

	public void setInstockDemandBillItemId(Integer instockDemandBillItemId) {
		this.instockDemandBillItemId = instockDemandBillItemId;
	}

	@Column(name = "instockDemandBillId", nullable = true)
	public Integer getInstockDemandBillId() {
		return instockDemandBillId;
	}

	public void setInstockDemandBillId(Integer instockDemandBillId) {
		this.instockDemandBillId = instockDemandBillId;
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

	@Column(name = "specs", nullable = true)
	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	@Column(name = "productBatch", nullable = true)
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	@Column(name = "actualProductBatch", nullable = true)
	public String getActualProductBatch() {
		return actualProductBatch;
	}

	public void setActualProductBatch(String actualProductBatch) {
		this.actualProductBatch = actualProductBatch;
	}

	/**
	 * Boxed Double, so a missing planned quantity stays null rather than 0.0.
	 */
	@Column(name = "planArrivalQuantity", nullable = true)
	public Double getPlanArrivalQuantity() {
		return planArrivalQuantity;
	}

	public void setPlanArrivalQuantity(Double planArrivalQuantity) {
		this.planArrivalQuantity = planArrivalQuantity;
	}

	@Column(name = "actualArrivalQuantity", nullable = true)
	public Double getActualArrivalQuantity() {
		return actualArrivalQuantity;
	}

	public void setActualArrivalQuantity(Double actualArrivalQuantity) {
		this.actualArrivalQuantity = actualArrivalQuantity;
	}

	@Column(name = "packingSpecs", nullable = true)
	public String getPackingSpecs() {
		return packingSpecs;
	}

	public void setPackingSpecs(String packingSpecs) {
		this.packingSpecs = packingSpecs;
	}

	@Column(name = "unloadWay", nullable = true)
	public Integer getUnloadWay() {
		return unloadWay;
	}

	public void setUnloadWay(Integer unloadWay) {
		this.unloadWay = unloadWay;
	}

	@Column(name = "price", nullable = true)
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	/**
	 * areaId and areaName are set separately; changing areaId through its setter does not refresh
	 * areaName.
	 */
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

}
