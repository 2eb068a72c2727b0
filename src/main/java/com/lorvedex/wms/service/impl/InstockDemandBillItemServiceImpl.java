/*
 * Serves demand bill item rows: it lists a bill's items through a goods view, imports item rows
 * from a grid of strings, and lists items by status. Import checks each row's goods code, batch,
 * quantity and area against the goods and warehouse area services. It collects valid rows, plus
 * failure rows for a result grid.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.bean.InstockDemandBillItem;
import com.lorvedex.wms.bean.WarehouseArea;
import com.lorvedex.wms.bean.view.InstockDemandBillItemGoodsView;
import com.lorvedex.wms.dao.InstockDemandBillItemDao;
import com.lorvedex.wms.dao.InstockDemandBillItemGoodsViewDao;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.service.InstockDemandBillItemService;
import com.lorvedex.wms.service.WarehouseAreaService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 描述：入库需求明细
 * 
 */
@Service("instockDemandBillItemServiceImpl")
public class InstockDemandBillItemServiceImpl extends BaseServiceImpl<InstockDemandBillItem, Integer> implements InstockDemandBillItemService{
	
	@Resource
	private InstockDemandBillItemDao instockDemandBillItemDao;
	@Resource
	private InstockDemandBillItemGoodsViewDao instockDemandBillItemGoodsViewDao;
	@Resource
	private WarehouseAreaService warehouseAreaService;
	@Resource
	private GoodsService goodsService;
	
	/**
	 * Gives the base service the named item DAO for its inherited operations.
	 */
	@Resource(name = "instockDemandBillItemDaoImpl")
	public void setBaseDao(InstockDemandBillItemDao instockDemandBillItemDao) {
		super.setBaseDao(instockDemandBillItemDao);
	}

	/**
	 * 查看明细
	 */
	@Override
	public List<InstockDemandBillItemGoodsView> searchInstockDemandBillItemList(int instockDemandBillId){
		// The constructor expression fills the view with only the nine selected columns, for items
		// of the given demand bill.
		String jpql="select new InstockDemandBillItemGoodsView(i.goodsId,i.goodsCode,i.goodsName,i.specs,i.productBatch,i.planArrivalQuantity,i.price,i.areaId,i.areaName) From InstockDemandBillItemGoodsView i where i.instockDemandBillId=:instockDemandBillId";
		
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("instockDemandBillId", instockDemandBillId);
		
		return instockDemandBillItemGoodsViewDao.findList(jpql,map);
	}

