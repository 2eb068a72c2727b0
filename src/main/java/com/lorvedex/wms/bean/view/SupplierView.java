/*
 * Supplier row from v_supplierinfo with its nature dictionary entry, also filled by request
 * binding when it serves as the search form. Because @Id is on getSupplierId, JPA reaches every
 * column through the annotated getters. The setters validate nothing: @Column nullable and length
 * are mapping metadata, so a binder can store null or an over-long string in any field and it
 * stays there. toString turns the row into a readable log line.
 */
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
 * 供应商视图 (v_supplierinfo): t_supplier with the nature dictionary name. supplierStatus is the
 * status of the nature dictionary row, like GoodsView.supplierStatus is the status of the joined row.
 * Also used as the search form (filters bound from the request).
 */
@Entity
@Table(name="v_supplierinfo")
public class SupplierView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer supplierId;//供应商id
	private String supplierCode;//供应商编码
	private String supplierName;//供应商名称
	private String address;//地址
	private String corporation;//法人代表
	private String bank;//开户行
	private String account;//账号
	private String tariff;//税号
	private String contacts1;//联系人1
	private String tel1;//联系电话1
	private String contacts2;//联系人2
	private String tel2;//联系电话2
	private Integer supplierNature;//供应商性质
	private String natureName;//供应商性质名称
	private Date supplyBeginDate;//供应开始日期
	private Date supplyEndDate;//供应结束日期
	private Integer status;//状态
	private Integer supplierStatus;//供应商性质（字典）状态
	private Integer dictId;//字典ID
	private Integer dictType;//字典类型

	/**
	 * No-argument constructor required by JPA and by request binding.
	 */
	public SupplierView() {
	}

	@Id
	@Column(name = "supplierId", nullable = false)
	public Integer getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Integer supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * The length of 16 here, like the lengths of 100, 20 and 50 below, is not checked by the
	 * setter, so a seventeen-character code set on this object is kept as is.
	 */
	@Column(name = "supplierCode", nullable = false, length = 16)
	public String getSupplierCode() {
		return supplierCode;
	}

	public void setSupplierCode(String supplierCode) {
		this.supplierCode = supplierCode;
	}

	@Column(name = "supplierName", nullable = false, length = 100)
	public String getSupplierName() {
		return supplierName;
	}

	public void setSupplierName(String supplierName) {
		this.supplierName = supplierName;
	}

	@Column(name = "address", nullable = true, length = 100)
	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	@Column(name = "corporation", nullable = true, length = 20)
	public String getCorporation() {
		return corporation;
	}

	public void setCorporation(String corporation) {
		this.corporation = corporation;
	}

	@Column(name = "bank", nullable = true, length = 100)
	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	@Column(name = "account", nullable = true, length = 50)
	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	@Column(name = "tariff", nullable = true, length = 20)
	public String getTariff() {
		return tariff;
	}

	public void setTariff(String tariff) {
		this.tariff = tariff;
	}

	@Column(name = "contacts1", nullable = true, length = 20)
	public String getContacts1() {
		return contacts1;
	}

	public void setContacts1(String contacts1) {
		this.contacts1 = contacts1;
	}

	@Column(name = "tel1", nullable = true, length = 50)
	public String getTel1() {
		return tel1;
	}

	public void setTel1(String tel1) {
		this.tel1 = tel1;
	}

	@Column(name = "contacts2", nullable = true, length = 20)
	public String getContacts2() {
		return contacts2;
	}

	public void setContacts2(String contacts2) {
		this.contacts2 = contacts2;
	}

	@Column(name = "tel2", nullable = true, length = 50)
	public String getTel2() {
		return tel2;
	}

	public void setTel2(String tel2) {
		this.tel2 = tel2;
	}

	/**
	 * Of the nature-related columns, only supplierNature is declared non-nullable; natureName,
	 * supplierStatus, dictId and dictType all allow null.
	 */
	@Column(name = "supplierNature", nullable = false)
	public Integer getSupplierNature() {
		return supplierNature;
	}

	public void setSupplierNature(Integer supplierNature) {
		this.supplierNature = supplierNature;
	}

	@Column(name = "natureName", nullable = true, length = 50)
	public String getNatureName() {
		return natureName;
	}

	public void setNatureName(String natureName) {
		this.natureName = natureName;
	}

	/**
	 * TemporalType.DATE maps only the calendar day, so any time of day on a bound value is not
	 * part of the mapped column.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "supplyBeginDate", nullable = false)
	public Date getSupplyBeginDate() {
		return supplyBeginDate;
	}

	public void setSupplyBeginDate(Date supplyBeginDate) {
		this.supplyBeginDate = supplyBeginDate;
	}

	@Temporal(TemporalType.DATE)
	@Column(name = "supplyEndDate", nullable = false)
	public Date getSupplyEndDate() {
		return supplyEndDate;
	}

	public void setSupplyEndDate(Date supplyEndDate) {
		this.supplyEndDate = supplyEndDate;
	}

	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	@Column(name = "supplierStatus", nullable = true)
	public Integer getSupplierStatus() {
		return supplierStatus;
	}

	public void setSupplierStatus(Integer supplierStatus) {
		this.supplierStatus = supplierStatus;
	}

	@Column(name = "dictId", nullable = true)
	public Integer getDictId() {
		return dictId;
	}

	public void setDictId(Integer dictId) {
		this.dictId = dictId;
	}

	@Column(name = "dictType", nullable = true)
	public Integer getDictType() {
		return dictType;
	}

	public void setDictType(Integer dictType) {
		this.dictType = dictType;
	}

	/**
	 * Log text. A null status prints as 禁用 rather than failing.
	 */
	@Override
	public String toString() {
		// Every value goes through StringBuilder.append, so a null field prints as the text null
		// and each date prints through its own toString. The status test
		// Integer.valueOf(1).equals(status) matches only the value 1: status 1 gives 启用, while 0
		// or 2 gives 禁用, and comparing in this order never unboxes the field.
		return new StringBuilder()
				.append("[供应商编码：").append(supplierCode)
				.append(", 供应商名称：").append(supplierName)
				.append(", 地址：").append(address)
				.append(", 法人代表：").append(corporation)
				.append(", 开户行：").append(bank)
				.append(", 账号：").append(account)
				.append(", 税号：").append(tariff)
				.append(", 联系人1：").append(contacts1)
				.append(", 联系电话1：").append(tel1)
				.append(", 联系人2：").append(contacts2)
				.append(", 联系电话2：").append(tel2)
				.append(", 供应商性质：").append(natureName)
				.append(", 供应开始日期：").append(supplyBeginDate)
				.append(", 供应结束日期：").append(supplyEndDate)
				.append(", 状态：").append(Integer.valueOf(1).equals(status) ? "启用" : "禁用")
				.append("]").toString();
	}

}
