/*
 * Holds one node of a recursive menu tree, with each node carrying text, icon and style classes,
 * leaf and expanded flags, the strings menuNo, ctlName, viewAlias, viewType and params, optional
 * function codes and a list of child nodes of the same type. The overloaded constructors fill
 * different subsets of fields and leave the rest at Java defaults, so the constructor that built a
 * node decides which getters return null or false. No method walks or validates the tree, and list
 * arguments are stored as given, not copied.
 */
package com.lorvedex.wms.pojo;

import java.util.List;

/**
 * 树结构实体类
 *
 */
public class MenuTree {
    private String text;
    /**
     * No constructor sets cls; it stays null unless setCls is called.
     */
    private String cls;
    private String iconCls;
    /**
     * Primitive, so constructors without a leaf argument leave it false; a node built with the
     * three- or four-argument constructor is never a leaf.
     */
    private boolean leaf;
    private boolean expanded;
    private String menuNo;
    private String ctlName;
    private String viewAlias;
    private String viewType;
    private String params;
    private String displayName;
    /**
     * Only the last constructor and setFunctionCodes assign this list; every other path leaves it
     * null.
     */
    private List<String> functionCodes;
    /**
     * Null rather than empty when a constructor without a children argument is used, such as the
     * one taking menuNo and checked, so callers must null-check before iterating.
     */
    private List<MenuTree> children;
    /**
     * Boxed with an explicit null default, giving three states: null for unset, true and false;
     * only constructors with a Boolean checked argument and setChecked change it.
     */
    private Boolean checked = null;

    public MenuTree() {}

    /**
     * Leaves leaf false, and children and checked null.
     */
    public MenuTree(String text, String iconCls, boolean expanded) {
        this.text = text;
        this.iconCls = iconCls;
        this.expanded = expanded;
    }

    /**
     * Keeps the caller's children list by reference, so later additions to that list show up under
     * this node.
     */
    public MenuTree(String text, String iconCls, boolean expanded, List<MenuTree> children) {
        this.text = text;
        this.iconCls = iconCls;
        this.expanded = expanded;
        this.children = children;
    }

    public MenuTree(String text, String iconCls, boolean leaf, boolean expanded, List<MenuTree> children) {
        this.text = text;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.children = children;
    }

    public MenuTree(String text, String iconCls, boolean leaf, boolean expanded, List<MenuTree> children, Boolean checked) {
        this.text = text;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.children = children;
        this.checked = checked;
    }

    /**
     * A bare null as the last argument is ambiguous between this List overload and the Boolean
     * checked overload below, and will not compile without a cast.
     */
    public MenuTree(String text, String iconCls, boolean leaf, boolean expanded, String menuNo, List<MenuTree> children) {
        this.text = text;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.menuNo = menuNo;
        this.children = children;
    }

    /**
     * Sets every field except cls, checked and functionCodes.
     */
    public MenuTree(String text, String displayName, String iconCls, boolean leaf, boolean expanded, String menuNo, String ctlName, String viewAlias, String viewType, String params, List<MenuTree> children) {
        this.text = text;
        this.displayName = displayName;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.menuNo = menuNo;
        this.ctlName = ctlName;
        this.viewAlias = viewAlias;
        this.viewType = viewType;
        this.params = params;
        this.children = children;
    }

    public MenuTree(String text, String iconCls, boolean leaf, boolean expanded, String menuNo, Boolean checked) {
        this.text = text;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.menuNo = menuNo;
        this.checked = checked;
    }

    /**
     * A bare null as the final argument is ambiguous between this Boolean overload and the
     * List<String> overload below, so callers must cast it.
     */
    public MenuTree(String text, String displayName, String iconCls, boolean leaf, boolean expanded, String menuNo, String ctlName, String viewAlias, String viewType, String params, List<MenuTree> children, Boolean checked) {
        this.text = text;
        this.displayName = displayName;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.menuNo = menuNo;
        this.ctlName = ctlName;
        this.viewAlias = viewAlias;
        this.viewType = viewType;
        this.params = params;
        this.children = children;
        this.checked = checked;
    }

    /**
     * The only constructor that sets functionCodes; it leaves checked null.
     */
    public MenuTree(String text, String displayName, String iconCls, boolean leaf, boolean expanded, String menuNo, String ctlName, String viewAlias, String viewType, String params, List<MenuTree> children, List<String> functionCodes) {
        this.text = text;
        this.displayName = displayName;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.menuNo = menuNo;
        this.ctlName = ctlName;
        this.viewAlias = viewAlias;
        this.viewType = viewType;
        this.params = params;
        this.children = children;
        this.functionCodes = functionCodes;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getCls() {
        return cls;
    }

    public void setCls(String cls) {
        this.cls = cls;
    }

    public String getIconCls() {
        return iconCls;
    }

    public void setIconCls(String iconCls) {
        this.iconCls = iconCls;
    }

    public boolean isLeaf() {
        return leaf;
    }

    public void setLeaf(boolean leaf) {
        this.leaf = leaf;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public String getMenuNo() {
        return menuNo;
    }

    public void setMenuNo(String menuNo) {
        this.menuNo = menuNo;
    }

    public String getCtlName() {
        return ctlName;
    }

    public void setCtlName(String ctlName) {
        this.ctlName = ctlName;
    }

    public String getViewAlias() {
        return viewAlias;
    }

    public void setViewAlias(String viewAlias) {
        this.viewAlias = viewAlias;
    }

    public String getViewType() {
        return viewType;
    }

    public void setViewType(String viewType) {
        this.viewType = viewType;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    public List<MenuTree> getChildren() {
        return children;
    }

    public void setChildren(List<MenuTree> children) {
        this.children = children;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public List<String> getFunctionCodes() {
        return functionCodes;
    }

    public void setFunctionCodes(List<String> functionCodes) {
        this.functionCodes = functionCodes;
    }

    /**
     * Returns null, not false, when no check state was given; unboxing that into a boolean throws
     * NullPointerException.
     */
    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }
}