	@Override
	public AjaxMessage importInstockDemandBillItemGoods(String[][] datas) {
		
		// fields names the failure grid columns; the headers, widths and alignments that follow
		// are matched to it by position.
		String fields[]={"sn","goodsCode","goodsName","specs","productBatch","planArrivalQuantity","price","totalPrice","areaName","cause"};
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(new String[] {"序号","货物号","品名","规格","生产批号","计划到货数量","单价","金额","入库库区","失败原因"}, fields
				, new Integer[] {40,80,100,80,80,100,80,80,100,250}, new String[] {"left","left","left","left"
				,"left","right","right","right","left","left"});
		
		List<String> contentList=new ArrayList<String>();
		
		String content="";
		
		List<String> areaNameList=new ArrayList<String>();//库区list
		// Area names are copied in list order, so an index found in areaNameList also picks the
		// matching area from areaList.
		List<WarehouseArea> areaList=warehouseAreaService.getWarehouseAreaList(-1, 1);
		for(WarehouseArea warehouseArea:areaList){
			areaNameList.add(warehouseArea.getAreaName());
		}
		
		List<InstockDemandBillItemGoodsView> successList=new ArrayList<InstockDemandBillItemGoodsView>();
		
		InstockDemandBillItemGoodsView itemGoods=null;
		
		// These hold the current row's goods data and are overwritten on each row.
		Integer goodsId=0;
		String goodsCode="";
		String goodsName="";
		String specs="";
		Double price=0.0;
		Integer areaId=0;
		String areaName="";
		
		Goods goods=null;
		
		int index=-1;
		
		int failCount=0;
		
		for(int i=0;i<datas.length;i++){
			// Each validator gets the running failCount, and the row is rejected when its result
			// exceeds that count; the loop then bumps failCount and moves to the next row. Column
			// 0 is the goods code.
			if(failCount<ExtGridUtil.validateExceptChinese(fields, datas, i, 0, false, 20, failCount,"货物号不能为空，且最多可输入20个字符（允许中文外的其它字符）", contentList)){
				failCount++;
				continue;
			}
			// Goods are looked up by the trimmed code; an unknown code adds its own failure text.
			goods=goodsService.getGoods(-1, datas[i][0].trim());
			if(goods==null){
				failCount++;
				content=ExtGridUtil.getFailContent(datas, fields, i, failCount,"货物号在系统中不存在！");
				contentList.add(content);
				continue;
			}
			goodsId=goods.getGoodsId();
			goodsCode=goods.getGoodsCode();
			goodsName=goods.getGoodsName();
			specs=goods.getSpecs();
			price=goods.getPrice();
			
			// Column 3 is the production batch and may be empty.
			if(failCount<ExtGridUtil.validateExceptChinese(fields, datas, i, 3, true, 20, failCount,"生产批号最多可输入20个字符（允许中文外的其它字符）", contentList)){
				failCount++;
				continue;
			}
			

			// Column 4 is the planned quantity, which is required and limited to 15 digits.
			if(failCount<ExtGridUtil.validateCurrency(fields, datas, i, 4, 5, false, 15, failCount,"计划到货数量不能为空，且最多可输入15个数字", contentList)){
				failCount++;
				continue;
			}
			
			// Column 7 is the area name, which is required.
			if(failCount<ExtGridUtil.validateLimitLen(fields, datas, i, 7, false, 20, failCount,"入库库区不能为空，且最多可输入20个字符", contentList)){
				failCount++;
				continue;
			}
			
			// -1 means the name matched no known area and the row fails; otherwise the index picks
			// the area id.
			index=ExtGridUtil.validateNameIsExisted(fields, datas, i, 7, areaNameList, failCount,"入库库区在系统中不存在！", contentList);
			if(-1==index){
				failCount++;
			}else{
				areaId=areaList.get(index).getAreaId();
				areaName=datas[i][7];
				// An empty quantity is stored as null, and the price comes from the goods record,
				// not from the grid.
				itemGoods=new InstockDemandBillItemGoodsView(goodsId, goodsCode, goodsName, specs, datas[i][3], datas[i][4].equals("")?null:Double.parseDouble(datas[i][4]), price, areaId, areaName);
				successList.add(itemGoods);
			}		
		}
		
		Map<String, Object> map=new HashMap<String, Object>();
		map.put("successList", successList);
		
		// Any failure text turns the result into a failure message that carries the grid layout
		// and the failure rows, while valid rows still go back in successList.
		if(contentList!=null&&contentList.size()>0){
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			
			String msg="";
			// With 10 rows and 3 failures, the message reports 7 succeeded and 3 failed; the
			// all-failed message is used only when every row fails.
			if(failCount==datas.length){
				msg="入库需求单-货物明细信息全部导入失败！！！点击【确定】查看导入失败的数据";
			}else{
				msg="入库需求单-货物明细信息部分导入失败！！！需要导入"+datas.length+"条信息，其中成功"+(datas.length-failCount)+"条，失败"+failCount+"条。点击【确定】查看导入失败的数据";
			}
			return new AjaxMessage(false, map, msg);
		}else{
			 return new AjaxMessage(true, map, "入库需求单-货物明细信息导入成功！成功导入"+datas.length+"条信息");
		}
	}

	@Override
	public List<InstockDemandBillItem> getGoodsList(Integer status) {
		List<QueryFilter> filters = null;
		// A status of -1 means no status filter; otherwise the filter string "status,eq,<status>"
		// restricts the list.
		if(-1 != status){
			filters = QueryFilterOrder.getFilters("status,eq,"+status);
		}else{
			filters = QueryFilterOrder.getFilters(null);
		}
		return instockDemandBillItemDao.findList(null, null, filters, null);
	}
}
