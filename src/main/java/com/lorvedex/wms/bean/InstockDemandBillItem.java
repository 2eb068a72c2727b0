/*
 * Maps one line of an inbound demand bill to table t_instockdemandbillitem through JPA. Each line
 * holds the goods, planned and actual batch numbers, planned and actual arrival quantities,
 * packing, unloading way and area. Because @Id sits on a getter, the provider reads and writes
 * state through the getter/setter pairs rather than the fields, so mapping annotations belong on
 * the getters. A line links to its bill only through the plain instockDemandBillId integer, with
 * no relation object mapped.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 入库需求单明细
 * @ClassName: InstockDemandBillItem 
 */
@Entity
@Table(name = "t_instockdemandbillitem")
public class InstockDemandBillItem implements Serializable {
	/**
	 * Fixed version for Java serialization; changing it makes instances serialized under the old
	 * value unreadable.
	 */
	private static final long serialVersionUID = 1L;
	//入库需求单明细Id
	private Integer instockDemandBillItemId;
	//入库需求单ID
	private Integer instockDemandBillId;
	//商品Id
	private Integer goodsId;
	//批号
	private String productBatch;
	//实际批号
	private String actualProductBatch;
	//计划到货数量
	private Double planArrivalQuantity;
	//实际到货数量
	private Double actualArrivalQuantity;
	//包装规格
	private String packingSpecs;
	//卸货方式
	private Integer unloadWay;
	//地址分区
	private Integer areaId;
	
	/**
	 * With the default AUTO strategy the provider chooses how ids are generated; the id stays null
	 * on a new instance until it is persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "instockDemandBillItemId", nullable = false)
	public Integer getInstockDemandBillItemId() {
		return instockDemandBillItemId;
	}
	public void setInstockDemandBillItemId(Integer instockDemandBillItemId) {
		this.instockDemandBillItemId = instockDemandBillItemId;
	}
	
	@Column(name = "instockDemandBillId", nullable = false)
	public Integer getInstockDemandBillId() {
		return instockDemandBillId;
	}
	public void setInstockDemandBillId(Integer instockDemandBillId) {
		this.instockDemandBillId = instockDemandBillId;
	}
	
	@Column(name = "goodsId", nullable = false)
	public Integer getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
	
	/**
	 * The planned batch and actualProductBatch below are separate nullable columns of at most 20
	 * characters, so the batch received can be stored apart from the one planned.
	 */
	@Column(name = "productBatch", nullable = true, length = 20)
	public String getProductBatch() {
		return productBatch;
	}
	public void setProductBatch(String productBatch) {
		this.productBatch = productBatch;
	}
	
	@Column(name = "actualProductBatch", nullable = true, length = 20)
	public String getActualProductBatch() {
		return actualProductBatch;
	}
	public void setActualProductBatch(String actualProductBatch) {
		this.actualProductBatch = actualProductBatch;
	}
	
	/**
	 * The planned quantity is declared NOT NULL, while the actual quantity below is nullable and
	 * may stay null on a saved line.
	 */
	@Column(name = "planArrivalQuantity", nullable = false, length = 5)
	public Double getPlanArrivalQuantity() {
		return planArrivalQuantity;
	}
	public void setPlanArrivalQuantity(Double planArrivalQuantity) {
		this.planArrivalQuantity = planArrivalQuantity;
	}
	
	@Column(name = "actualArrivalQuantity", nullable = true, length = 5)
	public Double getActualArrivalQuantity() {
		return actualArrivalQuantity;
	}
	public void setActualArrivalQuantity(Double actualArrivalQuantity) {
		this.actualArrivalQuantity = actualArrivalQuantity;
	}
	
	@Column(name = "packingSpecs", nullable = true, length = 50)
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
	
	/**
	 * areaId is declared NOT NULL while unloadWay above is nullable, so under a generated schema a
	 * line needs an area before it can be inserted.
	 */
	@Column(name = "areaId", nullable = false)
	public Integer getAreaId() {
		return areaId;
	}
	public void setAreaId(Integer areaId) {
		this.areaId = areaId;
	}
	
}
