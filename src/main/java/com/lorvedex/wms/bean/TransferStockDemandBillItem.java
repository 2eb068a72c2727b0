/*
 * Maps a row of t_transferstockdemandbillitem: one goods line of a transfer demand bill, tied to
 * its bill only through the integer transferstockDemandBillId. It records goods, optional batch,
 * planned and actual transfer quantities, supplier, status and off-shelves time, all read and
 * written by the provider through the getters because @Id is on a getter.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name="t_transferstockdemandbillitem")
public class TransferStockDemandBillItem implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer transferstockDemandBillItemId;

	private Integer transferstockDemandBillId;
	
	private Integer goodsId;
	
	private String productBatch;
	
	private Double planTransferQuantity;
	
	private Double actualTransferQuantity;
	
	private Integer supplierId;
	
	private Integer status;
	
	private Date offshelvesTime;

	/**
	 * Provider-generated key, which is null on a new item until it is persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "transferstockDemandBillItemId", nullable = false)
	public Integer getTransferstockDemandBillItemId() {
		return transferstockDemandBillItemId;
	}

	public void setTransferstockDemandBillItemId(Integer transferstockDemandBillItemId) {
		this.transferstockDemandBillItemId = transferstockDemandBillItemId;
	}

	@Column(name = "transferstockDemandBillId", nullable = false)
	public Integer getTransferstockDemandBillId() {
		return transferstockDemandBillId;
	}

	public void setTransferstockDemandBillId(Integer transferstockDemandBillId) {
		this.transferstockDemandBillId = transferstockDemandBillId;
	}

	@Column(name = "goodsId", nullable = false)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "productBatch", nullable = true, length = 20)
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

	/**
	 * Both quantities are nullable, so an item may be saved before its planned or actual amount is
	 * known, and callers must check for null before unboxing them into arithmetic.
	 */
	@Column(name = "planTransferQuantity", nullable = true, length = 5)
	public Double getPlanTransferQuantity() {
		return planTransferQuantity;
	}

	public void setPlanTransferQuantity(Double planTransferQuantity) {
		this.planTransferQuantity = planTransferQuantity;
	}

	@Column(name = "actualTransferQuantity", nullable = true, length = 5)
	public Double getActualTransferQuantity() {
		return actualTransferQuantity;
	}

	public void setActualTransferQuantity(Double actualTransferQuantity) {
		this.actualTransferQuantity = actualTransferQuantity;
	}

	@Column(name = "supplierId", nullable = false)
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
	/**
	 * Required at the column level, like the bill, goods, supplier and status values, so it must
	 * be set before the item is inserted.
	 */
	@Column(name = "offshelvesTime", nullable = false)
	public Date getOffshelvesTime() {
		return offshelvesTime;
	}

	public void setOffshelvesTime(Date offshelvesTime) {
		this.offshelvesTime = offshelvesTime;
	}

}
