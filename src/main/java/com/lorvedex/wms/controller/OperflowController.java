/*
 * Serves operation-flow records as a paged JSON search and as an Excel export. The export fetches
 * the full filtered list with no paging, flattens each record into a 17-column string row, and
 * hands widths, titles and rows to ExcelUtil.exportExcel, which writes to the servlet response. A
 * third endpoint lists records by a day string through the service.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.view.OperFlowView;
import com.lorvedex.wms.service.OperFlowService;
import com.lorvedex.wms.util.file.ExcelUtil;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("operFlowController")
@RequestMapping("/operflow")
public class OperflowController extends BaseController {

	@Resource(name = "operFlowServiceImpl")
	private OperFlowService operFlowService;

	@RequestMapping(value = "/searchOperFlowPage", method = RequestMethod.POST)
	@ResponseBody
	public Page<OperFlowView> searchOperFlowPage(Pageable pageable, OperFlowView operFlowView, String beginDateTime,
			String endDateTime) {
		// The filter and the raw begin and end strings go straight to the service, which applies
		// the paging.
		Page<OperFlowView> operFlowPage = operFlowService.getOperFlowPage(pageable, operFlowView, beginDateTime, endDateTime);
		return operFlowPage;
	}

	@RequestMapping(value = "/exportOperflow")
	public void exportOperflow(HttpServletResponse response, Pageable pageable, OperFlowView operflowView,
			String beginDateTime, String endDateTime) {
		// Uses the same filter fields as the paged search but calls the list method without
		// paging.
		List<OperFlowView> operflowViewList = operFlowService.getOperFlowViewList(operflowView, beginDateTime,
				endDateTime);

		// The file name is a fixed prefix plus a 14-digit yyyyMMddHHmmss timestamp of the export
		// time.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String excelFileName = "操作流水信息" + sdf.format(new Date());

		// colWidths, titles and each row of contents all have 17 entries in the same column order,
		// so adding a column means changing all three together.
		int[] colWidths = { 20, 20, 20, 20, 20, 18, 15, 20, 18, 20, 15, 18, 20, 20, 15, 20, 15 };
		String[] titles = { "供应商", "需方商","需求号", "货物号", "品名", "生产批号", "数量", "库区名称", "库区性质", "库位号", "操作类型", "操作时间",
				"操作原因", "车辆号", "送货人", "送货公司", "操作员" };
		// Stays null when the query returns nothing, so ExcelUtil receives a null content array.
		String[][] contents = null;

		if (operflowViewList != null && operflowViewList.size() > 0) {
			contents = new String[operflowViewList.size()][17];
			int index = 0;
			// The formatter is reused, switched to a readable pattern for the operation-time
			// cells.
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			for (OperFlowView sv : operflowViewList) {
				contents[index][0] = sv.getSupplierName();
				contents[index][1] = sv.getDemanderName();
				contents[index][2] = sv.getDemandNo();
				contents[index][3] = sv.getGoodsCode();
				contents[index][4] = sv.getGoodsName();
				contents[index][5] = sv.getProductBatch();
				contents[index][6] = sv.getQuantity().toString();
				contents[index][7] = sv.getAreaName();
				// Area nature 1 shows as "可用" (usable); any other value shows as "不可用".
				contents[index][8] = 1 == sv.getAreaNature() ? "可用" : "不可用";
				contents[index][9] = sv.getLocationNo();
				// Operation type 1 is inbound, 2 outbound, 3 transfer, and any other value falls
				// through to return.
				contents[index][10] = 1 == sv.getOperType() ? "入库" : (2 == sv.getOperType() ? "出库" : (3 == sv.getOperType() ? "调拨": "退库"));
				contents[index][11] = sdf.format(sv.getOperTime());
				contents[index][12] = sv.getCauseName();
				contents[index][13] = sv.getVehicleNo();
				contents[index][14] = sv.getDeliveryman();
				contents[index][15] = sv.getDeliveryCompany();
				contents[index][16] = sv.getStaffName();
				index++;
			}
		}

		// Writes the workbook to the response, so the method returns no view and no body of its
		// own.
		ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
	}

	/**
	 * 查询操作流水信息
	 */
	@RequestMapping(value = "/getOperflowList")
	@ResponseBody
	public List<OperFlowView> getOperflowInList( String today, int way) {
		way = 1;
		List<OperFlowView> getOperflowInList = operFlowService.getOperFlowInList(today, way);
		return getOperflowInList;
	}
}
