package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.OperFlow;
import com.lorvedex.wms.bean.view.OperFlowView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for operation flow records, keyed by an Integer id through BaseService.
 */
public interface OperFlowService extends BaseService<OperFlow, Integer>{

	/**
	 * Paged and unpaged forms both take String date bounds.
	 */
	Page<OperFlowView> getOperFlowPage(Pageable pageable, OperFlowView operFlowView, String startDate,
			String endDate);

	List<OperFlowView> getOperFlowViewList(OperFlowView operFlowView, String startDate, String endDate);

	/**
	 * Goods, supplier and location ids are primitive ints, so every filter must be given.
	 */
	List<OperFlowView> getOperFlowList(int goodsId, int supplierId, int locationId, String startDate,
			String endDate);

	void insertOperFlow(OperFlow operFlow);

	/**
	 * Looks up by a day string (yyyy-MM-dd) and a primitive int operation type.
	 */
	List<OperFlowView> getOperFlowInList(String today, int way);

}
