/*
 * Holds one tree node for display: its text, leaf and expanded flags, its own and its parent's
 * category id, its child nodes and an icon class. The class has no setters, so every field is
 * fixed by the constructor, and a whole tree is built bottom-up by passing finished child lists
 * in.
 */
package com.lorvedex.wms.pojo;

import java.util.List;

/**
 * Node of the goods category tree: a root category with its children.
 */
public class GoodsCategoryTree {

	private String text;

	private boolean leaf;

	private boolean expanded;

	/**
	 * Id of the category this node shows; parentId below is the id of the node it hangs under.
	 */
	private Integer gcId;

	private Integer parentId;

	/**
	 * Kept and returned exactly as passed, so a caller that changes the list after construction
	 * changes this node's children too.
	 */
	private List<GoodsCategoryTree> children;

	private String iconCls;

	public GoodsCategoryTree(String text, boolean leaf, boolean expanded, Integer gcId, Integer parentId,
			List<GoodsCategoryTree> children, String iconCls) {
		this.text = text;
		this.leaf = leaf;
		this.expanded = expanded;
		this.gcId = gcId;
		this.parentId = parentId;
		this.children = children;
		this.iconCls = iconCls;
	}

	public String getText() {
		return text;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public boolean isExpanded() {
		return expanded;
	}

	public Integer getGcId() {
		return gcId;
	}

	public Integer getParentId() {
		return parentId;
	}

	public List<GoodsCategoryTree> getChildren() {
		return children;
	}

	public String getIconCls() {
		return iconCls;
	}
}
