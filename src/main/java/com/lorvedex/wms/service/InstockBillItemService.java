/*
 * Service for instock bill line items. It adds a goods-view lookup for one bill, keyed by a
 * primitive id, and a list of items filtered by a nullable status.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.InstockBillItem;
import com.lorvedex.wms.bean.view.InstockBillGoodsView;

import java.util.List;

public interface InstockBillItemService extends BaseService<InstockBillItem, Integer> {
	
	/**
	 * 查询商品
	 * @param instockBillId
	 * @return
	 */
	List<InstockBillGoodsView> searchInstockBillItemList(int instockBillId);
	
	/**
	 * 查询库位商品
	 * @param status
	 * @return
	 */
	List<InstockBillItem> getLocationList(Integer status);

}
