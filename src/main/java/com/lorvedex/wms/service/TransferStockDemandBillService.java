package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.TransferStockDemandBill;
import com.lorvedex.wms.bean.view.TransferStockDemandBillView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;
import java.util.List;

/**
 * Service for transfer-stock demand bills, keyed by an Integer id through BaseService.
 */
public interface TransferStockDemandBillService extends BaseService<TransferStockDemandBill, Integer> {

	/**
	 * Returns a number built from the given date.
	 */
	String generateTransferstockNum(Date date);

	/**
	 * The length and width are nullable Doubles in both insert and update.
	 */
	int insertTransferStockDemandBill(TransferStockDemandBill transferstockDemandBill, String remark, Double length,
			Double width, Integer userId, String IPAddress);

	int updateTransferStockDemandBill(int id, TransferStockDemandBill transferstockDemandBill, String remark, Double length,
			Double width, int dictStatus, Integer userId, String IPAddress);

	/**
	 * The last argument is a primitive int named currentRadio that must be supplied, and the four
	 * dates may be null.
	 */
	Page<TransferStockDemandBillView> searchTransferStockDemandBillPage(Pageable pageable,
			TransferStockDemandBillView transferstockDemandBill, Date date, Date date2, Date planSTartTime,
			Date planFinishTime, int currentRadio);

	/**
	 * Deletes by a list of business ids in one call.
	 */
	int deltransferstockDemandBill(List<Integer> businessIds, Integer userId, String ipAddress);

	/**
	 * Rows arrive as a two-dimensional string array, and the outcome is reported through an
	 * AjaxMessage.
	 */
	AjaxMessage importTransferStockDemandBill(String[][] datas);

	
}
