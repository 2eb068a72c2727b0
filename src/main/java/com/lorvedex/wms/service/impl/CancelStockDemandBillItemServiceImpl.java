/*
 * Serves cancel-stock demand bill items. Base CRUD is delegated to the inherited service through
 * an injected item DAO. The goods view of one bill's items is read through a separate view DAO
 * with a parameterised JPQL query.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.CancelStockDemandBillItem;
import com.lorvedex.wms.bean.view.CancelStockDemandBillGoodsView;
import com.lorvedex.wms.dao.CancelStockDemandBillItemDao;
import com.lorvedex.wms.dao.CancelStockDemandBillItemGoodsViewDao;
import com.lorvedex.wms.service.CancelStockDemandBillItemService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("cancelStockDemandBillItemServiceImpl")
public class CancelStockDemandBillItemServiceImpl extends BaseServiceImpl<CancelStockDemandBillItem,Integer> implements CancelStockDemandBillItemService{

	@Resource
	private CancelStockDemandBillItemDao cancelStockDemandBillItemDao;
	@Resource
	private CancelStockDemandBillItemGoodsViewDao cancelStockDemandBillItemGoodsViewDao;

	/**
	 * Hands the DAO bean named cancelStockDemandBillItemDaoImpl to the base class, so the
	 * inherited generic operations run against it.
	 */
	@Resource(name="cancelStockDemandBillItemDaoImpl")
	public void setBaseDao(CancelStockDemandBillItemDao cancelStockDemandBillItemDao) {
		super.setBaseDao(cancelStockDemandBillItemDao);
	}

	@Override
	public List<CancelStockDemandBillGoodsView> searchCancelstockDemandBillItemList(int cancelstockDemandBillId) {
		// The constructor expression builds each CancelStockDemandBillGoodsView from seven
		// selected columns, in this order. The bill ID is bound as the named parameter from the
		// map below rather than concatenated.
		String jpql="select new CancelStockDemandBillGoodsView(c.goodsId,c.goodsCode,c.goodsName,c.productBatch,c.planCancelQuantity,c.price,c.status) From CancelStockDemandBillGoodsView c where c.cancelstockDemandBillId=:cancelstockDemandBillId";
		Map<String, Object> map=new HashMap<>();
		map.put("cancelstockDemandBillId", cancelstockDemandBillId);
		return cancelStockDemandBillItemGoodsViewDao.findList(jpql, map);
	}
}
