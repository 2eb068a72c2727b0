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
	 * @param remark
	 * @param length
	 * @param width
	 * @param userId
	 * @param IPAddress
	 * @return
	 */
	int insertCancelstockDemandBill(CancelStockDemandBill cancelstockDemandBill, String remark, 
			Double length, Double width, Integer userId, String IPAddress);

	/**
	 * 编辑ID
	 * @param id
	 * @param cancelstockDemandBill
	 * @param remark
	 * @param double1
	 * @param double2
	 * @param status
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateCancelstockDemandBill(int id, CancelStockDemandBill cancelstockDemandBill, String remark, Double double1,
			Double double2, int status, Integer userId, String ipAddress);

	/**
	 * 查询
	 * @param pageable
	 * @param cancelstockDemandBill
	 * @param startDate
	 * @param endDate
	 * @param planStartDate
	 * @param planEndDate
	 * @param status
	 * @return
	 */
	Page<CancelStockDemandBillView> searchCancelStockDemandBillPage(Pageable pageable,
																  CancelStockDemandBillView cancelstockDemandBill,
                                                                  Date startDate, Date endDate,Date planStartDate, Date planEndDate,
                                                                  int status);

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
