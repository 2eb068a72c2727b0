/*
 * Describes one goods item in table t_goods. It holds an identifying code and name, a
 * specification, category and supplier ids, and a price. It also holds physical data, stock
 * limits, outer and inner packing data and a status. Instances are built either empty, for the
 * persistence provider, or through the 18-argument constructor, and the provider fills goodsId
 * once they are saved. toString produces a short label that uses only the code and the name.
 * Column settings sit on the getters because the mapping uses property access.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 货物类
 */
@Entity
@Table(name="t_goods")
public class Goods implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * The id is not a constructor argument; it stays null until the provider's AUTO generation
	 * assigns it on persist.
	 */
	private Integer goodsId;
	private String goodsCode;
	private String goodsName;
	private String specs;//规格
	/**
	 * gcId and supplierId are plain integers that refer to rows elsewhere; nothing in this class
	 * loads or checks those rows.
	 */
	private Integer gcId;
	private Integer supplierId;
	private Double price;
	private String material;//材料
	private Double weight;
	private Double shelfLife;//有效期
	private Double maxStock;
	private Double minStock;
	private Double outerPackingQuantity;//外包装数量,箱装数量
	private Double outerPackingVolume;
	private Double outerPackingWeight;
	private Double innerPackingQuantity;//内包装数量,小袋数量
	private Double innerPackingVolume;
	private Double innerPackingWeight;
	private Integer status;
	
	public Goods() {}

	/**
	 * The parameters are assigned one to one in declaration order. Ten of them in a row are
	 * Double, from weight through innerPackingWeight, so swapping two of those arguments still
	 * compiles and stores the wrong figure.
	 */
	public Goods(String goodsCode, String goodsName, String specs, Integer gcId, Integer supplierId, Double price,
			String material, Double weight, Double shelfLife, Double maxStock, Double minStock,
			Double outerPackingQuantity, Double outerPackingVolume, Double outerPackingWeight,
			Double innerPackingQuantity, Double innerPackingVolume, Double innerPackingWeight, Integer status) {
		this.goodsCode = goodsCode;
		this.goodsName = goodsName;
		this.specs = specs;
		this.gcId = gcId;
		this.supplierId = supplierId;
		this.price = price;
		this.material = material;
		this.weight = weight;
		this.shelfLife = shelfLife;
		this.maxStock = maxStock;
		this.minStock = minStock;
		this.outerPackingQuantity = outerPackingQuantity;
		this.outerPackingVolume = outerPackingVolume;
		this.outerPackingWeight = outerPackingWeight;
		this.innerPackingQuantity = innerPackingQuantity;
		this.innerPackingVolume = innerPackingVolume;
		this.innerPackingWeight = innerPackingWeight;
		this.status = status;
	}
	
	@Id
	@GeneratedValue
	@Column(name="goodsId", nullable=false)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}
	
	/**
	 * goodsCode, goodsName and specs are non-nullable and limited to 50 characters in their mapped
	 * columns.
	 */
	@Column(name="goodsCode", nullable=false, length=50)
	public String getGoodsCode() {
		return goodsCode;
	}
	
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	
	@Column(name="goodsName", nullable=false, length=50)
	public String getGoodsName() {
		return goodsName;
	}
	
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	
	@Column(name="specs", nullable=false, length=50)
	public String getSpecs() {
		return specs;
	}
	
	public void setSpecs(String specs) {
		this.specs = specs;
	}
	
	@Column(name="gcId", nullable=false)
	public Integer getGcId() {
		return gcId;
	}
	
	public void setGcId(Integer gcId) {
		this.gcId = gcId;
	}
	
	@Column(name="supplierId", nullable=false)
	public Integer getSupplierId() {
		return supplierId;
	}
	
	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}
	
	@Column(name="price", nullable=false, length=10)
	public Double getPrice() {
		return price;
	}
	
	public void setPrice(Double price) {
		this.price = price;
	}
	
	/**
	 * From material onward, every column except status is nullable, so a goods can be saved with
	 * only its code, name, specs, category, supplier, price and status set.
	 */
	@Column(name="material", nullable=true, length=20)
	public String getMaterial() {
		return material;
	}
	
	public void setMaterial(String material) {
		this.material = material;
	}
	
	@Column(name="weight", nullable=true, length=10)
	public Double getWeight() {
		return weight;
	}
	
	public void setWeight(Double weight) {
		this.weight = weight;
	}
	
	@Column(name="shelfLife", nullable=true, length=5)
	public Double getShelfLife() {
		return shelfLife;
	}

	public void setShelfLife(Double shelfLife) {
		this.shelfLife = shelfLife;
	}

	/**
	 * maxStock and minStock are separate nullable columns that this class never compares, so any
	 * ordering between the two limits is left to callers.
	 */
	@Column(name="maxStock", nullable=true, length=10)
	public Double getMaxStock() {
		return maxStock;
	}
	
	public void setMaxStock(Double maxStock) {
		this.maxStock = maxStock;
	}
	
	@Column(name="minStock", nullable=true, length=10)
	public Double getMinStock() {
		return minStock;
	}
	
	public void setMinStock(Double minStock) {
		this.minStock = minStock;
	}
	
	/**
	 * Outer and inner packing each keep a quantity, a volume and a weight, all nullable, so a
	 * goods can record one packing level without the other.
	 */
	@Column(name="outerPackingQuantity", nullable=true, length=10)
	public Double getOuterPackingQuantity() {
		return outerPackingQuantity;
	}

	public void setOuterPackingQuantity(Double outerPackingQuantity) {
		this.outerPackingQuantity = outerPackingQuantity;
	}

	@Column(name="outerPackingVolume", nullable=true, length=10)
	public Double getOuterPackingVolume() {
		return outerPackingVolume;
	}
	
	public void setOuterPackingVolume(Double outerPackingVolume) {
		this.outerPackingVolume = outerPackingVolume;
	}
	
	@Column(name="outerPackingWeight", nullable=true, length=10)
	public Double getOuterPackingWeight() {
		return outerPackingWeight;
	}

	public void setOuterPackingWeight(Double outerPackingWeight) {
		this.outerPackingWeight = outerPackingWeight;
	}

	@Column(name="innerPackingQuantity", nullable=true, length=10)
	public Double getInnerPackingQuantity() {
		return innerPackingQuantity;
	}

	public void setInnerPackingQuantity(Double innerPackingQuantity) {
		this.innerPackingQuantity = innerPackingQuantity;
	}

	@Column(name="innerPackingVolume", nullable=true, length=10)
	public Double getInnerPackingVolume() {
		return innerPackingVolume;
	}

	public void setInnerPackingVolume(Double innerPackingVolume) {
		this.innerPackingVolume = innerPackingVolume;
	}

	@Column(name="innerPackingWeight", nullable=true, length=10)
	public Double getInnerPackingWeight() {
		return innerPackingWeight;
	}

	public void setInnerPackingWeight(Double innerPackingWeight) {
		this.innerPackingWeight = innerPackingWeight;
	}

	@Column(name="status", nullable=false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Builds the label from code and name only: for code A01 and name Bolt it returns "[货物编号：A01,
	 * 品名：Bolt]", and a null field appears as the text null.
	 */
	@Override
	public String toString() {
		return new StringBuilder("[货物编号：").append(goodsCode).append(", 品名：").append(goodsName).append("]").toString();
	}
}
