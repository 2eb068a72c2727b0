package com.lorvedex.wms.bean.view;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 货物类别视图 (v_goodscategoryinfo): a category with its parent's name. goodsParentId is the
 * parent's gcId found by the join, so it is null for top-level categories (parentId 0).
 * In the search form gcId carries the parent whose children are listed.
 */
@Entity
@Table(name="v_goodscategoryinfo")
public class GoodsCategoryView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer gcId;//货物类别id
	private String name;//类别名称
	private Integer parentId;//上级类别id，0 表示一级类别
	private Integer status;//状态
	private String parentName;//上级类别名称
	private Integer goodsParentId;//上级类别id，一级类别为 null

	/**
	 * No-argument constructor required by JPA and by request binding.
	 */
	public GoodsCategoryView() {
	}

	@Id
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
	 * Top-level categories hold 0 here, not null, so a non-null check cannot tell levels apart.
	 * Test for 0, or use goodsParentId, which is null for them.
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

	@Column(name = "parentName", nullable = true, length = 50)
	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	@Column(name = "goodsParentId", nullable = true)
	public Integer getGoodsParentId() {
		return goodsParentId;
	}

	public void setGoodsParentId(Integer goodsParentId) {
		this.goodsParentId = goodsParentId;
	}

	@Override
	public String toString() {
		// A top-level category has no parentName, so it prints as an empty string. A null status,
		// or any status other than 1, prints 禁用, and equals() avoids unboxing a null status.
		return new StringBuilder("[上级货物类别：").append(parentName == null ? "" : parentName)
				.append(", 货物类别名称：").append(name)
				.append(", 状态：").append(Integer.valueOf(1).equals(status) ? "启用" : "禁用")
				.append("]").toString();
	}

}
