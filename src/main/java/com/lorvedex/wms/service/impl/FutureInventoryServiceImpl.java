/*
 * Serves future inventory pages by passing seven positional string parameters to the stored
 * procedure Proc_FutureInventory through FutureInventoryViewDao. The order is goods, supplier,
 * area, location, nature, begin date, end date, and it must match the procedure's parameter list.
 * The search view supplies the five id criteria, and the two dates come in as separate strings.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.FutureInventory;
import com.lorvedex.wms.bean.view.FutureInventoryView;
import com.lorvedex.wms.dao.FutureInventoryDao;
import com.lorvedex.wms.dao.FutureInventoryViewDao;
import com.lorvedex.wms.service.FutureInventoryService;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service("futureInventoryServiceImpl")
public class FutureInventoryServiceImpl extends BaseServiceImpl<FutureInventory, Integer>
		implements FutureInventoryService {
	@Resource
	private GoodsService goodsService;
	@Resource
	private FutureInventoryViewDao futureInventoryViewDao;
	@Resource
	private FutureInventoryDao futureInventoryDao;

	/**
	 * 描述：获取货物未来库存(PageView)
	 * 
	 * @param pageable            Pageable
	 * @param futureInventoryView FutureInventoryView 前端搜索条件
	 * @param beginDate           string 调用存储过程的最小日期
	 * @param endDate             string 调用存储过程的最大日期
	 * @return Page
	 */
	@Override
	public Page<FutureInventoryView> getFutureInventoryPage(Pageable pageable, FutureInventoryView futureInventoryView,
			String beginDate, String endDate) {
		// 存储过程参数
		List<String> inParams = new ArrayList<String>();
		// Each id criterion adds its text, or null when the value is null, empty or -1. Every
		// position is therefore always filled and later parameters never shift; for example, only
		// area 3 gives [null, null, 3, null, null, begin, end].
		if (futureInventoryView.getGoodsId() != null && !futureInventoryView.getGoodsId().equals("")
				&& !futureInventoryView.getGoodsId().equals("-1")) {
			inParams.add(futureInventoryView.getGoodsId().toString());
		} else {
			inParams.add(null);
		}
		if (futureInventoryView.getSupplierId() != null && !futureInventoryView.getSupplierId().equals("")
				&& !futureInventoryView.getSupplierId().equals("-1")) {
			inParams.add(futureInventoryView.getSupplierId().toString());
		} else {
			inParams.add(null);
		}
		if (futureInventoryView.getAreaId() != null && !futureInventoryView.getAreaId().equals("")
				&& !futureInventoryView.getAreaId().equals("-1")) {
			inParams.add(futureInventoryView.getAreaId().toString());
		} else {
			inParams.add(null);
		}
		if (futureInventoryView.getLocationId() != null && !futureInventoryView.getLocationId().equals("")
				&& !futureInventoryView.getLocationId().equals("-1")) {
			inParams.add(futureInventoryView.getLocationId().toString());
		} else {
			inParams.add(null);
		}
		if (futureInventoryView.getNatureId() != null && !futureInventoryView.getNatureId().equals("")
				&& !futureInventoryView.getNatureId().equals("-1")) {
			inParams.add(futureInventoryView.getNatureId().toString());
		} else {
			inParams.add(null);
		}
		// A missing or empty date is replaced by the same fixed timestamp for either bound, so the
		// procedure always receives both date parameters.
		if (beginDate != null && !"".equals(beginDate)) {
			inParams.add(beginDate);
		} else {
			inParams.add("2000-12-01 01:01:01");
		}
		if (endDate != null && !"".equals(endDate)) {
			inParams.add(endDate);
		} else {
			inParams.add("2000-12-01 01:01:01");
		}
		// The procedure's rows come back paged according to pageable.
		return futureInventoryViewDao.findStoredProcPage(pageable, "Proc_FutureInventory", inParams);
	}
}
