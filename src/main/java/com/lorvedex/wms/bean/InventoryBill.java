/*
 * Maps a stocktaking bill to table t_inventorybill via JPA. It holds a bill number, the person who
 * entered it, and two separate audit stages, one for the count and one for the result, each with
 * its own auditor, status and date, plus a quoted figure and a last-modified date. Property access
 * applies because @Id is on a getter, so the getter/setter pairs carry the persistent state. The
 * full constructor fills all twelve fields at once, while the no-argument one lets the provider
 * create the entity and then populate it through the setters.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table(name = "t_inventorybill")
public class InventoryBill implements Serializable {
	
	/**
	 * Serialization version; keep it unchanged for as long as serialized instances must stay
	 * readable.
	 */
	private static final long serialVersionUID = 1L;

	//盘点单id
	private Integer inventorybillId;
	
	//创建日期
	private Date createdate;
	
	//录入人
	private String keyboarder;
	
	//盘点复核人
	private String inventoryauditor;
	
	//盘点复核状态
	private Integer inventoryauditstatus;
	//盘点复核时间
	private Date inventoryauditdate;
	
	//结果复核人
	private String resultauditor;
	
	//结果复核状态
	private Integer resultauditstatus;
	//结果复核时间
	private Date resultauditdate;
	
	//盘点单号
	private String inventoryNo;
	
	//实际报价
	private Integer actualquotation;
	
	//最后变更日期
	private Date lastmodifydate;
	
	/**
	 * Copies each argument into its field with no checks, so nulls are stored as given. Several
	 * neighbouring parameters share a type (String auditors, Integer statuses, Date dates), so
	 * arguments passed in the wrong order still compile and land in the wrong columns.
	 */
	public InventoryBill(Integer inventorybillId, Date createdate,
			String keyboarder, String inventoryauditor,
			Integer inventoryauditstatus, Date inventoryauditdate, String resultauditor,
			Integer resultauditstatus, Date resultauditdate, String inventoryNo,
			Integer actualquotation,Date lastmodifydate) {
		this.inventorybillId = inventorybillId;
		this.createdate = createdate;
		this.keyboarder = keyboarder;
		this.inventoryauditor = inventoryauditor;
		this.inventoryauditstatus = inventoryauditstatus;
		this.inventoryauditdate = inventoryauditdate;
		this.resultauditor = resultauditor;
		this.resultauditstatus = resultauditstatus;
		this.resultauditdate = resultauditdate;
		this.inventoryNo = inventoryNo;
		this.actualquotation = actualquotation;
		this.lastmodifydate = lastmodifydate;
		
	}

	/**
	 * JPA needs a no-argument constructor to instantiate the entity when loading a row; every
	 * field starts as null.
	 */
	public InventoryBill() {
		super();
	}

	/**
	 * Generated by the provider with its default strategy; null until the bill is persisted.
	 */
	@Id
	@GeneratedValue
	@Column(name = "inventorybillId", nullable = false)
	public Integer getInventorybillId() {
		return inventorybillId;
	}

	public void setInventorybillId(Integer inventorybillId) {
		this.inventorybillId = inventorybillId;
	}

	/**
	 * Only createdate and the three other date columns spell out nullable = true, but that is also
	 * the JPA default, so every string, status and date column in this entity accepts null.
	 */
	@Column(name = "createdate", nullable = true)
	public Date getCreatedate() {
		return createdate;
	}

	public void setCreatedate(Date createdate) {
		this.createdate = createdate;
	}

	@Column(name = "keyboarder")
	public String getKeyboarder() {
		return keyboarder;
	}

	public void setKeyboarder(String keyboarder) {
		this.keyboarder = keyboarder;
	}
	
	@Column(name = "inventoryauditor")
	public String getInventoryauditor() {
		return inventoryauditor;
	}

	public void setInventoryauditor(String inventoryauditor) {
		this.inventoryauditor = inventoryauditor;
	}

	/**
	 * The count-audit status is a plain integer; no meaning for its values is defined in this
	 * class.
	 */
	@Column(name = "inventoryauditstatus")
	public Integer getInventoryauditstatus() {
		return inventoryauditstatus;
	}

	public void setInventoryauditstatus(Integer inventoryauditstatus) {
		this.inventoryauditstatus = inventoryauditstatus;
	}
	
	

	@Column(name = "resultauditor")
	public String getResultauditor() {
		return resultauditor;
	}

	public void setResultauditor(String resultauditor) {
		this.resultauditor = resultauditor;
	}

	/**
	 * The result-audit status is a second, independent integer, so the two audit stages can hold
	 * different states at the same time.
	 */
	@Column(name = "resultauditstatus")
	public Integer getResultauditstatus() {
		return resultauditstatus;
	}

	public void setResultauditstatus(Integer resultauditstatus) {
		this.resultauditstatus = resultauditstatus;
	}

	@Column(name = "inventoryNo")
	public String getInventoryNo() {
		return inventoryNo;
	}

	public void setInventoryNo(String inventoryNo) {
		this.inventoryNo = inventoryNo;
	}
	
	/**
	 * Stored as an Integer, so a fractional amount must be scaled or rounded before it is set.
	 */
	@Column(name = "actualquotation")
	public Integer getActualquotation() {
		return actualquotation;
	}

	public void setActualquotation(Integer actualquotation) {
		this.actualquotation = actualquotation;
	}
	 
	@Column(name = "inventoryauditdate", nullable = true)
	public Date getInventoryauditdate() {
		return inventoryauditdate;
	}

	public void setInventoryauditdate(Date inventoryauditdate) {
		this.inventoryauditdate = inventoryauditdate;
	}

	@Column(name = "resultauditdate", nullable = true)
	public Date getResultauditdate() {
		return resultauditdate;
	}
	
	public void setResultauditdate(Date resultauditdate) {
		this.resultauditdate = resultauditdate;
	}

	/**
	 * Nothing in this class refreshes lastmodifydate; it changes only through this setter or the
	 * constructor.
	 */
	@Column(name = "lastmodifydate", nullable = true)
	public Date getLastmodifydate() {
		return lastmodifydate;
	}

	public void setLastmodifydate(Date lastmodifydate) {
		this.lastmodifydate = lastmodifydate;
	}

	/**
	 * Builds "[inventorybillId=..., createdate=..., ...]" by appending each value in turn, with
	 * null values printed as "null"; lastmodifydate is not part of the output.
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("[inventorybillId=");
		builder.append(inventorybillId);
		builder.append(", createdate=");
		builder.append(createdate);
		builder.append(", keyboarder=");
		builder.append(keyboarder);
		builder.append(", inventoryauditor=");
		builder.append(inventoryauditor);
		builder.append(", inventoryauditstatus=");
		builder.append(inventoryauditstatus);
		builder.append(", inventoryauditdate=");
		builder.append(inventoryauditdate);
		builder.append(", resultauditor=");
		builder.append(resultauditor);
		builder.append(", resultauditstatus=");
		builder.append(resultauditstatus);
		builder.append(", resultauditdate=");
		builder.append(resultauditdate);
		builder.append(", inventoryNo=");
		builder.append(inventoryNo);
		builder.append(", actualquotation=");
		builder.append(actualquotation);
		builder.append("]");
		return builder.toString();
	}

	
	
	
	

}
