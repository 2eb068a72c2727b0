/*
 * Maps each row of v_goodsinfo to a read model of one goods item, joining its own attributes
 * (code, name, specs, price, stock limits, packing sizes) with supplier fields, category names and
 * the supplier and category statuses. Because @Id sits on a getter, JPA uses property access, so
 * the provider reads and writes state through the getter/setter pairs, and the annotations on the
 * getters set column names and constraints. The constructor with arguments fills only part of the
 * fields for building instances in code, and toString renders a labelled one-line summary.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 货物信息视图
 */
@Entity
@Table(name = "v_goodsinfo")
public class GoodsView implements Serializable {

	/**
	 * A fixed version id keeps serialized instances readable across recompiles as long as the
	 * field layout stays compatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Primary key of the row; the constructor with arguments leaves it null.
	 */
	private Integer goodsId;

	private String goodsCode;

	private String goodsName;

	private String specs;

	private Integer gcId;
    
	private Integer supplierId;

	private Double price;// 单价
	
	private String material;//材质
	
	private Double weight;//重量
	
	private Double shelfLife;//保质期
	
	private Double maxStock;//最大库存
	
	private Double minStock;//最小库存

	private Double outerPackingQuantity;//外包装数量
	
	private Double outerPackingVolume;//外包装体积
	
	private Double outerPackingWeight;//外包装重量

	private Double innerPackingQuantity;//内包装数量
	
	private Double innerPackingVolume;//内包装体积
	
	private Double innerPackingWeight;//内包装重量
	
	private String supplierName;//供应商名称
	
	private String supplierCode;//供应商代码
	
	private String goodsCategoryName;//产品类别名称

	private String parentGoodsCategoryName;//上级产品类别名称
	
	/**
	 * Status of the goods row itself; supplierStatus and goodsCategoryStatus hold the separate
	 * status values of the supplier and category fields in the same row.
	 */
	private Integer status;
	
	private Integer supplierStatus;
	
	private Integer goodsCategoryStatus;
	
	private Integer parentId;

	/**
	 * JPA needs this no-argument constructor to create an instance before filling it through the
	 * setters.
	 */
	public GoodsView() {
	}

	/**
	 * Fills a partial instance from raw values: goodsId, supplierId, goodsCategoryName,
	 * parentGoodsCategoryName, supplierStatus and goodsCategoryStatus are not parameters and stay
	 * null.
	 */
	public GoodsView(String goodsCode, String goodsName, String specs,
			Integer parentId, Integer gcId, String supplierName,
			String supplierCode, Double price, String material, Double weight,
			Double shelfLife, Double maxStock, Double minStock,
			Double cartonQuantity, Double capQuantity,
			Double cartonVolume, Double capVolume,
			Double cartonWeight, Double capWeight, Integer status) {
		super();
		this.goodsCode = goodsCode;
		this.goodsName = goodsName;
		this.specs = specs;
		this.price = price;
		this.material = material;
		this.weight = weight;
		this.shelfLife = shelfLife;
		this.maxStock = maxStock;
		this.minStock = minStock;
		// Argument names differ from field names: carton* arguments fill the outer packing fields
		// and cap* arguments fill the inner ones. The parameter list groups them by measure
		// (quantity, volume, weight), each as a carton/cap pair, so callers must pass them in that
		// order and not as an outer triple followed by an inner triple.
		this.outerPackingQuantity = cartonQuantity;
		this.outerPackingVolume = cartonVolume;
		this.outerPackingWeight = cartonWeight;
		this.innerPackingQuantity = capQuantity;
		this.innerPackingVolume = capVolume;
		this.innerPackingWeight = capWeight;
		this.supplierName = supplierName;
		this.supplierCode = supplierCode;
		this.parentId = parentId;
		this.gcId = gcId;
		this.status = status;
	}

	@Id
	@GeneratedValue
	@Column(name = "goodsId", nullable = false)
	public Integer getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(Integer goodsId) {
		this.goodsId = goodsId;
	}

	@Column(name = "goodsCode", nullable = false, length = 50)
	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	@Column(name = "goodsName", nullable = false, length = 50)
	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@Column(name = "specs", nullable = false, length = 50)
	public String getSpecs() {
		return specs;
	}

	public void setSpecs(String specs) {
		this.specs = specs;
	}

	@Column(name = "gcId", nullable = false)
	public Integer getGcId() {
		return gcId;
	}

	public void setGcId(Integer gcId) {
		this.gcId = gcId;
	}

