package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.InstockDemandBill;
import com.lorvedex.wms.bean.view.InstockDemandView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.List;

/**
 * Service for instock demand bills, keyed by an Integer id through BaseService.
 */
public interface InstockDemandBillService extends BaseService<InstockDemandBill, Integer>{

	/**
	 * 分页查询入库通知单
	 * @param pageable
	 * @param instockDemandBillView 
	 * @param startDate
	 * @param endDate
	 * @param planStartDate
	 * @param planEndDate 
	 * @param flag
	 * @return
	 */
	Page<InstockDemandView> getInstockDemandBillPage(Pageable pageable, InstockDemandView instockDemandBillView,
			Date startDate, Date endDate, Date planStartDate, Date planEndDate, int flag);

	/**
	 * 删除入库通知单
	 * @param ids
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delInstockDemandBill(List<Integer> ids, Integer userId, String ipAddress);

	/**
	 * 新增入库通知单
	 * @param instockDemandBill
	 * @param goodsList
	 * @param totalQuantity
	 * @param totalPrice
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertInstockDemandBill(InstockDemandBill instockDemandBill, String goodsList, Double totalQuantity,
			Double totalPrice, Integer userId, String ipAddress);

	/**
	 * 编辑入库通知单
	 * @param id
	 * @param instockDemandBill
	 * @param goodsList
	 * @param totalQuantity
	 * @param totalPrice
	 * @param flag
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateInstockDemandBill(int id, InstockDemandBill instockDemandBill, String goodsList, double totalQuantity,
			double totalPrice, int flag, Integer userId, String ipAddress);

	/**
	 * 生产入库单号
	 * @param date
	 * @return
	 */
	String generateInstockDemandBillNum(Date date);

	/**
	 * 查询客户列表
	 * @param status
	 * @return 
	 */
	List<InstockDemandBill> getSupplierList(Integer status);

}
