/*
 * Spring MVC controller under /stock that serves stock data as JSON: a paged search and a tree
 * view, an Excel download of the same filtered stock, cascading lookups of suppliers, production
 * batches and locations for a goods item, and the option list for combo boxes. Most handlers pass
 * their parameters straight to StockService; getStockViewTreeList can skip the service, and
 * getInitCombobxItems merges two service results itself.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.view.StockView;
import com.lorvedex.wms.pojo.StockTree;
import com.lorvedex.wms.service.StockService;
import com.lorvedex.wms.util.file.ExcelUtil;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.propertyeditors.CustomDateEditor;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.WebDataBinder;
import org.springframework.web.bind.annotation.InitBinder;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller(value = "stockController")
@RequestMapping(value = "/stock")
public class StockController {

	@Resource(name = "stockServiceImpl")
	private StockService stockService;
	
	@InitBinder
	public void initBinder(WebDataBinder binder) {
		// Date parameters bind from yyyy-MM-dd HH:mm:ss text, unlike the date-only format used for
		// staff; empty text binds as null.
		binder.registerCustomEditor(Date.class, new CustomDateEditor(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"), true));
	}

	/**
	 * 库存视图分页搜索
	 * @param pageable
	 * @param stockView
	 * @param totalType
	 * @return
	 */
	@RequestMapping(value="/searchStockViewPage",method=RequestMethod.POST)
	@ResponseBody
	public Page<StockView> searchStockViewPage(Pageable pageable, StockView stockView, Integer totalType){
		Page<StockView> stockViewPage = stockService.getStockViewPage(pageable, stockView, totalType);
		return stockViewPage;
	}
	
	/**
	 * 获取库存数据树（firstLoad为-1时返回null）
	 * @param pageable
	 * @param stockView
	 * @param totalType
	 * @param firstLoad
	 * @return
	 */
	@RequestMapping(value="/getStockViewTreeList",method=RequestMethod.POST)
	@ResponseBody
	public List<StockTree> getStockViewTreeList(Pageable pageable, StockView stockView, Integer totalType, Integer firstLoad){
		// A firstLoad of -1 skips the query and returns null; the null check comes first to avoid
		// unboxing a missing value, so an absent or any other value loads the tree.
		if((firstLoad != null) && (-1 == firstLoad)) {
			return null;
		} else {
			return stockService.getStockViewTreeList(pageable, stockView, totalType);
		}
	}
	
	/**
	 * 导出库存信息
	 * @param response
	 * @param stockView
	 * @param totalType
	 */
	@RequestMapping("/exportStock")
	public void exportStock(HttpServletResponse response, StockView stockView, Integer totalType){
		List<StockView> stockViewList = stockService.getStockViewList(stockView, totalType);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		String excelFileName = "库存信息" + sdf.format(new Date());
		// Nine widths, nine titles and the nine-cell rows must stay aligned by index.
		int[] colWidths = new int[] {20, 20, 20, 20, 18, 15, 18, 18, 18};
		String[] titles = new String[] {"供应商", "货物号", "品名", "订单号", "生产批号",  "数量", "存放库位", "所在库区", "入库时间"};
		String[][] contents = null;
		// With no rows, contents stays null and is passed on as is to ExcelUtil.
		if((stockViewList != null) && (stockViewList.size() > 0)){
			contents = new String[stockViewList.size()][9];
			sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			int index = 0;
			for(StockView sv : stockViewList){
				contents[index][0] = sv.getSupplierName();
				contents[index][1] = sv.getGoodsCode();
				contents[index][2] = sv.getGoodsName();
				contents[index][3] = sv.getOrderNo();
				contents[index][4] = sv.getProductBatch();
				contents[index][5] = sv.getQuantity().toString();
				contents[index][6] = sv.getLocationNo();
				contents[index][7] = sv.getAreaName();
				// In-stock time keeps both date and time; a missing time becomes an empty cell.
				contents[index][8] = (sv.getInstockTime() == null ? "" : sdf.format(sv.getInstockTime()));
				index++;
			}
		}
		ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
	}
	
	/**
	 * 根据货物或者生产批号获取供应商
	 * @param goodsId
	 * @param productBatch
	 * @return
	 */
	@RequestMapping("/getSupplierList")
	@ResponseBody
	public List<StockView> getSupplierList(Integer goodsId, String productBatch){
		List<StockView> getSupplierList = stockService.getSupplierList(goodsId, productBatch);
		return getSupplierList;
	}
	
	/**
	 * 根据货物和供应商获取生产批号
	 * @param goodsId
	 * @param supplierId
	 * @return
	 */
	@RequestMapping("/getProductBatch")
	@ResponseBody
	public List<StockView> getProductBatch(Integer goodsId, Integer supplierId){
		List<StockView> getProductBatch = stockService.getProductBatch(goodsId, supplierId);
		return getProductBatch;
	}
	
	/**
	 * 根据货物、生产批号和供应商获取库位
	 * @param goodsId
	 * @param productBatch
	 * @param supplierId
	 * @param flag
	 * @return
	 */
	@RequestMapping("/getLocationNo")
	@ResponseBody
	public List<StockView> getLocationNo(Integer goodsId, String productBatch,Integer supplierId,int flag){
		List<StockView> getLocationNo = stockService.getLocationNo(goodsId,productBatch,supplierId,flag);
		return getLocationNo;
	}
	
	/**
	 * 初始化下拉框选项
	 * 
	 */
	@RequestMapping("/getInitCombobxItems")
	@ResponseBody
	public List<StockView> getInitCombobxItems(Integer goodsId,Integer supplierId,Integer areaId,Integer locationId){
		// stockList is filtered by the request arguments, while stockViewList is what the service
		// returns for all-zero arguments and is the base the filtered rows are appended to.
		List<StockView> stockList = stockService.getInitCombobxItems(goodsId,supplierId,areaId,locationId);
		List<StockView> stockViewList = stockService.getInitCombobxItems(0,0,0,0);
		// With an area chosen, rows are deduplicated by location id, null-safely; without one, by
		// area id. Only rows whose location status and area nature are both 1 are considered.
		if(areaId!=null){//选择了库区时按库位去重
			for(int i=0;i<stockList.size();i++){
				if(stockList.get(i).getLocationStatus().equals(1) && stockList.get(i).getAreaNature().equals(1)){
					boolean flag = false;
					// The duplicate check runs only when no location is given; with a location id
					// every qualifying row is appended.
					if(locationId==null){
						for(int j=0;j<stockViewList.size();j++){
							if(Objects.equals(stockList.get(i).getLocationId(), stockViewList.get(j).getLocationId())){
								flag = true;
							}
						}
					}
					// Matches are checked against the growing result, so repeats inside stockList
					// are dropped too: base location 5 plus rows with locations 5, 7, 7 adds only
					// one location-7 row.
					if (!flag)  {  
						stockViewList.add(stockList.get(i));
				    }
				}
			}
			return stockViewList;
		}else{
			for(int i=0;i<stockList.size();i++){
				if(stockList.get(i).getLocationStatus().equals(1) && stockList.get(i).getAreaNature().equals(1)){
					
					boolean flag = false;
					if(locationId==null){
						for(int j=0;j<stockViewList.size();j++){
							if(stockList.get(i).getAreaId().equals(stockViewList.get(j).getAreaId())){
								flag = true;
							}
						}
					}
					if (!flag)  {  
						stockViewList.add(stockList.get(i));
				    }
				}
			}
			return stockViewList;
		}
	}
}
