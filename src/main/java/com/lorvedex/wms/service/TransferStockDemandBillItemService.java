package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.TransferStockDemandBillItem;
import com.lorvedex.wms.bean.view.TransferDemandBillItemGoodsView;

import java.util.List;

/**
 * Service for transfer-stock demand bill items, keyed by an Integer id through BaseService.
 */
public interface TransferStockDemandBillItemService extends BaseService<TransferStockDemandBillItem, Integer>{
	
	/**
	 * Takes a primitive int bill id, so callers cannot pass null.
	 */
	List<TransferDemandBillItemGoodsView> searchTransferstockDemandBillItemList(int transferstockDemandBillId);
}
