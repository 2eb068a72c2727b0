package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 货物类别, mapped to t_goodscategory. A two-level tree: parentId is 0 for a top-level category,
 * otherwise the gcId of its parent.
 */
@Entity
@Table(name="t_goodscategory")
public class GoodsCategory implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer gcId;//货物类别id
	private String name;//类别名称
	private Integer parentId;//上级类别id，0 表示一级类别
	private Integer status;//状态：1启用，0禁用

	/**
	 * No-argument constructor required by JPA and by request binding.
	 */
	public GoodsCategory() {
	}

	/**
	 * gcId stays null until persist generates it; parentId 0 makes a top-level category.
	 */
	public GoodsCategory(String name, Integer parentId, Integer status) {
		// The name, parentId and status passed here all go to NOT NULL columns.
		this.name = name;
		this.parentId = parentId;
		this.status = status;
	}

	@Id
	@GeneratedValue
	@Column(name = "gcId", nullable = false)
	public Integer getGcId() {
		return gcId;
	}

	public void setGcId(Integer gcId) {
		this.gcId = gcId;
	}

	@Column(name = "name", nullable = false, length = 50)
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Required, so a top-level category stores 0, not null.
	 */
	@Column(name = "parentId", nullable = false)
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	@Column(name = "status", nullable = false)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Log text, e.g. [货物类别名称：螺丝, 状态：启用].
	 */
	@Override
	public String toString() {
		// Integer.valueOf(1).equals(status) is null-safe, so a null status prints 禁用 instead of
		// throwing.
		return new StringBuilder("[货物类别名称：").append(name)
				.append(", 状态：").append(Integer.valueOf(1).equals(status) ? "启用" : "禁用")
				.append("]").toString();
	}

}
