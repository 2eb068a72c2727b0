/*
 * Records one stocked quantity of a goods item from a supplier, with its order number, production
 * batch, location id and shelving time, as a JPA entity. The seven-argument constructor fills
 * every column but the key, which the provider assigns at persist. The annotations sit on the
 * getters, so JPA uses property access. The class checks nothing, so a zero, negative or null
 * quantity is stored exactly as given.
 */
package com.lorvedex.wms.bean;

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
 * 库存: one row per grounded tray; outbound, cancel and transfer delete rows or lower their quantity.
 */
@Entity
@Table(name = "t_stock")
public class Stock implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay compatible across recompiles.
	 */
	private static final long serialVersionUID = 1L;

	private Integer stockId; // 库存ID
	private Integer supplierId; // 供应商ID
	private Integer goodsId; // 货物ID
	private String orderNo; // 订单号
	private String productBatch; // 生产批号
	/**
	 * A Double, so part quantities such as 2.5 are allowed; the column is nullable.
	 */
	private Double quantity; // 数量
	/**
	 * A plain id; nothing here ties it to an existing location row.
	 */
	private Integer locationId; // 库位ID
	private Date instockTime; // 入库（上架）时间

	public Stock() {
	}

	/**
	 * Leaves stockId null so the key is generated on persist.
	 */
	public Stock(Integer supplierId, Integer goodsId, String orderNo, String productBatch, Double quantity,
			Integer locationId, Date instockTime) {
		this.supplierId = supplierId;
		this.goodsId = goodsId;
		this.orderNo = orderNo;
		this.productBatch = productBatch;
		this.quantity = quantity;
		this.locationId = locationId;
		this.instockTime = instockTime;
	}

	/**
	 * AUTO generation by default: the JPA provider chooses how stockId is produced, and it is null
	 * until persist.
	 */
	@Id
	@GeneratedValue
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

	@Column(name = "goodsId", nullable = true)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "orderNo", nullable = true, length = 20)
	public String getOrderNo() {
		return orderNo;
	}

	public void setOrderNo(String orderNo) {
		this.orderNo = orderNo;
	}

	@Column(name = "productBatch", nullable = true, length = 20)
	public String getProductBatch() {
		return productBatch;
	}

	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}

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

	/**
	 * TIMESTAMP keeps the time of day, so entries shelved on the same date can still be ordered by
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
