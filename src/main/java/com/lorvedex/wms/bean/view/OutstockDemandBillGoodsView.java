package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 出库通知单项货品信息展示视图<br/>
 */
@Entity
@Table(name="v_outstockdemandbillitemgoods")
public class OutstockDemandBillGoodsView implements Serializable {
	/**
	 * 序列化版本号
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * 货品ID
	 */
	private Integer goodsId;
	
	/**
	 * 货品的批次号
	 */
	private String productBatch;
	
	/**
	 * 出库通知单中项的计划到达数量
	 */
	private  Double planArrivalQuantity;
	
	/**
	 * 价格
	 */
	private Double price;
	
	/**
	 * 供应商ID
	 */
	private Integer supplierId;
	
	/**
	 * 供应商名称
	 */
	private String supplierName;
	
	/**
	 * 出库通知单项的ID
	 */
	private Integer outstockDemandBillItemId;
	
	/**
	 * 出库通知单ID
	 */
	private Integer outstockDemandBillId;
	
	/**
	 * 货品代码
	 */
	private String goodsCode;

	/**
	 * 货品名称
	 */
	private  String goodsName;
	
	/**
	 * 实际到达数量
	 */
	private Double actualArrivalQuantity;

	/**
	 * 出库策略类型
	 */
	private Integer outstockTacticsWay;
	
	/**
	 * 出库策略
	 */
	private Integer outstockTactics;
	
	/**
	 * 计划出库位
	 */
	private Integer planOutstockLocation;
	
	/**
	 * 计划出库位置
	 */
	private String locationNo;
	
	/**
	 * 货品入库时间
	 */
	private Date instockTime;
	
	/**
	 * 实际出库总数
	 */
	private Double actualOutstockTotalQuantity;
	
	/**
	 * JPA needs a no-argument constructor when loading rows.
	 */
	public OutstockDemandBillGoodsView(){}
	
	/**
	 * 获取商品批次
	 * @return String 商品批次
	 */
	public String getProductBatch() {
		return productBatch;
	}

	/**
	 * 设置商品批次
	 * @param productBatch 商品批次
	 */
	public void setProductBatch(String productBatch) {
		this.productBatch=productBatch;
	}

	/**
	 * 获取商品计划数量
	 * @return Double 商品计划数量
	 */
	@Column(name = "planArrivalQuantity", nullable = true, length=15)
	public Double getPlanArrivalQuantity() {
		// The column is declared nullable, so a null planned quantity must be allowed for.
		return planArrivalQuantity;
	}
	
	/**
	 * 设置商品计划数量
	 * @param planArrivalQuantity 商品计划数量
	 */
	public void setPlanArrivalQuantity(Double planArrivalQuantity) {
		this.planArrivalQuantity=planArrivalQuantity;
	}

	/**
	 * 获取价格
	 * @return Double 价格
	 */
	public Double getPrice() {
		return price;
	}

	/**
	 * 设置价格
	 * @param price 价格
	 */
	public void setPrice(Double price) {
		this.price=price;
	}
	
    /**
     * 获取供应商ID
     * @return Integer 供应商ID
     */
	public Integer getSupplierId() {
		return supplierId;
	}

	/**
	 * 设置供应商ID
	 * @param supplierId 供应商ID
	 */
	public void setSupplierId(Integer supplierId) {
		this.supplierId=supplierId;
	}
	
    /**
     * 获取供应商名称
     * @return String 供应商名称
     */
	public String getSupplierName() {
		return supplierName;
	}

	/**
	 * 设置供应商名称
	 * @param supplierName 供应商名称
	 */
	public void setSupplierName(String supplierName) {
		this.supplierName=supplierName;
	}	
    
	/**
     * 获取货品ID
     * @return Integer 货品ID
     */
    public Integer getGoodsId() {
		return goodsId;
	}

	/**
	 * 设置货品ID
	 * @param goodsId 货品ID
	 */
	public void setGoodsId(Integer goodsId) {
		this.goodsId=goodsId;
	}
	
	
    /**
     * 获取通知单项ID
     * @return Integer 通知单项ID
     */
	@Id
    public Integer getOutstockDemandBillItemId() {
		// The @Id on a getter gives property access. Rows must have a unique notice item ID.
		return outstockDemandBillItemId;
	}

	/**
	 * 设置通知单项ID
	 * @param outstockDemandBillItemId 通知单项ID
	 */
	public void setOutstockDemandBillItemId(Integer outstockDemandBillItemId) {
		this.outstockDemandBillItemId = outstockDemandBillItemId;
	}
	
	/**
     * 获取通知单ID
     * @return Integer 通知单ID
     */
    public Integer getOutstockDemandBillId() {
		return outstockDemandBillId;
	}

	/**
	 * 设置通知单ID
	 * @param outstockDemandBillId 通知单ID
	 */
	public void setOutstockDemandBillId(Integer outstockDemandBillId) {
		this.outstockDemandBillId = outstockDemandBillId;
	}
	
	/**
	 * 获取商品代码
	 * @return goodsCode 商品代码
	 */
	public String getGoodsCode() {
		return goodsCode;
	}

