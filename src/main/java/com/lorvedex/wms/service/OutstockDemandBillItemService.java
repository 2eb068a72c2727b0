/*
 * Service for outstock demand bill items offering two lookups by demand bill id, one for notified
 * goods and one for outstock goods. Both return OutstockDemandBillGoodsView lists.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.OutstockDemandBillItem;
import com.lorvedex.wms.bean.view.OutstockDemandBillGoodsView;

import java.util.List;

public interface OutstockDemandBillItemService extends BaseService<OutstockDemandBillItem, Integer>{
	
	/**
	 * 查询通知商品
	 * @param demandId
	 * @return
	 */
	List<OutstockDemandBillGoodsView> searchOutstockDemandBillItemList(int demandId);

	/**
	 * 查询出库商品
	 * @param demandId
	 * @return
	 */
	List<OutstockDemandBillGoodsView> searchOutstockDemandGoodsBillItemList(int demandId);
	

}
