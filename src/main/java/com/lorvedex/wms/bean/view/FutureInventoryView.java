/*
 * Carries one row of the opening-inventory view: the goods, supplier, location, area and area
 * nature it belongs to, plus monthly settlement figures for quantity, charge value, volume and
 * weight. Apart from the Integer key, every property is a String, so numeric columns come back as
 * text and any sum or comparison needs parsing first. The class declares no constructor, which
 * leaves Java's implicit no-argument one for JPA. @Id on the getter selects property access, so
 * each getter/setter pair is a mapped column. No figure is derived here from another; each value
 * is exactly what the view returns.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 期初库存信息
 */
@Entity
@Table(name="v_futureinventory")
public class FutureInventoryView implements Serializable {
	/**
	 * A fixed serial version keeps serialized instances compatible while the field names and types
	 * stay the same.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * This is the only Integer property and the row key; within one persistence context, rows
	 * sharing it resolve to the same instance.
	 */
	private Integer futureinventoryId;//期初库存id
	/**
	 * The ids are kept as String, so comparing one with an Integer id from another entity needs
	 * Integer.valueOf or String.valueOf first. Integer.equals on a String is always false.
	 */
	private String goodsId;//货品id
	private String supplierId;//供应商id
	private String locationId;//库位id
	private String areaId;//库区id
	private String natureId;// 库区性质id
	private String goodsCode;//货品代码
	private String goodsName;//货品名称
	private String supplierName;//供应商
	private String locationNo;//库位号
	private String areaName;//库区名称
	private String natureName;// 库区性质
	//仓储结算输出内容
	private String beginQuantity; // 当月初在库数量
	/**
	 * Starting with beginQuantity above, the settlement fields form seven groups (month start,
	 * inbound, transfer in, outbound, cancel, transfer out and month end), each with quantity,
	 * total price, volume and weight, 28 strings in all.
	 */
	private String beginTotalPrice; // 当月初在库计费价值
	private String beginVolume; // 当月初在库体积
	private String beginWeight; // 当月初在库重量
	/**
	 * Because these figures are text, arithmetic needs parsing. For example, new
	 * BigDecimal(inQuantity).add(new BigDecimal(transferInQuantity)) with "12.5" and "3" gives
	 * 15.5. The BigDecimal constructor throws NumberFormatException on empty text and
	 * NullPointerException on null.
	 */
	private String inQuantity; //本月入库总量
	private String inTotalPrice;//本月入库总费
	private String inVolume; //本月入库总体积
	private String inWeight; //本月入库总质量
	private String transferInQuantity; //本月转入数量
	private String transferInTotalPrice;//本月转入总费
	private String transferInVolume; //本月转入体积
	private String transferInWeight; //本月转入质量
	private String outQuantity; //本月出库数量
	private String outTotalPrice;//本月出库总费
	private String outVolume; //本月出库体积
	private String cancelQuantity; //本月退库数量
	private String cancelTotalPrice;//本月退库总费
	private String cancelVolume; //本月退库体积
	private String cancelWeight; //本月退库重量
	private String transferOutQuantity; //本月转出货品数量
	private String transferOutTotalPrice;//本月转出货品总费
	private String transferOutVolume; //本月转出体积
	private String transferOutWeight; //本月转出重量
	/**
	 * outWeight belongs with outQuantity, outTotalPrice and outVolume despite its position, and
	 * the field order has no effect on the mapping.
	 */
	private String outWeight; //本月出库重量
	/**
	 * Month-end figures are read from the view as given, and this class does not check them
	 * against the month-start and movement figures.
	 */
	private String endQuantity; //月底在库数量
	private String endTotalPrice; //月底计费价值
	private String endVolume; //月底计费体积
	private String endWeight; // 月底计费质量

	
	@Id
	public Integer getFutureinventoryId() {
		return futureinventoryId;
	}
	public void setFutureinventoryId(Integer futureinventoryId) {
		this.futureinventoryId = futureinventoryId;
	}
	public String getGoodsId() {
		return goodsId;
	}
	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}
	/**
	 * getGoodsCode and setGoodsCode are separated by the supplier, location, area and nature
	 * accessors, but together they still map the single goodsCode property.
	 */
	public String getGoodsCode() {
		return goodsCode;
	}
	public String getSupplierId() {
		return supplierId;
	}
	public void setSupplierId(String supplierId) {
		this.supplierId = supplierId;
	}
	public String getLocationId() {
		return locationId;
	}
	public void setLocationId(String locationId) {
		this.locationId = locationId;
	}
	public String getAreaId() {
		return areaId;
	}
	public void setAreaId(String areaId) {
		this.areaId = areaId;
	}
	public String getNatureId() {
		return natureId;
	}
	public void setNatureId(String natureId) {
		this.natureId = natureId;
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
	public String getSupplierName() {
		return supplierName;
	}
	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}
	public String getLocationNo() {
		return locationNo;
	}

	public void setLocationNo(String locationNo) {
		this.locationNo = locationNo;
	}

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}


	public String getNatureName() {
		return natureName;
	}

	public void setNatureName(String natureName) {
		this.natureName = natureName;
	}

	public String getBeginQuantity() {
		return beginQuantity;
	}
	public void setBeginQuantity(String beginQuantity) {
		this.beginQuantity = beginQuantity;
	}
	public String getBeginTotalPrice() {
		return beginTotalPrice;
	}
	public void setBeginTotalPrice(String beginTotalPrice) {
		this.beginTotalPrice = beginTotalPrice;
	}
	public String getBeginVolume() {
		return beginVolume;
	}
	public void setBeginVolume(String beginVolume) {
		this.beginVolume = beginVolume;
	}
	public String getBeginWeight() {
		return beginWeight;
	}
	public void setBeginWeight(String beginWeight) {
		this.beginWeight = beginWeight;
	}
	public String getInQuantity() {
		return inQuantity;
	}
	public void setInQuantity(String inQuantity) {
		this.inQuantity = inQuantity;
	}
	public String getInTotalPrice() {
		return inTotalPrice;
	}
	public void setInTotalPrice(String inTotalPrice) {
		this.inTotalPrice = inTotalPrice;
	}
	public String getInVolume() {
		return inVolume;
	}
	public void setInVolume(String inVolume) {
		this.inVolume = inVolume;
	}
	public String getInWeight() {
		return inWeight;
	}
	public void setInWeight(String inWeight) {
		this.inWeight = inWeight;
	}
	public String getTransferInQuantity() {
		return transferInQuantity;
	}
	public void setTransferInQuantity(String transferInQuantity) {
		this.transferInQuantity = transferInQuantity;
	}
	public String getTransferInTotalPrice() {
		return transferInTotalPrice;
	}
	public void setTransferInTotalPrice(String transferInTotalPrice) {
		this.transferInTotalPrice = transferInTotalPrice;
	}
	public String getTransferInVolume() {
		return transferInVolume;
	}
	public void setTransferInVolume(String transferInVolume) {
		this.transferInVolume = transferInVolume;
	}
	public String getTransferInWeight() {
		return transferInWeight;
	}
	public void setTransferInWeight(String transferInWeight) {
		this.transferInWeight = transferInWeight;
	}
	public String getOutQuantity() {
		return outQuantity;
	}
	public void setOutQuantity(String outQuantity) {
		this.outQuantity = outQuantity;
	}
	public String getOutTotalPrice() {
		return outTotalPrice;
	}
	public void setOutTotalPrice(String outTotalPrice) {
		this.outTotalPrice = outTotalPrice;
	}
	public String getOutVolume() {
		return outVolume;
	}
	public void setOutVolume(String outVolume) {
		this.outVolume = outVolume;
	}
	public String getCancelQuantity() {
		return cancelQuantity;
	}
	public void setCancelQuantity(String cancelQuantity) {
		this.cancelQuantity = cancelQuantity;
	}
	public String getCancelTotalPrice() {
		return cancelTotalPrice;
	}
	public void setCancelTotalPrice(String cancelTotalPrice) {
		this.cancelTotalPrice = cancelTotalPrice;
	}
	public String getCancelVolume() {
		return cancelVolume;
	}
	public void setCancelVolume(String cancelVolume) {
		this.cancelVolume = cancelVolume;
	}
	public String getCancelWeight() {
		return cancelWeight;
	}
	public void setCancelWeight(String cancelWeight) {
		this.cancelWeight = cancelWeight;
	}
	public String getTransferOutQuantity() {
		return transferOutQuantity;
	}
	public void setTransferOutQuantity(String transferOutQuantity) {
		this.transferOutQuantity = transferOutQuantity;
	}
	public String getTransferOutTotalPrice() {
		return transferOutTotalPrice;
	}
	public void setTransferOutTotalPrice(String transferOutTotalPrice) {
		this.transferOutTotalPrice = transferOutTotalPrice;
	}
	public String getTransferOutVolume() {
		return transferOutVolume;
	}
	public void setTransferOutVolume(String transferOutVolume) {
		this.transferOutVolume = transferOutVolume;
	}
	public String getTransferOutWeight() {
		return transferOutWeight;
	}
	public void setTransferOutWeight(String transferOutWeight) {
		this.transferOutWeight = transferOutWeight;
	}
	public String getOutWeight() {
		return outWeight;
	}
	public void setOutWeight(String outWeight) {
		this.outWeight = outWeight;
	}
	public String getEndQuantity() {
		return endQuantity;
	}
	public void setEndQuantity(String endQuantity) {
		this.endQuantity = endQuantity;
	}
	public String getEndTotalPrice() {
		return endTotalPrice;
	}
	public void setEndTotalPrice(String endTotalPrice) {
		this.endTotalPrice = endTotalPrice;
	}
	public String getEndVolume() {
		return endVolume;
	}
	public void setEndVolume(String endVolume) {
		this.endVolume = endVolume;
	}
	public String getEndWeight() {
		return endWeight;
	}
	public void setEndWeight(String endWeight) {
		this.endWeight = endWeight;
	}
	

}
