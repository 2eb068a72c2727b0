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
	 * Every stock view query takes a nullable total type alongside the filter.
	 */
	Page<StockView> getStockViewPage(Pageable pageable, StockView stockView, Integer totalType);

	/**
	 * Takes a Pageable but returns a flat list of tree nodes, not a Page.
	 */
	List<StockTree> getStockViewTreeList(Pageable pageable, StockView stockView, Integer totalType);

	List<StockView> getStockViewList(StockView stockView, Integer totalType);

	List<StockView> getSupplierList(Integer goodsId, String productBatch);

	/**
	 * Returns nothing, so the caller gets no count or status back.
	 */
	void saveTransfer(Stock stock);

	List<StockView> getProductBatch(Integer goodsId, Integer supplierId);

	/**
	 * The trailing flag is a primitive int and must be supplied, while supplierId is nullable.
	 */
	List<StockView> getLocationNo(Integer goodsId, String productBatch, Integer supplierId, int flag);

	List<StockView> getGoodsStoreList(Integer goodsId, String productBatch, Integer supplierId, int flag);

	/**
	 * Returns a single view for the goods, batch, supplier, location and instock time.
	 */
	StockView getGoodsStoreInfo(Integer goodsId, String productBatch, Integer supplierId, Integer locationId, Date instockTime);

	/**
	 * Returns the first view for a goods code, or null.
	 */
	StockView getStock(String goodsCode);

	/**
	 * goodsId and supplierId must be given (-1 for any); areaId and locationId may also be null.
	 */
	List<StockView> getInitCombobxItems(Integer goodsId, Integer supplierId,
			Integer areaId, Integer locationId);

	List<StockView> getGoodsId(Integer supplierId);

	List<StockView> getStockGoods(Integer areaId, Integer locationId);

	List<StockView> getGoodsList(Integer goodsId, String productBatch, Integer supplierId, Integer locationId);

	List<StockView> getStockList(String today);
	
}