	@Column(name = "supplierId", nullable = false)
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	@Column(name = "price", nullable = false, length = 10)
	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}
	
	@Column(name = "material", nullable = true, length = 20)
	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	@Column(name = "weight", nullable = true, length = 10)
	public Double getWeight() {
		return weight;
	}

	public void setWeight(Double weight) {
		this.weight = weight;
	}

	@Column(name = "shelfLife", nullable = true, length = 5)
	public Double getShelfLife() {
		return shelfLife;
	}

	public void setShelfLife(Double shelfLife) {
		this.shelfLife = shelfLife;
	}

	@Column(name = "maxStock", nullable = true, length = 10)
	public Double getMaxStock() {
		return maxStock;
	}

	public void setMaxStock(Double maxStock) {
		this.maxStock = maxStock;
	}

	@Column(name = "minStock", nullable = true, length = 10)
	public Double getMinStock() {
		return minStock;
	}

	public void setMinStock(Double minStock) {
		this.minStock = minStock;
	}

	@Column(name = "outerPackingQuantity", nullable = true, length = 10)
	public Double getOuterPackingQuantity() {
		return outerPackingQuantity;
	}

	public void setOuterPackingQuantity(Double outerPackingQuantity) {
		this.outerPackingQuantity = outerPackingQuantity;
	}

	@Column(name = "outerPackingVolume", nullable = true, length = 10)
	public Double getOuterPackingVolume() {
		return outerPackingVolume;
	}

	public void setOuterPackingVolume(Double outerPackingVolume) {
		this.outerPackingVolume = outerPackingVolume;
	}

	@Column(name = "outerPackingWeight", nullable = true, length = 10)
	public Double getOuterPackingWeight() {
		return outerPackingWeight;
	}

	public void setOuterPackingWeight(Double outerPackingWeight) {
		this.outerPackingWeight = outerPackingWeight;
	}

	@Column(name = "innerPackingQuantity", nullable = true, length = 10)
	public Double getInnerPackingQuantity() {
		return innerPackingQuantity;
	}

	public void setInnerPackingQuantity(Double innerPackingQuantity) {
		this.innerPackingQuantity = innerPackingQuantity;
	}

	@Column(name = "innerPackingVolume", nullable = true, length = 10)
	public Double getInnerPackingVolume() {
		return innerPackingVolume;
	}

	public void setInnerPackingVolume(Double innerPackingVolume) {
		this.innerPackingVolume = innerPackingVolume;
	}
    
	@Column(name = "innerPackingWeight", nullable = true, length = 10)
	public Double getInnerPackingWeight() {
		return innerPackingWeight;
	}

	public void setInnerPackingWeight(Double innerPackingWeight) {
		this.innerPackingWeight = innerPackingWeight;
	}

	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
	
	/**
	 * No nullable attribute is given, so the column defaults to nullable, unlike goodsCategoryName
	 * below.
	 */
	@Column(name = "supplierName", length = 100)
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	/**
	 * The accessor pair is spelled getsupplierCode/setsupplierCode with a lowercase s; JavaBeans
	 * introspection still derives the property name supplierCode from it, which matches the column
	 * name here.
	 */
	@Column(name = "supplierCode", length = 100)
	public String getsupplierCode() {
		return supplierCode;
	}

	public void setsupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}
	
	@Column(name = "parentId", nullable = false)
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	@Column(name = "goodsCategoryName", nullable = false, length = 50)
	public String getGoodsCategoryName() {
		return goodsCategoryName;
	}

	public void setGoodsCategoryName(String goodsCategoryName) {
		this.goodsCategoryName = goodsCategoryName;
	}

	@Column(name = "parentGoodsCategoryName", nullable = false, length = 50)
	public String getParentGoodsCategoryName() {
		return parentGoodsCategoryName;
	}

	public void setParentGoodsCategoryName(String parentGoodsCategoryName) {
		this.parentGoodsCategoryName = parentGoodsCategoryName;
	}

	/**
	 * Has no annotation, but under property access this pair is still mapped by default to a
	 * column named after the property.
	 */
	public Integer getSupplierStatus() {
		return supplierStatus;
	}

	public void setSupplierStatus(Integer supplierStatus) {
		this.supplierStatus = supplierStatus;
	}

	/**
	 * Mapped by default in the same way as supplierStatus.
	 */
	public Integer getGoodsCategoryStatus() {
		return goodsCategoryStatus;
	}

	public void setGoodsCategoryStatus(Integer goodsCategoryStatus) {
		this.goodsCategoryStatus = goodsCategoryStatus;
	}

	/**
	 * Builds a bracketed summary with Chinese labels, and any null field prints as the text null.
	 * The status label reads disabled only when status equals 0: a status of 0 prints disabled,
	 * while 1 or null print enabled, because Integer.valueOf(0).equals(null) is false. The ids,
	 * supplierCode, parentGoodsCategoryName and both joined statuses are left out.
	 */
	@Override
	public String toString() {
		return new StringBuilder("[货物编号：").append(goodsCode).append(", 品名：")
				.append(goodsName).append(", 规格：").append(specs).append(", 价格：")
				.append(price).append(", 材质：").append(material).append(", 重量：")
				.append(weight).append(", 保质期：").append(shelfLife)
				.append(", 最大库存量：").append(maxStock).append(", 最小库存量：")
				.append(minStock).append(", 外包装数量：").append(outerPackingQuantity)
				.append(", 外包装货物体积：").append(outerPackingVolume)
				.append(", 外包装货物重量：").append(outerPackingWeight)
				.append(", 内包装数量：").append(innerPackingQuantity)
				.append(", 内包装货物体积：").append(innerPackingVolume)
				.append(", 内包装货物重量：").append(innerPackingWeight)
				.append(", 供应商=").append(supplierName).append(", 货物类别：")
				.append(goodsCategoryName).append(", 状态：")
				.append(Integer.valueOf(0).equals(status) ? "禁用" : "启用").append("]").toString();
	}

}
