/*
 * Maps one demander (customer) row to a JPA entity through annotated getters, using property
 * access. Values enter either through the fifteen-argument constructor used for bulk creation or
 * through the setters used by binding. The class never validates them. toString flattens every
 * property except the id into one labelled line of log text.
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
 * 需方商, mapped to t_demander. The nature is a plain dictionary id (t_dict, dictType 2);
 * fields are mapped through the getters.
 */
@Entity
@Table(name="t_demander")
public class Demander implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer demanderId;//需方商id
	private String demanderCode;//需方商编码
	private String demanderName;//需方商名称
	private String address;//地址
	private String corporation;//法人代表
	private String bank;//开户行
	private String account;//账号
	private String tariff;//税号
	private String contacts1;//联系人1
	private String tel1;//联系电话1
	private String contacts2;//联系人2
	private String tel2;//联系电话2
	private Integer demanderNature;//需方商性质，t_dict.dictId（dictType 2）
	private Date demanderBeginDate;//需方开始日期
	private Date demanderEndDate;//需方结束日期
	private Integer status;//状态：1启用，0禁用

	/**
	 * No-argument constructor required by JPA and by request binding.
	 */
	public Demander() {
	}

	/**
	 * Used by the Excel import; demanderId stays null until persist generates it. The nature is
	 * the third argument here (Supplier takes it after the contact fields).
	 */
	public Demander(String demanderCode, String demanderName, Integer demanderNature, String address,
			String corporation, String bank, String account, String tariff, String contacts1,
			String tel1, String contacts2, String tel2, Date demanderBeginDate, Date demanderEndDate,
			Integer status) {
		// Copies each argument into the same-named field without checks. A null passed for a
		// column declared nullable=false is accepted here and only meets the database constraint
		// when the row is written.
		this.demanderCode = demanderCode;
		this.demanderName = demanderName;
		this.demanderNature = demanderNature;
		this.address = address;
		this.corporation = corporation;
		this.bank = bank;
		this.account = account;
		this.tariff = tariff;
		this.contacts1 = contacts1;
		this.tel1 = tel1;
		this.contacts2 = contacts2;
		this.tel2 = tel2;
		// Both dates are kept by reference, so a Date the caller mutates later also changes this
		// entity.
		this.demanderBeginDate = demanderBeginDate;
		this.demanderEndDate = demanderEndDate;
		this.status = status;
	}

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
	 * Required and limited to 16 characters in the generated schema. The mapping declares no
	 * unique constraint, so duplicate codes are not blocked at this level.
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
	 * Declared non-null, but the field is an Integer, so an instance built with the no-argument
	 * constructor holds null until a nature is set.
	 */
	@Column(name = "demanderNature", nullable = false)
	public Integer getDemanderNature() {
		return demanderNature;
	}

	public void setDemanderNature(Integer demanderNature) {
		this.demanderNature = demanderNature;
	}

	/**
	 * TemporalType.DATE stores only the calendar day: a value at 14:30 on some day reads back as
	 * midnight of that day. Comparisons against these dates should therefore ignore the time.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "demanderBeginDate", nullable = false)
	public Date getDemanderBeginDate() {
		return demanderBeginDate;
	}

	public void setDemanderBeginDate(Date demanderBeginDate) {
		this.demanderBeginDate = demanderBeginDate;
	}

	/**
	 * The end date is also required, and the code does not check that it falls on or after the
	 * begin date.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "demanderEndDate", nullable = false)
	public Date getDemanderEndDate() {
		return demanderEndDate;
	}

	public void setDemanderEndDate(Date demanderEndDate) {
		this.demanderEndDate = demanderEndDate;
	}

	/**
	 * Required in the schema. The comparison in toString treats only the value 1 as 启用, so any
	 * other number, such as 2, also prints as 禁用.
	 */
	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Log text. A null status prints as 禁用 rather than failing.
	 */
	@Override
	public String toString() {
		// Each value is appended as is. Null strings print as "null", demanderNature prints as the
		// raw dictionary id rather than its name, and the dates use Date.toString's default format
		// rather than a day pattern.
		return new StringBuilder()
				.append("[需方商编码：").append(demanderCode)
				.append(", 需方商名称：").append(demanderName)
				.append(", 地址：").append(address)
				.append(", 法人代表：").append(corporation)
				.append(", 开户行：").append(bank)
				.append(", 账号：").append(account)
				.append(", 税号：").append(tariff)
				.append(", 联系人1：").append(contacts1)
				.append(", 联系电话1：").append(tel1)
				.append(", 联系人2：").append(contacts2)
				.append(", 联系电话2：").append(tel2)
				.append(", 需方商性质：").append(demanderNature)
				.append(", 需方开始时间：").append(demanderBeginDate)
				.append(", 需方结束时间：").append(demanderEndDate)
				.append(", 状态：").append(Integer.valueOf(1).equals(status) ? "启用" : "禁用")
				.append("]").toString();
	}

}
