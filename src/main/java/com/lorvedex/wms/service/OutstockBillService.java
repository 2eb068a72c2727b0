/*
 * Service for outstock bills covering an update, a status query, a paged search and an off-shelves
 * update. The plain update is driven by an OutstockDemandBill plus a JSON string. The off-shelves
 * update takes an OutstockBill together with the previous bill's id.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.OutstockBill;
import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.view.OutstockBillView;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.Date;

public interface OutstockBillService extends BaseService<OutstockBill, Integer> {
	
    /**
     * The goods detail is passed as a single JSON string next to the demand bill.
     */
    int updateOutstockBill(int id, OutstockDemandBill outstockDemandBill, String json, Integer userId, String IPAddress);

    int outstockStatus(int demandId);
    
    /**
     * Unlike the instock and cancel-stock bill searches, this search takes no trailing flag
     * argument.
     */
    Page<OutstockBillView> searchOutstockBillPage(Pageable pageable, OutstockBillView outstockView,
			Date startDate, Date endDate, Date planStartDate, Date planEndDate);

    /**
     * Takes the bill object plus a primitive int bill id.
     */
    int updateOutstockOffshelvesBill(OutstockBill outstockBill, int oldOutstockBillId, String goods, Integer userId, String IPAddress);

}
