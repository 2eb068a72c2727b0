package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.CancelStockDemandBill;
import com.lorvedex.wms.bean.view.CancelStockDemandBillView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.List;

/**
 * Service for cancel-stock demand bills, keyed by an Integer id through BaseService.
 */
public interface CancelStockDemandBillService extends BaseService<CancelStockDemandBill, Integer>{

	/**
	 * Returns a bill number built from the given date, so two calls with the same date may give
	 * different results only through what the implementation adds.
	 */
	String generateCancelstockNum(Date date);

	/**
	 * 新增ID
	 * @param cancelstockDemandBill
	 * @param goods
	 * @param totalQuantity
	 * @param totalPrice
	 * @param userId
	 * @param IPAddress
	 * @return
	 */
	int insertCancelstockDemandBill(CancelStockDemandBill cancelstockDemandBill, String goods, 
			Double totalQuantity, Double totalPrice, Integer userId, String IPAddress);

	/**
	 * 编辑ID
	 * @param id
	 * @param cancelstockDemandBill
	 * @param goods
	 * @param totalQuantity
	 * @param totalPrice
	 * @param flag
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateCancelstockDemandBill(int id, CancelStockDemandBill cancelstockDemandBill, String goods, Double totalQuantity,
			Double totalPrice, int flag, Integer userId, String ipAddress);

	/**
	 * 查询
	 * @param pageable
	 * @param cancelStockDemandBillView
	 * @param startDate
	 * @param endDate
	 * @param planStartDate
	 * @param planEndDate
	 * @param flag
	 * @return
	 */
	Page<CancelStockDemandBillView> searchCancelStockDemandBillPage(Pageable pageable,
																  CancelStockDemandBillView cancelStockDemandBillView,
                                                                  Date startDate, Date endDate,Date planStartDate, Date planEndDate,
                                                                  int flag);

	/**
	 * 删除
	 * @param ids
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delCancelstockDemandBill(List<Integer> ids, Integer userId, String ipAddress);

	/**
	 * excel导入出库商品
	 * @param datas
	 * @return
	 */
	AjaxMessage importCancelStockDemandBillItemGoods(String[][] datas);
	
}
