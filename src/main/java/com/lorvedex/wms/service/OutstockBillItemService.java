/*
 * Service for outstock bill line items that adds one lookup returning the goods views of a single
 * bill, keyed by a primitive int id.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.OutstockBillItem;
import com.lorvedex.wms.bean.view.OutstockBillGoodsView;

import java.util.List;

public interface OutstockBillItemService extends BaseService<OutstockBillItem, Integer> {
	
	/**
	 * 查询商品
	 * @param outstockBillId
	 * @return
	 */
	List<OutstockBillGoodsView> searchOutstockBillItemList(int outstockBillId);
	
}
