/*
 * Maps each row of the database view v_transferdemandbillItemgoods to one goods line of a transfer
 * demand bill: the goods, its batch, planned and actual quantities, price, supplier, status and
 * off-shelf time. JPA fills instances through the getter/setter pairs. The two argument
 * constructors instead build a partial object by hand and leave the ids, the actual quantity and
 * the off-shelf time null.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 调拨需求单明细商品视图
 */
@Entity
@Table(name = "v_transferdemandbillItemgoods")
public class TransferDemandBillItemGoodsView implements Serializable {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Primary key, mapped through the annotated getter below; under property access JPA ignores
	 * any mapping annotation placed on these fields.
	 */
	private Integer transferstockDemandBillItemId;
	private Integer goodsId;
	private String goodsName;
	private String goodsCode;
	private String productBatch;
	private Double planTransferQuantity;
	/**
	 * The actual quantity is kept apart from the planned one, and neither argument constructor
	 * sets it, so it stays null until a setter or JPA fills it.
	 */
	private Double actualTransferQuantity;
	private Double price;
	private Integer supplierId;
	private Integer transferstockDemandBillId;
	private String supplierName;
	private Integer status;
	private Date offshelvesTime;
	 
	/**
	 * JPA needs this no-argument constructor to create an object for each row read from the view
	 * before it calls the setters.
	 */
	public TransferDemandBillItemGoodsView() {
		super();
	}

	/**
	 * Builds a line without identity: transferstockDemandBillItemId, transferstockDemandBillId,
	 * actualTransferQuantity and offshelvesTime stay null until set.
	 */
	public TransferDemandBillItemGoodsView(Integer goodsId, String goodsName,
			String goodsCode, String productBatch,
			Double planTransferQuantity, Double price, Integer supplierId,
			String supplierName, Integer status) {
		super();
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.goodsCode = goodsCode;
		this.productBatch = productBatch;
		this.planTransferQuantity = planTransferQuantity;
		this.price = price;
		this.supplierId = supplierId;
		this.supplierName = supplierName;
		this.status = status;
	}
	
	/**
	 * Same as the nine-argument constructor but without status, which also stays null. goodsName,
	 * goodsCode and productBatch are all Strings, so a swapped argument still compiles.
	 */
	public TransferDemandBillItemGoodsView(Integer goodsId, String goodsName,
			String goodsCode, String productBatch,
			Double planTransferQuantity, Double price, Integer supplierId,
			String supplierName) {
		super();
		this.goodsId = goodsId;
		this.goodsName = goodsName;
		this.goodsCode = goodsCode;
		this.productBatch = productBatch;
		this.planTransferQuantity = planTransferQuantity;
		this.price = price;
		this.supplierId = supplierId;
		this.supplierName = supplierName;
	}

	/**
	 * The id annotation sits on this getter, so JPA uses property access for the whole class.
	 * Every getter/setter pair is therefore a mapped column of the view, and renaming one changes
	 * the column it reads. Each row of the view is its own entity.
	 */
	@Id
	public Integer getTransferstockDemandBillItemId() {
		return transferstockDemandBillItemId;
	}

	public void setTransferstockDemandBillItemId(Integer transferstockDemandBillItemId) {
		this.transferstockDemandBillItemId = transferstockDemandBillItemId;
	}

	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	public Double getPlanTransferQuantity() {
		return planTransferQuantity;
	}

	public void setPlanTransferQuantity(Double planTransferQuantity) {
		this.planTransferQuantity = planTransferQuantity;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * The parent bill id is a plain Integer column, not an association, so no bill object is
	 * loaded with the line.
	 */
	public Integer getTransferstockDemandBillId() {
		return transferstockDemandBillId;
	}

	public void setTransferstockDemandBillId(Integer transferstockDemandBillId) {
		this.transferstockDemandBillId = transferstockDemandBillId;
	}

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Date getOffshelvesTime() {
		return offshelvesTime;
	}

	public void setOffshelvesTime(Date offshelvesTime) {
		this.offshelvesTime = offshelvesTime;
	}

	public Double getActualTransferQuantity() {
		return actualTransferQuantity;
	}

	public void setActualTransferQuantity(Double actualTransferQuantity) {
		this.actualTransferQuantity = actualTransferQuantity;
	}
	
}
