package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Data dictionary entry, mapped to t_dict. dictType: 1 supplier nature, 2 demander nature,
 * 3 instock nature, 4 outstock nature, 5 cancel cause, 6 transfer cause, 7 unload way, 8 dept,
 * 9 rank, 10 group.
 */
@Entity
@Table(name="t_dict")
public class Dict implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The mapping is read from the getters; the fields carry no annotations.
	 */
	private Integer dictId;
	private Integer dictType; // 字典类型
	private String dictName; // 名称
	private Integer dictOrder; // 排序
	private Integer status; // 状态 1启用 0禁用

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public Dict() {
	}

	@Id
	@GeneratedValue
	@Column(name = "dictId", nullable = false)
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

	@Column(name = "dictName", nullable = true, length = 50)
	public String getDictName() {
		return dictName;
	}

	public void setDictName(String dictName) {
		this.dictName = dictName;
	}

	/**
	 * dictOrder is only a sort key, and null is allowed.
	 */
	@Column(name = "dictOrder", nullable = true)
	public Integer getDictOrder() {
		return dictOrder;
	}

	public void setDictOrder(Integer dictOrder) {
		this.dictOrder = dictOrder;
	}

	@Column(name = "status", nullable = true)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * 1 is shown as 启用, anything else (including null) as 禁用.
	 */
	private static String statusText(Integer status) {
		// The null check must come first, because status == 1 unboxes and would throw
		// NullPointerException on null.
		return (status != null && status == 1) ? "启用" : "禁用";
	}

	/**
	 * Text written into the operation log.
	 */
	@Override
	public String toString() {
		// Only name, order and status are logged; dictType and dictId are left out.
		return new StringBuilder("[名称：").append(dictName).append(", 排序：").append(dictOrder).append(", 状态：")
				.append(statusText(status)).append("]").toString();
	}
}
