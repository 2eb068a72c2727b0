/*
 * Reads in-stock bill items through two DAOs. The goods view rows of one bill are fetched by its
 * id with a named parameter, and items are listed with an optional status filter in which -1 means
 * all statuses. setBaseDao passes the item DAO to the base service for the inherited operations.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.InstockBillItem;
import com.lorvedex.wms.bean.view.InstockBillGoodsView;
import com.lorvedex.wms.dao.InstockBillGoodsViewDao;
import com.lorvedex.wms.dao.InstockBillItemDao;
import com.lorvedex.wms.service.InstockBillItemService;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("instockBillItemServiceImpl")
public class InstockBillItemServiceImpl extends BaseServiceImpl<InstockBillItem, Integer>
		implements InstockBillItemService {

	@Resource
	private InstockBillItemDao instockBillItemDao;
	@Resource
	private InstockBillGoodsViewDao instockBillGoodsViewDao;

	@Resource(name = "instockBillItemDaoImpl")
	public void setBaseDao(InstockBillItemDao instockBillItemDao) {
		super.setBaseDao(instockBillItemDao);
	}

	/**
	 * Binds the bill id to the named parameter :instockBillId and returns only the view rows for
	 * that one bill.
	 */
	@Override
	public List<InstockBillGoodsView> searchInstockBillItemList(int instockBillId) {
		String jpql = "From InstockBillGoodsView i where i.instockBillId=:instockBillId";
		Map map = new HashMap();
		map.put("instockBillId", Integer.valueOf(instockBillId));
		return this.instockBillGoodsViewDao.findList(jpql, map);
	}

	/**
	 * Same rule as the category status list: -1 means no filter, and any other value becomes
	 * "status,eq,<status>". The status must not be null.
	 */
	@Override
	public List<InstockBillItem> getLocationList(Integer status) {
		List<QueryFilter> filters = null;
		if (-1 != status.intValue())
			filters = QueryFilterOrder.getFilters(new StringBuilder("status,eq,")
					.append(status).toString());
		else
			filters = QueryFilterOrder.getFilters(null);
		return this.instockBillItemDao.findList(null, null, filters, null);
	}
}
