package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.InstockBill;
import com.lorvedex.wms.bean.view.InstockBillView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;

/**
 * Service for instock bills, keyed by an Integer id through BaseService.
 */
public interface InstockBillService extends BaseService<InstockBill, Integer> {

	/**
	 * 分页查询入库通知单
	 * @param pageable
	 * @param instockBillView
	 * @param startDate
	 * @param endDate
	 * @param planStartDate
	 * @param planEndDate
	 * @param flag
	 * @return
	 */
	Page<InstockBillView> getInstockBillPage(Pageable pageable, InstockBillView instockBillView, Date startDate,
			Date endDate, Date planStartDate, Date planEndDate, int flag);

	/**
	 * 编辑商品
	 * @param id
	 * @param instockBill
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateInstockBill(int id, InstockBill instockBill, Integer userId, String ipAddress);

	/**
	 * 上架
	 * @param id
	 * @param goods
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateInstockGroundingBill(int id, String goods, Integer userId, String ipAddress);

	/**
	 * 入库状态
	 * @param instockBillId
	 * @return
	 */
	int instockStatus(int instockBillId);

}
