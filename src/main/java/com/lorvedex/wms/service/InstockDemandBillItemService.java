/*
 * Service for instock demand bill items. It lists goods views for one demand bill and lists items
 * by a nullable status. It also imports item goods from a two-dimensional string grid and returns
 * the outcome as an AjaxMessage.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.InstockDemandBillItem;
import com.lorvedex.wms.bean.view.InstockDemandBillItemGoodsView;
import com.lorvedex.wms.util.AjaxMessage;

import java.util.List;

public interface InstockDemandBillItemService extends BaseService<InstockDemandBillItem, Integer>{

	/**
	 * 查询通知商品
	 * @param demandId
	 * @return
	 */
	List<InstockDemandBillItemGoodsView> searchInstockDemandBillItemList(int demandId);

	/**
	 * excel导入入库商品
	 * @param datas
	 * @return
	 */
	AjaxMessage importInstockDemandBillItemGoods(String[][] datas);

	/**
	 * 查询商品信息
	 * @param status
	 * @return
	 */
	List<InstockDemandBillItem> getGoodsList(Integer status);
	
}
