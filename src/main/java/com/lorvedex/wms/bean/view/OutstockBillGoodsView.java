/*
 * Holds one row of the database view v_outstockbillitemgoodsinfo, describing a goods line on an
 * outbound bill: planned and actual quantities, areas and storage locations, plus goods, supplier,
 * price and timing data. Because @Id sits on getOutstockBillItemId, JPA uses property access, so
 * each getter/setter pair names a mapped column and the private fields are only backing storage.
 * The no-argument constructor is what JPA uses when it loads rows. The 14-argument constructor
 * fills the planning-side and goods values and leaves the other fields null until setters supply
 * them.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 *出库项货品信息展示视图<br/>
 */
@Entity
@Table(name="v_outstockbillitemgoodsinfo")
public class OutstockBillGoodsView implements Serializable {
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 出库项ID
	 */
	private Integer outstockBillItemId;
	/**
	 * 出库单号ID
	 */
	private Integer outstockBillId;
	/**
	 * 出库项货品ID
	 */
	private Integer goodsId;
	
	/**
	 * 出库项货品批次号
	 */
	private String productBatch;
	
	/**
	 * 出库项货品实际到达数量
	 */
	private Double actualArrivalQuantity;
	
	/**
	 * 出库项货品实际出库数量
	 */
	private  Double actualOutstockQuantity;
	
	/**
	 * 库存托盘数量
	 */
	private Double trayNumber;
	
	/**
	 * 计划作业区域
	 */
	private Integer planAreaId;
	
	/**
	 * 实际作业区域
	 */
	private Integer actualAreaId;
	
	/**
	 * 计划出库区域名称
	 */
	private String planAreaName;
	
	/**
	 * 发生出库的出库位的区域名
	 */
	private String areaName;
	
	/**
	 * 出库策略类型
	 */
	private Integer outstockTacticsWay;
	
	/**
	 * 出库策略
	 */
	private Integer outstockTactics;
	 
	/**
	 * 计划出库库位ID
	 */
	private Integer planOutstockLocation;
	
	/**
	 * 实际出库库位ID
	 */
	private Integer actualOutstockLocation;
	
	/**
	 * 出库货品供应商ID
	 */
	private Integer supplierId;
	/**
	 * 出库货品价格
	 */
	private Double price;
	
	/**
	 * 出库货品供应商名称
	 */
	private String supplierName;
	
	/**
	 * 出库货品的商品代码
	 */
	private String goodsCode;
	
	/**
	 * 出库货品的商品名称
	 */
	private String goodsName;
	
	/**
	 * 货品状态
	 */
	private  Integer status;
	
	/**
	 * 出库时间
	 */
	private Date offshelvesTime;
	
	/**
	 * 来源库货品计划离库位置
	 */
	private String planLocationNo;
	
	/**
	 * 来源库货品实际出库位置
	 */
	private String locationNo;
	
	/**
	 * 发生出库的入库时间
	 */
	private Date instockTime;
	
	/**
	 * 货品库存数量
	 */
	private Double stockQuantity;
    
	/**
	 * JPA requires a no-argument constructor to create instances when it loads rows; every field
	 * stays null until the matching setter runs.
	 */
	public OutstockBillGoodsView(){}
	
	/**
	 * 构造器
	 * @param goodsId 商品ID
	 * @param goodsCode 商品代码
	 * @param goodsName 商品名称
	 * @param productBatch 商品批次
	 * @param actualArrivalQuantity 实际到达数量
	 * @param planLocationNo 计划库存位
	 * @param planOutstockLocation 计划库存位Id
	 * @param outstockTactics 出库策略
	 * @param instockTime 入库时间
	 * @param price 商品价格
	 * @param supplierId 供应商ID
	 * @param supplierName 供应商名称
	 * @param status 货品状态
	 * @param planAreaName 计划出库区域名称
	 */
	public OutstockBillGoodsView(Integer goodsId,String goodsCode,String goodsName,String productBatch,
			Double actualArrivalQuantity,String planLocationNo,Integer planOutstockLocation,Integer outstockTactics,
			Date instockTime,Double price,Integer supplierId,String supplierName,Integer status,String planAreaName){
		// The 12 fields this constructor does not take stay null: the id outstockBillItemId,
		// outstockBillId, trayNumber, stockQuantity, areaName, outstockTacticsWay, both area ids,
		// and every actual-side value such as actualOutstockQuantity, actualOutstockLocation,
		// locationNo and offshelvesTime. The parameter order differs from the field order. Several
		// neighbouring parameters share a type, such as planOutstockLocation and outstockTactics
		// (both Integer) or price and the arrival quantity (both Double), so swapped arguments
		// still compile and silently land in the wrong field.
		this.goodsId=goodsId;
		this.goodsCode=goodsCode;
		this.goodsName=goodsName;
		this.productBatch=productBatch;
		this.actualArrivalQuantity=actualArrivalQuantity;
		this.planLocationNo=planLocationNo;
		this.planOutstockLocation=planOutstockLocation;
		this.outstockTactics=outstockTactics;
		this.instockTime=instockTime;
		this.price=price;
		this.supplierId=supplierId;
		this.supplierName=supplierName;
		this.status=status;
		this.planAreaName=planAreaName;
	}
    
