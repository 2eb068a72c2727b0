/*
 * Pairs a nullable Double quantity with an order number; the one-argument constructor leaves
 * orderNo null and the no-argument one leaves both null, with no check on either value.
 */
package com.lorvedex.wms.pojo;

/**
 * 在库数量以及相应的单据号
 */
public class StockNumber {
    private Double quantity; // 在库数量
    private String orderNo; // 单据号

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

    public StockNumber() {
    }

    public StockNumber(Double quantity, String orderNo) {
        this.quantity = quantity;
        this.orderNo = orderNo;
    }

    public StockNumber(Double quantity) {
        this.quantity = quantity;
    }
}
