/*
 * Carries one row of a cancel-stock demand bill's goods list as the database view returns it. JPA
 * uses property access because @Id sits on a getter, so each getter/setter pair maps to a column
 * named after its property by default. The three argument constructors build partial rows in code.
 * Each fills only goods code, name, batch, planned quantity and price (plus goodsId or status in
 * some), and leaves the item and bill ids, location fields, actual quantity and off-shelf time
 * null.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Read-only entity mapped onto the database view v_cancelstockdemandbillgoods. Its identity is
 * the bill item's id, one per row of the view.
 */
@Entity
@Table(name="v_cancelstockdemandbillgoods")
public class CancelStockDemandBillGoodsView implements Serializable {
	/**
	 * The serial version is fixed, so serialized instances stay readable across recompiles as long
	 * as field names and types are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private Integer cancelstockDemandBillItemId;
	private Integer goodsId;// 货品Id
	private String productBatch;// 生产批号
	private Double planCancelQuantity;// 计划退货数量
	private Integer status;// 退库需求单据状态
	private String goodsCode;// 货品代码
	private String goodsName;//货品名称
	/**
	 * locationId is the numeric key of the goods' location, paired with the text locationNo
	 * declared below.
	 */
	private Integer locationId; // 货品所在库位
	private Integer cancelstockDemandBillId;
	private Double actualCancelQuantity;//实际退货数量
	private Double price;// 货品单价
	private String locationNo;// 货品所在库位
	private Date offshelvesTime;//货品下架时间


	/**
	 * JPA calls this no-argument constructor to create the object when it loads a row, then fills
	 * the properties through the setters.
	 */
	public CancelStockDemandBillGoodsView(){

	}
	/**
	 * The argument order is goodsId, goodsCode, goodsName, productBatch, planCancelQuantity,
	 * price, which is not the field order, so positional callers must follow this list. status and
	 * every id other than goodsId stay null.
	 */
	public CancelStockDemandBillGoodsView(Integer goodsId, String goodsCode, String goodsName,
			String productBatch, Double planCancelQuantity, Double price){
		this.goodsId=goodsId;
		this.productBatch=productBatch;
		this.planCancelQuantity=planCancelQuantity;
		this.goodsCode=goodsCode;
		this.goodsName=goodsName;
		this.price=price;
	}
	
	/**
	 * Same as the six-argument constructor, but also sets status.
	 */
	public CancelStockDemandBillGoodsView(Integer goodsId, String goodsCode, String goodsName,
			String productBatch, Double planCancelQuantity, Double price, Integer status){
		this.goodsId=goodsId;
		this.productBatch=productBatch;
		this.planCancelQuantity=planCancelQuantity;
		this.goodsCode=goodsCode;
		this.goodsName=goodsName;
		this.price=price;
		this.status=status;
	}
	
	/**
	 * goodsId stays null here.
	 */
	public CancelStockDemandBillGoodsView(String goodsCode, String goodsName,
			String productBatch, Double planCancelQuantity, Double price){
		this.productBatch=productBatch;
		this.planCancelQuantity=planCancelQuantity;
		this.goodsCode=goodsCode;
		this.goodsName=goodsName;
		this.price=price;
	}

	@Id
	public Integer getCancelstockDemandBillItemId() {
		return cancelstockDemandBillItemId;
	}

	public void setCancelstockDemandBillItemId(Integer cancelstockDemandBillItemId) {
		this.cancelstockDemandBillItemId = cancelstockDemandBillItemId;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	public Double getPlanCancelQuantity() {
		return planCancelQuantity;
	}

	public void setPlanCancelQuantity(Double planCancelQuantity) {
		this.planCancelQuantity = planCancelQuantity;
	}
	
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	public Integer getCancelstockDemandBillId() {
		return cancelstockDemandBillId;
	}

	public void setCancelstockDemandBillId(Integer cancelstockDemandBillId) {
		this.cancelstockDemandBillId = cancelstockDemandBillId;
	}
	
	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}
	public Double getActualCancelQuantity() {
		return actualCancelQuantity;
	}

	public void setActualCancelQuantity(Double actualCancelQuantity) {
		this.actualCancelQuantity = actualCancelQuantity;
	}
	
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}
	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}
	public Date getOffshelvesTime() {
		return offshelvesTime;
	}

	public void setOffshelvesTime(Date offshelvesTime) {
		this.offshelvesTime = offshelvesTime;
	}
}
