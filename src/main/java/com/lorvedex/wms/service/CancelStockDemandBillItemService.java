/*
 * Service contract for cancel-stock demand bill line items, adding to the base service a lookup of
 * goods views for one bill id.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.CancelStockDemandBillItem;
import com.lorvedex.wms.bean.view.CancelStockDemandBillGoodsView;

import java.util.List;

public interface CancelStockDemandBillItemService extends BaseService<CancelStockDemandBillItem, Integer>{

	List<CancelStockDemandBillGoodsView> searchCancelstockDemandBillItemList(int cancelstockDemandBillId);
	
}
