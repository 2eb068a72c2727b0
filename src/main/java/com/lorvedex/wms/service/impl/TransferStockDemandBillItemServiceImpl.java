/*
 * Spring service for transfer stock demand bill items. The setter hands the item DAO to the base
 * class, which supplies the inherited CRUD operations. One extra query reads the goods view rows
 * for a single bill and projects chosen columns into view objects.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.TransferStockDemandBillItem;
import com.lorvedex.wms.bean.view.TransferDemandBillItemGoodsView;
import com.lorvedex.wms.dao.TransferDemandBillItemGoodsViewDao;
import com.lorvedex.wms.dao.TransferStockDemandBillItemDao;
import com.lorvedex.wms.service.TransferStockDemandBillItemService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("transferStockDemandBillItemServiceImpl")
public class TransferStockDemandBillItemServiceImpl extends BaseServiceImpl<TransferStockDemandBillItem, Integer> implements
		TransferStockDemandBillItemService {
	@Resource
	private TransferStockDemandBillItemDao transferStockDemandBillItemDao;
	@Resource
	private TransferDemandBillItemGoodsViewDao transferDemandBillItemGoodsViewDao;

	/**
	 * Injected by bean name so that the base class works on this entity's DAO; the generic methods
	 * of BaseServiceImpl rely on it.
	 */
	@Resource(name = "transferStockDemandBillItemDaoImpl")
	public void setBaseDao(TransferStockDemandBillItemDao transferStockDemandBillItemDao) {
		super.setBaseDao(transferStockDemandBillItemDao);
	}

	@Override
	public List<TransferDemandBillItemGoodsView> searchTransferstockDemandBillItemList(int transferstockDemandBillId) {
		// The constructor expression needs a TransferDemandBillItemGoodsView constructor with
		// these nine arguments in this order. The named parameter is bound from the map below, so
		// its key must match ":transferstockDemandBillId" exactly.
		String jpql = "select new TransferDemandBillItemGoodsView(t.goodsId,t.goodsName,t.goodsCode,t.productBatch,t.planTransferQuantity,t.price,t.supplierId,t.supplierName,t.status) From "
				+ "TransferDemandBillItemGoodsView t where t.transferstockDemandBillId=:transferstockDemandBillId";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("transferstockDemandBillId", transferstockDemandBillId);
		return transferDemandBillItemGoodsViewDao.findList(jpql, map);
	}
}
