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
	 * totalQuantity and totalPrice are nullable Doubles in both insert and update.
	 */
	int insertTransferStockDemandBill(TransferStockDemandBill transferStockDemandBill, String goods, Double totalQuantity,
			Double totalPrice, Integer userId, String ip);

	int updateTransferStockDemandBill(int oldTransferstockDemandBillId, TransferStockDemandBill transferStockDemandBill,
			String goods, Double totalQuantity, Double totalPrice, int flag, Integer userId, String ip);

	/**
	 * The last argument is a primitive int named flag that must be supplied, and the four
	 * dates may be null.
	 */
	Page<TransferStockDemandBillView> searchTransferStockDemandBillPage(Pageable pageable,
			TransferStockDemandBillView transferStockDemandBillView, Date transferBillBeginDate, Date transferBillEndDate,
			Date planTransferBeginTime, Date planTransferEndTime, int flag);

	/**
	 * Deletes by a list of bill ids in one call.
	 */
	int deltransferstockDemandBill(List<Integer> ids, Integer userId, String ip);

	/**
	 * Rows arrive as a two-dimensional string array, and the outcome is reported through an
	 * AjaxMessage.
	 */
	AjaxMessage importTransferStockDemandBill(String[][] datas);

	
}