    /**
     * 获取出库项ID
     * @return Integer 出库项ID
     */
	@Id
    public Integer getOutstockBillItemId() {
		// The view is keyed by the outstock bill item, so one row is one item. Within a
		// persistence context, rows that share this value resolve to the same instance.
		return outstockBillItemId;
	}

	/**
	 * 设置ID
	 * @param outstockBillItemId ID
	 */
	public void setOutstockBillItemId(Integer outstockBillItemId) {
		this.outstockBillItemId = outstockBillItemId;
	}
	
	/**
	 * Links the item to its parent outbound bill. Unlike the id, many rows of the view can carry
	 * the same value.
	 */
	public Integer getOutstockBillId() {
		return outstockBillId;
	}

	public void setOutstockBillId(Integer outstockBillId) {
		this.outstockBillId = outstockBillId;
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
	
    /**
     * The area ids come in planned and actual pairs: planAreaId and planAreaName describe the
     * intended area, while actualAreaId and areaName describe where the removal took place. The
     * names are separate columns and are not derived from the ids here.
     */
    public Integer getPlanAreaId() {
		return planAreaId;
	}

	public void setPlanAreaId(Integer planAreaId) {
		this.planAreaId = planAreaId;
	}
	
	public Integer getActualAreaId() {
		return actualAreaId;
	}

	public void setActualAreaId(Integer actualAreaId) {
		this.actualAreaId = actualAreaId;
	}
	
    public String getPlanAreaName() {
		return planAreaName;
	}

	public void setPlanAreaName(String planAreaName) {
		this.planAreaName = planAreaName;
	}
	
	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}
	
	public Double getActualArrivalQuantity() {
		return actualArrivalQuantity;
	}

	public void setActualArrivalQuantity(Double actualArrivalQuantity) {
		this.actualArrivalQuantity = actualArrivalQuantity;
	}
	
	public Double getTrayNumber() {
		return trayNumber;
	}

	public void setTrayNumber(Double trayNumber) {
		this.trayNumber = trayNumber;
	}

	public Integer getOutstockTacticsWay() {
		return outstockTacticsWay;
	}

	public void setOutstockTacticsWay(Integer outstockTacticsWay) {
		this.outstockTacticsWay = outstockTacticsWay;
	}

	public Integer getOutstockTactics() {
		return outstockTactics;
	}

	public void setOutstockTactics(Integer outstockTactics) {
		this.outstockTactics = outstockTactics;
	}

	/**
	 * This is the numeric location id, while planLocationNo holds the matching location number as
	 * text. actualOutstockLocation and locationNo form the same pair for the actual side.
	 */
	public Integer getPlanOutstockLocation() {
		return planOutstockLocation;
	}

	public void setPlanOutstockLocation(Integer planOutstockLocation) {
		this.planOutstockLocation = planOutstockLocation;
	}
	
	public Integer getActualOutstockLocation() {
		return actualOutstockLocation;
	}

	public void setActualOutstockLocation(Integer actualOutstockLocation) {
		this.actualOutstockLocation = actualOutstockLocation;
	}

	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	public Double getPrice() {
		return price;
	}

	public void setPrice(Double price) {
		this.price = price;
	}

	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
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

	public String getPlanLocationNo() {
		return planLocationNo;
	}

	public void setPlanLocationNo(String planLocationNo) {
		this.planLocationNo = planLocationNo;
	}

	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}
	
	/**
	 * This value is kept apart from actualArrivalQuantity, and the class never compares or
	 * combines the two quantities.
	 */
	public Double getActualOutstockQuantity() {
		return actualOutstockQuantity;
	}

	public void setActualOutstockQuantity(Double actualOutstockQuantity) {
		this.actualOutstockQuantity = actualOutstockQuantity;
	}
	
    public Date getInstockTime() {
		return instockTime;
	}

	public void setInstockTime(Date instockTime) {
		this.instockTime = instockTime;
	}
    
    /**
     * The constructor never sets stockQuantity, so it is null unless the view supplies it on load
     * or a caller sets it.
     */
    public Double getStockQuantity() {
		return stockQuantity;
	}

	public void setStockQuantity(Double stockQuantity) {
		this.stockQuantity = stockQuantity;
	}
}
