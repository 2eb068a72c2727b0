/*
 * Holds one node of a stock tree, carrying supplier, goods, location, area, quantity, in-stock
 * time, order number and batch, plus an icon class, leaf and expanded flags and an optional list
 * of child StockTree nodes. Values are stored exactly as passed with no validation, and the Date
 * and list arguments are kept by reference rather than copied. No method builds or walks the tree;
 * callers assemble parents and children themselves.
 */
package com.lorvedex.wms.pojo;

import java.util.Date;
import java.util.List;

/**
 * 库存树结构实体类
 *
 */
public class StockTree {
    private String supplierName;

    private String goodsCode;

    private String goodsName;

    private String locationNo;

    private String areaName;

    /**
     * Boxed Double, so it may be null; nothing here checks its sign or range.
     */
    private Double quantity;

    /**
     * Constructors keep the caller's Date object, and Date is mutable, so changing it afterwards
     * changes this node's time too.
     */
    private Date instockTime;

    private String orderNo;

    private String productBatch;

    private String iconCls;

    /**
     * leaf and expanded are primitive, so the no-argument constructor leaves both false.
     */
    private boolean leaf;

    private boolean expanded;

    /**
     * 该仓位上的所有物料
     */
    private List<StockTree> children;

    /**
     * Leaves every reference field null, including children.
     */
    public StockTree() {
    }

    /**
     * Parameter order differs from field order, since areaName follows quantity and orderNo, and
     * several String parameters sit side by side, so a swapped argument compiles without error.
     * children stays null here.
     */
    public StockTree(String supplierName, String goodsCode, String goodsName, String locationNo, Double quantity, String orderNo, String areaName, Date instockTime, String productBatch, String iconCls, boolean leaf, boolean expanded) {
        this.supplierName = supplierName;
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.locationNo = locationNo;
        this.quantity = quantity;
        this.orderNo = orderNo;
        this.areaName = areaName;
        this.instockTime = instockTime;
        this.productBatch = productBatch;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
    }

    /**
     * Same as the twelve-argument form but also keeps the children list by reference, so later
     * changes to the caller's list appear under this node.
     */
    public StockTree(String supplierName, String goodsCode, String goodsName, String locationNo, Double quantity, String orderNo, String areaName, Date instockTime, String productBatch, String iconCls, boolean leaf, boolean expanded, List<StockTree> children) {
        this.supplierName = supplierName;
        this.goodsCode = goodsCode;
        this.goodsName = goodsName;
        this.locationNo = locationNo;
        this.quantity = quantity;
        this.orderNo = orderNo;
        this.areaName = areaName;
        this.instockTime = instockTime;
        this.productBatch = productBatch;
        this.iconCls = iconCls;
        this.leaf = leaf;
        this.expanded = expanded;
        this.children = children;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public Date getInstockTime() {
        return instockTime;
    }

    public void setInstockTime(Date instockTime) {
        this.instockTime = instockTime;
    }

    public String getLocationNo() {
        return locationNo;
    }

    public void setLocationNo(String locationNo) {
        this.locationNo = locationNo;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getProductBatch() {
        return productBatch;
    }

    public void setProductBatch(String productBatch) {
        this.productBatch = productBatch;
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

    /**
     * Returns null, not an empty list, for nodes built without children.
     */
    public List<StockTree> getChildren() {
        return children;
    }

    public void setChildren(List<StockTree> children) {
        this.children = children;
    }
}
