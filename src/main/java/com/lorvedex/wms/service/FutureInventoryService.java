/*
 * Service for future inventory records. Its only addition to the base service is a paged query of
 * FutureInventoryView rows, filtered by a view object and a string date range.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.FutureInventory;
import com.lorvedex.wms.bean.view.FutureInventoryView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

public interface FutureInventoryService extends BaseService<FutureInventory, Integer> {

	/**
	 * 分页查询未来库存
	 * @param pageable
	 * @param futureInventoryView
	 * @param startDate
	 * @param endDate
	 * @return
	 */
	Page<FutureInventoryView> getFutureInventoryPage(Pageable pageable, FutureInventoryView futureInventoryView, String startDate, String endDate);

}
