/*
 * Holds one inventory report row in table t_futureinventory, keyed by a generated id and tied to a
 * goods, a supplier and a location through integer ids. Its figures come in seven stages: opening,
 * inbound, transfer in, outbound, transfer out, cancellation and closing. Each stage is kept as a
 * quantity, a total price, a volume and a weight. The class only stores these values and computes
 * nothing from them, so whatever fills a row must keep its stages consistent. Column settings sit
 * on the getters because the mapping uses property access.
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

@Entity
@Table(name = "t_futureinventory")
public class FutureInventory implements Serializable {
	private static final long serialVersionUID = 1L;

	private Integer futureinventoryId;
	private Integer goodsId;
	/**
	 * A row holds one goods id, one supplier id and one location id, all non-nullable, so the same
	 * goods at two locations is recorded as two rows.
	 */
	private Integer supplierId;
	private Integer locationId;
	//期初
	private Double beginQuantity;
	private Double beginTotalPrice;
	private Double beginVolume;
	private Double beginWeight;
	//入库
	private Double inQuantity;
	private Double inTotalPrice;
	private Double inVolume;
	private Double inWeight;
	//移库入
	private Double transferInQuantity;
	private Double transferInTotalPrice;
	private Double transferInVolume;
	private Double transferInWeight;
	
	private Double outQuantity;
	private Double outTotalPrice;
	private Double outVolume;
	private Double outWeight;
	
	private Double transferOutQuantity;
	private Double transferOutTotalPrice;
	private Double transferOutVolume;
	private Double transferOutWeight;
	//销库
	private Double cancelQuantity;
	private Double cancelTotalPrice;
	private Double cancelVolume;
	private Double cancelWeight;
	
	/**
	 * The closing figures are stored values; setting the opening or movement figures does not
	 * change them.
	 */
	private Double endQuantity;
	private Double endTotalPrice;
	private Double endVolume;
	private Double endWeight;
	private Date reportTime;
	
	/**
	 * The provider needs this no-argument constructor to instantiate rows before it calls the
	 * setters.
	 */
	public FutureInventory() {}

	/**
	 * The id is assigned by the provider's AUTO strategy on persist, so a new row should leave it
	 * null.
	 */
	@Id
	@GeneratedValue
	@Column(name = "futureInventoryId", nullable = false)
	public Integer getFutureinventoryId() {
		return futureinventoryId;
	}

	public void setFutureinventoryId(Integer futureinventoryId) {
		this.futureinventoryId = futureinventoryId;
	}

	@Column(name = "goodsId", nullable = false)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "supplierId", nullable = false)
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	@Column(name = "locationId", nullable = false)
	public Integer getLocationId() {
		return locationId;
	}

	public void setLocationId(Integer locationId) {
		this.locationId = locationId;
	}

	/**
	 * These columns are declared nullable to match the boxed fields, which stay null until a
	 * setter runs.
	 */
	@Column(name = "beginQuantity", nullable = true)
	public Double getBeginQuantity() {
		return beginQuantity;
	}

	public void setBeginQuantity(Double beginQuantity) {
		this.beginQuantity = beginQuantity;
	}

	@Column(name = "beginTotalPrice", nullable = true)
	public Double getBeginTotalPrice() {
		return beginTotalPrice;
	}

	public void setBeginTotalPrice(Double beginTotalPrice) {
		this.beginTotalPrice = beginTotalPrice;
	}

	@Column(name = "beginVolume", nullable = true)
	public Double getBeginVolume() {
		return beginVolume;
	}

	public void setBeginVolume(Double beginVolume) {
		this.beginVolume = beginVolume;
	}

	@Column(name = "beginWeight", nullable = true)
	public Double getBeginWeight() {
		return beginWeight;
	}

	public void setBeginWeight(Double beginWeight) {
		this.beginWeight = beginWeight;
	}

	@Column(name = "inQuantity", nullable = true)
	public Double getInQuantity() {
		return inQuantity;
	}

	public void setInQuantity(Double inQuantity) {
		this.inQuantity = inQuantity;
	}

	@Column(name = "inTotalPrice", nullable = true)
	public Double getInTotalPrice() {
		return inTotalPrice;
	}

	public void setInTotalPrice(Double inTotalPrice) {
		this.inTotalPrice = inTotalPrice;
	}

	@Column(name = "inVolume", nullable = true)
	public Double getInVolume() {
		return inVolume;
	}

	public void setInVolume(Double inVolume) {
		this.inVolume = inVolume;
	}

	@Column(name = "inWeight", nullable = true)
	public Double getInWeight() {
		return inWeight;
	}

	public void setInWeight(Double inWeight) {
		this.inWeight = inWeight;
	}

	/**
	 * The transfer-in, transfer-out and cancellation getters carry no annotations, but property
	 * access still persists each of them under a column named after its property, with default
	 * nullability.
	 */
	public Double getTransferInQuantity() {
		return transferInQuantity;
	}

	public void setTransferInQuantity(Double transferInQuantity) {
		this.transferInQuantity = transferInQuantity;
	}

	public Double getTransferInTotalPrice() {
		return transferInTotalPrice;
	}

	public void setTransferInTotalPrice(Double transferInTotalPrice) {
		this.transferInTotalPrice = transferInTotalPrice;
	}

	public Double getTransferInVolume() {
		return transferInVolume;
	}

	public void setTransferInVolume(Double transferInVolume) {
		this.transferInVolume = transferInVolume;
	}

	public Double getTransferInWeight() {
		return transferInWeight;
	}

	public void setTransferInWeight(Double transferInWeight) {
		this.transferInWeight = transferInWeight;
	}

	public Double getTransferOutQuantity() {
		return transferOutQuantity;
	}

	public void setTransferOutQuantity(Double transferOutQuantity) {
		this.transferOutQuantity = transferOutQuantity;
	}

	public Double getTransferOutTotalPrice() {
		return transferOutTotalPrice;
	}

	public void setTransferOutTotalPrice(Double transferOutTotalPrice) {
		this.transferOutTotalPrice = transferOutTotalPrice;
	}

	public Double getTransferOutVolume() {
		return transferOutVolume;
	}

	public void setTransferOutVolume(Double transferOutVolume) {
		this.transferOutVolume = transferOutVolume;
	}

	public Double getTransferOutWeight() {
		return transferOutWeight;
	}

	public void setTransferOutWeight(Double transferOutWeight) {
		this.transferOutWeight = transferOutWeight;
	}

	public Double getCancelQuantity() {
		return cancelQuantity;
	}

	public void setCancelQuantity(Double cancelQuantity) {
		this.cancelQuantity = cancelQuantity;
	}

	public Double getCancelTotalPrice() {
		return cancelTotalPrice;
	}

	public void setCancelTotalPrice(Double cancelTotalPrice) {
		this.cancelTotalPrice = cancelTotalPrice;
	}

	public Double getCancelVolume() {
		return cancelVolume;
	}

	public void setCancelVolume(Double cancelVolume) {
		this.cancelVolume = cancelVolume;
	}

	public Double getCancelWeight() {
		return cancelWeight;
	}

	public void setCancelWeight(Double cancelWeight) {
		this.cancelWeight = cancelWeight;
	}

	@Column(name = "outQuantity", nullable = true)
	public Double getOutQuantity() {
		return outQuantity;
	}

	public void setOutQuantity(Double outQuantity) {
		this.outQuantity = outQuantity;
	}

	@Column(name = "outTotalPrice", nullable = true)
	public Double getOutTotalPrice() {
		return outTotalPrice;
	}

	public void setOutTotalPrice(Double outTotalPrice) {
		this.outTotalPrice = outTotalPrice;
	}

	@Column(name = "outVolume", nullable = true)
	public Double getOutVolume() {
		return outVolume;
	}

	public void setOutVolume(Double outVolume) {
		this.outVolume = outVolume;
	}

	@Column(name = "outWeight", nullable = true)
	public Double getOutWeight() {
		return outWeight;
	}

	public void setOutWeight(Double outWeight) {
		this.outWeight = outWeight;
	}

	/**
	 * This returns the stored closing value and does no calculation: with opening 10, inbound 5
	 * and outbound 3, it reads 12 only if a caller wrote 12.
	 */
	@Column(name = "endQuantity", nullable = true)
	public Double getEndQuantity() {
		return endQuantity;
	}

	public void setEndQuantity(Double endQuantity) {
		this.endQuantity = endQuantity;
	}

	@Column(name = "endTotalPrice", nullable = true)
	public Double getEndTotalPrice() {
		return endTotalPrice;
	}

	public void setEndTotalPrice(Double endTotalPrice) {
		this.endTotalPrice = endTotalPrice;
	}

	@Column(name = "endVolume", nullable = true)
	public Double getEndVolume() {
		return endVolume;
	}

	public void setEndVolume(Double endVolume) {
		this.endVolume = endVolume;
	}

	@Column(name = "endWeight", nullable = true)
	public Double getEndWeight() {
		return endWeight;
	}

	public void setEndWeight(Double endWeight) {
		this.endWeight = endWeight;
	}

	/**
	 * TemporalType.TIMESTAMP keeps both the date and the time of day of the report, rather than
	 * the date alone.
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "reportTime", nullable = true)
	public Date getReportTime() {
		return reportTime;
	}

	public void setReportTime(Date reportTime) {
		this.reportTime = reportTime;
	}

}