	/**
	 * 设置商品代码
	 * @param goodsCode 商品代码
	 */
	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}
	
	/**
	 * 获取商品名称
	 * @return goodsName 商品名称
	 */
	public String getGoodsName() {
		return goodsName;
	}

	/**
	 * 设置商品名称
	 * @param goodsName 商品名称
	 */
	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}
	
	
	
	/**
	 * 获取商品实际到达数量
	 * @return actualArrivalQuantity 商品实际到达数量
	 */
	public Double getActualArrivalQuantity() {
		return actualArrivalQuantity;
	}

	/**
	 * 设置商品实际到达数量
	 * @param actualArrivalQuantity 商品到达数量
	 */
	public void setActualArrivalQuantity(Double actualArrivalQuantity) {
		this.actualArrivalQuantity = actualArrivalQuantity;
	}	
	
	
	
	
	
	/**
	 * 获取商品出库策略类型
	 * @return outstockTacticsWay 商品出库策略类型
	 */
	public Integer getOutstockTacticsWay() {
		return outstockTacticsWay;
	}

	/**
	 * 设置商品出库策略类型
	 * @param outstockTacticsWay 商品出库策略类型
	 */
	public void setOutstockTacticsWay(Integer outstockTacticsWay) {
		this.outstockTacticsWay = outstockTacticsWay;
	}	
	
	
	
	/**
	 * 获取商品出库策略
	 * @return outstockTactics 商品出库策略
	 */
	public Integer getOutstockTactics() {
		return outstockTactics;
	}

	/**
	 * 设置商品出库策略
	 * @param outstockTactics 商品出库策略
	 */
	public void setOutstockTactics(Integer outstockTactics) {
		this.outstockTactics = outstockTactics;
	}	
	
	
	/**
	 * 获取商品出库计划库位
	 * @return planOutstockLocation 商品出库计划库位
	 */
	public Integer getPlanOutstockLocation() {
		return planOutstockLocation;
	}

	/**
	 * 设置商品出库计划库位
	 * @param planOutstockLocation 商品出库计划库位
	 */
	public void setPlanOutstockLocation(Integer planOutstockLocation) {
		this.planOutstockLocation = planOutstockLocation;
	}	
	
	
	
	/**
	 * 获取商品出库计划位置
	 * @return locationNo 商品出库计划位置
	 */
	public String getLocationNo() {
		return locationNo;
	}

	/**
	 * 设置商品出库计划位置
	 * @param locationNo 商品出库计划位置
	 */
	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}	
	
	
	/**
	 * 获取商品库存入库时间
	 * @return Date 商品库存入库时间
	 */
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "instockTime", nullable = true)
	public Date getInstockTime() {
		// This is mapped as a TIMESTAMP, so the time of day is kept. It may be null.
		return instockTime;
	}

	/**
	 * 设置商品库存入库时间
	 * @param instockTime 商品库存入库时间
	 */
	public void setInstockTime(Date instockTime) {
		this.instockTime = instockTime;
	}
	
	
	/**
	 * 获取商品实际出库总量
	 * @return Double 实际出库总量
	 */
	
	@Column(name = "actualOutstockTotalQuantity",  nullable = true)
	public Double getActualOutstockTotalQuantity() {
		// This is the total actually shipped for the item. It can be null when nothing is
		// recorded.
		return actualOutstockTotalQuantity;
	}

	/**
	 * 设置商品实际出库总量
	 * @param actualOutstockTotalQuantity 商品实际出库总量
	 */
	public void setActualOutstockTotalQuantity(Double actualOutstockTotalQuantity) {
		this.actualOutstockTotalQuantity = actualOutstockTotalQuantity;
	}
	
	/**
	 * Both 8-argument constructors set the same eight fields but take them in different orders.
	 * This one starts with (goodsId, supplierId, goodsCode, goodsName). Argument order must match
	 * the chosen signature exactly. IDs, locations, tactics, times and actual quantities stay
	 * null.
	 */
	public OutstockDemandBillGoodsView(Integer goodsId,Integer supplierId,String goodsCode,String goodsName,String productBatch,
			Double planArrivalQuantity, Double price, String supplierName) {
		this.productBatch = productBatch;
		this.planArrivalQuantity=planArrivalQuantity;
		this.price=price;
		this.supplierName=supplierName;
		this.goodsCode=goodsCode;
		this.goodsName=goodsName;
		this.goodsId=goodsId;
		this.supplierId=supplierId;
	}

	/**
	 * This is the other order: goodsId first, then batch, planned quantity, price, supplierId,
	 * supplierName, code and name. Swapping two same-typed arguments, such as goodsCode and
	 * goodsName, compiles without error but stores the values in the wrong fields.
	 */
	public OutstockDemandBillGoodsView(Integer goodsId,
			String productBatch, Double planArrivalQuantity, Double price,
			Integer supplierId, String supplierName, String goodsCode,
			String goodsName) {
		this.goodsId=goodsId;
		this.productBatch = productBatch;
		this.planArrivalQuantity=planArrivalQuantity;
		this.price=price;
		this.supplierId=supplierId;
		this.supplierName=supplierName;
		this.goodsCode=goodsCode;
		this.goodsName=goodsName;
	}
}
