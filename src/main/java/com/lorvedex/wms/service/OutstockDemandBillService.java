/*
 * Service for outstock demand bills. It generates a bill number from a date, inserts or updates a
 * bill from a goods list string and totals, and deletes by a list of ids. It also pages bills over
 * two date ranges and imports item goods from a string grid.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.view.OutstockBillDemandView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.List;

public interface OutstockDemandBillService extends BaseService<OutstockDemandBill, Integer>{

	Page<OutstockBillDemandView> searchOutstockBillPage(Pageable pageable,
			OutstockBillDemandView outstockDemandBillView, Date startDate, Date endDate, Date planStartDate,
			Date planEndDate);

	String generateOutstockDemandBillNum(Date date);

	/**
	 * The totals are nullable Double objects rather than primitives.
	 */
	int insertOutstockDemandBill(OutstockDemandBill outstockDemandBill, String goodsList, Double totalCount,
			Double totalPrice, Integer userId, String IPAddress);

	/**
	 * Unlike the cancel-stock and instock demand bill updates, this update takes no flag.
	 */
	int updateOutstockDemandBill(int id, OutstockDemandBill outstockDemandBill, String goodsList, Double totalCount,
			Double totalMoney, Integer userId, String IPAddress);

	int delOutstockDemandBill(List<Integer> ids, Integer userId, String ipAddress);

	AjaxMessage importOutstockDemandBillItemGoods(String[][] datas);

	/**
	 * Returns demand bills filtered by status.
	 */
	List<OutstockDemandBill> getDemanderList(Integer status);
	
}
