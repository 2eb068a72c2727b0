/*
 * Lists the goods view rows of an outstock demand bill. The first method chooses its query by the
 * bill's status: status 0 projects a subset of columns over all rows, while other statuses return
 * full rows with a non-zero planned quantity. After `OutstockBillServiceImpl` splits an item, only
 * its first row has such a quantity. The second method applies the same non-zero filter and groups
 * the rows.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.OutstockDemandBillItem;
import com.lorvedex.wms.bean.view.OutstockDemandBillGoodsView;
import com.lorvedex.wms.dao.OutstockDemandBillDao;
import com.lorvedex.wms.dao.OutstockDemandBillGoodsViewDao;
import com.lorvedex.wms.dao.OutstockDemandBillItemDao;
import com.lorvedex.wms.service.OutstockDemandBillItemService;
import com.lorvedex.wms.util.LogInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("outstockDemandBillItemServiceImpl")
public class OutstockDemandBillItemServiceImpl extends BaseServiceImpl<OutstockDemandBillItem, Integer>
		implements OutstockDemandBillItemService {
	
	@Resource 
    private OutstockDemandBillItemDao outstockDemandBillItemDao;
	@Resource
	private OutstockDemandBillDao outstockDemandBillDao;
	@Resource 
    private OutstockDemandBillGoodsViewDao outstockDemandBillGoodsViewDao;

	/**
	 * Gives the base class the named item DAO so inherited CRUD works on OutstockDemandBillItem.
	 */
	@Resource(name = "outstockDemandBillItemDaoImpl")
	public void setBaseDao(OutstockDemandBillItemDao outstockDemandBillItemDao) {
		super.setBaseDao(outstockDemandBillItemDao);
	}
	/**
	 * 根据出库需求单id获取相应的货物列表
	 */
	@Override
	public List<OutstockDemandBillGoodsView> searchOutstockDemandBillItemList(int outstockDemandBillId) {
		OutstockDemandBill oldOutstockDemandBill = this.outstockDemandBillDao.find(outstockDemandBillId);
		// Status 0 is the state before `updateOutstockBill` sets the bill to 1.
		if(oldOutstockDemandBill.getStatus()==0){//未分配状态
			String jpql = "select new OutstockDemandBillGoodsView" +
                "(o.goodsId,o.supplierId,o.goodsCode,o.goodsName,o.productBatch,o.planArrivalQuantity,o.price,o.supplierName) "+
                "From OutstockDemandBillGoodsView o where o.outstockDemandBillId=:outstockDemandBillId";
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("outstockDemandBillId", outstockDemandBillId);
			try{
	            this.outstockDemandBillGoodsViewDao.findList(jpql, map);
	        }catch (Exception e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
				e.printStackTrace();
			}
			return this.outstockDemandBillGoodsViewDao.findList(jpql, map);
		}else{//已分配状态
			// Dropping zero-quantity rows hides the extra location rows created by splitting,
			// leaving one row per requested item.
			String jpql = "From OutstockDemandBillGoodsView o where o.outstockDemandBillId=:outstockDemandBillId "
					+ "and o.planArrivalQuantity<>0.0";
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("outstockDemandBillId", outstockDemandBillId);
			return this.outstockDemandBillGoodsViewDao.findList(jpql, map);
		}
	}
	/*
	 * 跟商品分组合并显示
	 */
	@Override
	public List<OutstockDemandBillGoodsView> searchOutstockDemandGoodsBillItemList(int outstockDemandBillId) {
		// Rows with the same goods, supplier, price and planned quantity are grouped together for
		// display.
		String jpql = "From OutstockDemandBillGoodsView o where o.outstockDemandBillId=:outstockDemandBillId "
				+ "and o.planArrivalQuantity<>0.0 GROUP BY o.goodsId,o.supplierId,o.price,o.planArrivalQuantity";
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("outstockDemandBillId", outstockDemandBillId);
		try{
	            this.outstockDemandBillGoodsViewDao.findList(jpql, map);
	        }catch (Exception e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
				e.printStackTrace();
			}
		return this.outstockDemandBillGoodsViewDao.findList(jpql, map);
	}
}
