package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Stock;
import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.pojo.StockTree;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.List;

/**
 * Service for stock, keyed by an Integer id through BaseService.
 */
public interface StockService extends BaseService<Stock, Integer> {

	/**
	 * Every stock view query takes a nullable account id alongside the filter.
	 */
	Page<StockView> getStockViewPage(Pageable pageable, StockView stockView, Integer accountId);

	/**
	 * Takes a Pageable but returns a flat list of tree nodes, not a Page.
	 */
	List<StockTree> getStockViewTreeList(Pageable pageable, StockView stock, Integer accountId);

	List<StockView> getStockViewList(StockView stockView1, Integer accountId);

	List<StockView> getSupplierList(Integer companyId, String goodsCode);

	/**
	 * Returns nothing, so the caller gets no count or status back.
	 */
	void saveTransfer(Stock stock);

	List<StockView> getProductBatch(Integer goodsId, Integer supplierId);

	/**
	 * The trailing dictStatus is a primitive int and must be supplied, while status is nullable.
	 */
	List<StockView> getLocationNo(Integer goodsId, String batchNo, Integer status, int dictStatus);

	List<StockView> getGoodsStoreList(Integer type, String value, Integer id, int dictStatus);

	/**
	 * Returns a single view for the type, value and id, a unit id and a date.
	 */
	StockView getGoodsStoreInfo(Integer type, String value, Integer id, Integer lunitId, Date date);

	/**
	 * Returns one view for a barcode, while getStockList returns all matches for the same kind of
	 * key.
	 */
	StockView getStock(String barCode);

	/**
	 * All three business keys and the account id are nullable Integers.
	 */
	List<StockView> getInitCombobxItems(Integer businessWareHouseId, Integer businessLocationNo,
			Integer businessProductBatchNo, Integer accountId);

	List<StockView> getGoodsId(Integer companyId);

	List<StockView> getStockGoods(Integer goodsId, Integer companyId);

	List<StockView> getGoodsList(Integer goodsId, String batchNo, Integer warehouseId, Integer status);

	List<StockView> getStockList(String barCode);
	
}
