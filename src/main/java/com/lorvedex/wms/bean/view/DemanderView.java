/*
 * Presents one demander record from the database view: contact, banking and contract fields
 * together with the nature code, its name and dictionary keys. The mapping annotations sit on the
 * getters, so JPA uses property access and each accessor pair is a column. @Column lengths and
 * nullability describe the columns to the provider, but no setter checks them. toString turns the
 * record into one labelled line and converts the numeric status into text.
 */
package com.lorvedex.wms.bean.view;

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
 * 需方商管理
 */
@Entity
@Table(name="v_demanderInfo")
public class DemanderView implements Serializable {
	/**
	 * A fixed serial version keeps serialized instances compatible while the field names and types
	 * stay the same.
	 */
	private static final long serialVersionUID = 1L;

	private Integer demanderId; //需方商id
	private String demanderCode; // 代码
	private String demanderName; // 名称

	private String address; // 地址
	private String corporation; // 法人
	private String bank; // 银行
	private String account; // 账号
	private String tariff; // 税号
	
	private String contacts1; // 联系人1
	private String tel1; // 电话1
	private String contacts2; // 联系人2
	private String tel2; // 电话2

	/**
	 * demanderNature is the numeric code and natureName holds its text; only the text appears in
	 * toString.
	 */
	private Integer demanderNature;//需方商性质
	private String natureName;//需方商性质名称
	/**
	 * The contract period is stored as two timestamps, and nothing in this class checks that
	 * demanderBeginDate comes before demanderEndDate.
	 */
	private Date demanderBeginDate; // 合同开始时间
	private Date demanderEndDate; // 合同结束时间
	private Integer status;//状态
	private Integer demanderStatus;//需方商状态
	private Integer dictId;//字典ID
	private Integer dictType;//字典类型
	
	

	
	@Id
	@GeneratedValue
	@Column(name = "demanderId", nullable = false)
	public Integer getDemanderId() {
		return demanderId;
	}
	public void setDemanderId(Integer demanderId) {
		this.demanderId = demanderId;
	}

	/**
	 * length = 16 feeds schema generation only, and setDemanderCode accepts a string of any
	 * length.
	 */
	@Column(name = "demanderCode", nullable = false, length = 16)
	public String getDemanderCode() {
		return demanderCode;
	}
	public void setDemanderCode(String demanderCode) {
		this.demanderCode = demanderCode;
	}

	@Column(name = "demanderName", nullable = false, length = 100)
	public String getDemanderName() {
		return demanderName;
	}
	public void setDemanderName(String demanderName) {
		this.demanderName = demanderName;
	}

	@Column(name = "address", nullable = true, length = 100)
	public String getAddress() {
		return address;
	}
	public void setAddress(String address) {
		this.address = address;
	}

	@Column(name = "corporation", nullable = false, length = 20)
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

	@Column(name = "contacts1", nullable = false, length = 20)
	public String getContacts1() {
		return contacts1;
	}
	public void setContacts1(String contacts1) {
		this.contacts1 = contacts1;
	}

	@Column(name = "tel1", nullable = false, length = 50)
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

	@Column(name = "demanderNature",  nullable = false)
	public Integer getDemanderNature() {
		return demanderNature;
	}
	public void setDemanderNature(Integer demanderNature) {
		this.demanderNature = demanderNature;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "demanderBeginDate", nullable = false)
	public Date getDemanderBeginDate() {
		return demanderBeginDate;
	}
	public void setDemanderBeginDate(Date demanderBeginDate) {
		this.demanderBeginDate = demanderBeginDate;
	}
	
	@Temporal(TemporalType.TIMESTAMP)
	@Column(name = "demanderEndDate", nullable = false)
	public Date getDemanderEndDate() {
		return demanderEndDate;
	}
	public void setDemanderEndDate(Date demanderEndDate) {
		this.demanderEndDate = demanderEndDate;
	}
	
	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}
	
	public void setStatus(Integer status) {
		this.status = status;
	}
	
	public String getNatureName() {
		return natureName;
	}

	public void setNatureName(String natureName) {
		this.natureName = natureName;
	}
	@Column(name = "dictId", nullable = false)
	public Integer getDictId() {
		return dictId;
	}
	public void setDictId(Integer dictId) {
		this.dictId = dictId;
	}
	@Column(name = "dictType", nullable = false)
	public Integer getDictType() {
		return dictType;
	}
	public void setDictType(Integer dictType) {
		this.dictType = dictType;
	}
	
	public Integer getDemanderStatus() {
		return demanderStatus;
	}
	public void setDemanderStatus(Integer demanderStatus) {
		this.demanderStatus = demanderStatus;
	}
	
	/**
	 * status is unboxed for the comparison, so a null status throws NullPointerException. A value
	 * of 0 prints 禁用 and any other value, such as 1, prints 启用. demanderId, demanderName, the
	 * nature code, demanderStatus and the dictionary keys are not printed, and other null fields
	 * print as null.
	 */
	@Override
	public String toString() {
		return new StringBuilder()
				.append("[需方商编码：").append(demanderCode)
				.append(", 地址：").append(address)
				.append(", 法人代表：").append(corporation)
				.append(", 开户行：").append(bank)
				.append(", 账号：").append(account)
				.append(", 税号：").append(tariff)
				.append(", 联系人1：").append(contacts1)
				.append(", 联系电话1：").append(tel1)
				.append(", 联系人2：").append(contacts2)
				.append(", 联系电话2：").append(tel2)
				.append(", 需方商性质：").append(natureName)
				.append(", 需方开始时间：").append(demanderBeginDate)
				.append(", 需方结束时间：").append(demanderEndDate)
				.append(", 状态：").append(status==0?"禁用":"启用")
				.append("]").toString();
	}

	
}
