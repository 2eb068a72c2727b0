/*
 * Lists the goods lines of one outstock bill together with the stock held for each line, on top of
 * base operations wired to the outstockBillItemDaoImpl bean. One query groups and sums the bill's
 * view rows. Each resulting row then gets its own query against Stock, and the summed quantity
 * from that query is written into the row's stockQuantity, so the work grows with the number of
 * grouped lines.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.OutstockBillItem;
import com.lorvedex.wms.bean.view.OutstockBillGoodsView;
import com.lorvedex.wms.dao.OutstockBillGoodsViewDao;
import com.lorvedex.wms.dao.OutstockBillItemDao;
import com.lorvedex.wms.dao.StockDao;
import com.lorvedex.wms.pojo.StockNumber;
import com.lorvedex.wms.service.OutstockBillItemService;
import com.lorvedex.wms.service.StockService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 出库单货物关系服务接口实现
 * 
 */
@Service("outstockBillItemServiceImpl")
public class OutstockBillItemServiceImpl extends BaseServiceImpl<OutstockBillItem, Integer> implements OutstockBillItemService {

	@Resource
	private OutstockBillItemDao outstockBillItemDao;

	@Resource
	private StockDao stockDao;

	@Resource
	private OutstockBillGoodsViewDao outstockBillGoodsViewDao;

	@Resource
	private StockService stockService;

	@Resource(name = "outstockBillItemDaoImpl")
	public void setBaseDao(OutstockBillItemDao outstockBillItemDao) {
		super.setBaseDao(outstockBillItemDao);
	}

	/**
	 * 根据outstockBillId获取出库单详情列表
	 * 
	 * @param outstockBillId
	 * @return
	 */
	@Override
	public List<OutstockBillGoodsView> searchOutstockBillItemList(int outstockBillId) {
		// Lines that share a planned location, goods, supplier and instock time collapse into one
		// row with actualArrivalQuantity summed; the constructor expression needs a matching
		// OutstockBillGoodsView constructor.
		String jpql = "SELECT new OutstockBillGoodsView(goodsId as goodsId,goodsCode as goodsCode,goodsName as goodsName,productBatch as productBatch ,SUM(actualArrivalQuantity) as actualArrivalQuantity,planLocationNo as planLocationNo,planOutstockLocation as planOutstockLocation,outstockTactics as outstockTactics,instockTime as instockTime,price as price,supplierId as supplierId,supplierName as supplierName,status as status,planAreaName as planAreaName) From OutstockBillGoodsView o where o.outstockBillId=:outstockBillId GROUP BY o.planOutstockLocation,o.goodsId,o.supplierId,o.instockTime ORDER BY o.outstockBillItemId asc";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("outstockBillId", outstockBillId);
		try {
			outstockBillGoodsViewDao.findList(jpql, map);
		} catch (Exception e) {
			e.printStackTrace();
		}
		List<OutstockBillGoodsView> list = outstockBillGoodsViewDao.findList(jpql, map);

		for (int i = 0; i < list.size(); i++) {
			OutstockBillGoodsView outstockBillGoodsViewItem = list.get(i);
			Map<String, Object> stockMap = new HashMap<String, Object>();
			stockMap.put("goodsId", outstockBillGoodsViewItem.getGoodsId());
			stockMap.put("supplierId", outstockBillGoodsViewItem.getSupplierId());
			// The planned outstock location is the location matched against Stock, so the figure
			// is per goods, supplier and that location.
			stockMap.put("locationId", outstockBillGoodsViewItem.getPlanOutstockLocation());
			jpql = "select new com.lorvedex.wms.pojo.StockNumber(sum(s.quantity),s.orderNo) from Stock s where s.goodsId=:goodsId and s.supplierId =:supplierId and s.locationId =:locationId ";
			StockNumber sn = (StockNumber) stockDao.findObject(jpql, stockMap);
			// SUM over no matching stock rows yields null, which is stored as 0.0; otherwise the
			// sum is stored, e.g. stock rows of 10 and 4 give 14.0.
			if (sn.getQuantity() == null) {
				outstockBillGoodsViewItem.setStockQuantity(0.0);
			} else {
				outstockBillGoodsViewItem.setStockQuantity(sn.getQuantity());
			}
			list.set(i, outstockBillGoodsViewItem);
		}
		return list;
	}
}
