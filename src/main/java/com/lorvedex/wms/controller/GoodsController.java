/*
 * Spring MVC endpoints under /goods let the browser page, list, look up, create, update, enable or
 * disable, delete, import and export goods records. Each handler passes its bound request
 * parameters to the injected GoodsService. It then returns the data as JSON, or turns the
 * service's integer result code into an AjaxMessage with a success flag and text. Write handlers
 * take the user from the session attribute "loginUser" and the client IP so the service can record
 * who acted and from where. Import and export use the Excel helpers inherited from
 * ExcelController.
 */
package com.lorvedex.wms.controller;

import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.bean.view.GoodsView;
import com.lorvedex.wms.pojo.LoginUser;
import com.lorvedex.wms.service.GoodsService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.StringUtil;
import com.lorvedex.wms.util.file.ExcelUtil;
import com.lorvedex.wms.util.file.FileUpload;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller("goodsController")
@RequestMapping("/goods")
public class GoodsController extends ExcelController {

	/**
	 * Injected by bean name, so a bean called goodsServiceImpl must exist; every handler in this
	 * class shares this one reference.
	 */
	@Resource(name = "goodsServiceImpl")
	private GoodsService goodsService;

	/**
	 * 查询页面列表
	 * @param pageable
	 * @param goodsView
	 * @return
	 */
	@RequestMapping(value = "/searchGoodsPage", method = RequestMethod.POST)
	public @ResponseBody Page<GoodsView> searchGoodsPage(Pageable pageable,
			GoodsView goodsView) {
		// Pageable carries the paging values and GoodsView the filter fields bound from the POST
		// form; the service's page is returned unchanged as JSON.
		Page<GoodsView> goodsPage = goodsService.getGoodsPage(pageable,
				goodsView);
		return goodsPage;
	}
	
	// 获取货物列表
	@RequestMapping(value="/getGoodsList")
	public @ResponseBody List<GoodsView> getGoodsList(Integer supplierId, Integer goodsId,int status){
		// supplierId and goodsId are nullable and may arrive as null, while status is a primitive
		// int; all three go to the service as given.
		List<GoodsView> goodsList=goodsService.getGoodsList(supplierId, goodsId, status);
		return goodsList;
	}
	

	/**
	 * 删除货物
	 * @param ids
	 * @param request
	 * @return
	 */
	@RequestMapping(value="/delGoods",method=RequestMethod.POST)
    public @ResponseBody AjaxMessage delGoods(int[] ids,HttpServletRequest request) {
    	List<Integer>  idList=StringUtil.convertArrayToList(ids);
    	// A missing session user leaves operationId null, and the delete still goes ahead with a
    	// null operator id.
    	LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");
    	Integer operationId=null;
        if(loginUser!=null){
        	operationId=loginUser.getUserId();
        }
        String ip = StringUtil.getClientIpAddr(request);
    	int result=goodsService.delGoods(idList,operationId,ip);
        // The default text means deleted, with goods in use skipped. It stands for result 0 and
        // for any code not handled below, and only a final result of 0 gives a true success flag.
        String msg="货物信息删除成功！(其中被占用的货物未删除)";
        if(1==result){
        	// Code 1 keeps the in-use text but is reset to 0, so the reply is still flagged as a
        	// success.
        	msg="货物信息已被使用，不能删除！";
        	result=0;
        }else if(2==result){
        	// Codes 2 and 3 stay non-zero and are flagged as failures, while code 4 is reset to 0
        	// as a full success.
        	msg="货物信息删除失败！！！";
        }else if(3==result){
        	msg="货物信息被使用，不能删除！";
        }else if(4==result){
        	msg="货物信息删除成功！";
        	result=0;
        }
        return new AjaxMessage(result==0,msg);
    } 
	
	  @RequestMapping(value="/saveGoods",method=RequestMethod.POST)  
	  public @ResponseBody AjaxMessage saveGoods(int oldGoodsId,Goods goods,HttpServletRequest request){
		    LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");
		    Integer operationId=null; 
		    String ip = StringUtil.getClientIpAddr(request);
		    if(loginUser!=null){
		       operationId=loginUser.getUserId();
		     }
		    	int result;
		    	// An oldGoodsId of 0 means a new record. Any other value is the id of the goods
		    	// being changed and goes to updateGoods together with the new field values.
		    	if(oldGoodsId==0){
		    		result=goodsService.insertGoods(goods,operationId, ip);
		    	}else{  		
		    		result=goodsService.updateGoods(oldGoodsId,goods, operationId, ip);
		    	}
		    	String msg="";
		    	// Only code 1, a goods code that already exists, gets a message; any other
		    	// non-zero result fails with empty text.
		    	if(1==result)
		    		msg="货物编码已经存在！";
		    	
		    	return new AjaxMessage(result==0,msg);
		    	
	  }
	    
	
	  	  /**
			 * 修改状态
			 */
	@RequestMapping("/updateStatus")
	   public @ResponseBody AjaxMessage updateStatus(int[] ids,int flag,HttpServletRequest request) { 
			LoginUser loginUser=(LoginUser) request.getSession().getAttribute("loginUser");
			Integer operationId=null;
			String ip = StringUtil.getClientIpAddr(request);
			if(loginUser!=null){
				operationId=loginUser.getUserId();
			}
			// flag is passed through to the service and also picks the message prefix: 1 gives the
			// enable text, any other value the disable text. For example, flag 1 with result 0
			// yields "启用货物状态修改成功！".
			int result=goodsService.updateStatus(ids,flag, operationId, ip);
			
		    String msg="禁用";
		    if(1==flag){
		    	msg="启用";
		    }
		    if(result==0){
		    	msg+="货物状态修改成功！";
		    }else{
		    	msg+="货物状态修改失败！！！";
		    }
		    return new AjaxMessage(result==0,msg);
	  }
	
	   @RequestMapping(value = "/searchGoodsByGoodsCode", method = RequestMethod.POST)
		   public @ResponseBody AjaxMessage searchGoodsByGoodsCode(Integer goodsId, String goodsCode) {
			   // 根据货物code查询对应货物信息
				Goods goods = goodsService.getGoods(goodsId, goodsCode);
				// When no goods matches, the reply fails with the re-enter message. Otherwise it
				// succeeds with empty text and carries the name, price, specs, code, id and status
				// of the found goods as extra fields.
				AjaxMessage ajaxMsg = null;
				    if(goods == null){
				    	ajaxMsg = new AjaxMessage(goods!=null,"货物编号不存在,请重新输入！！！");
					}else{
						ajaxMsg = new AjaxMessage(goods!=null,"");	
						ajaxMsg.add("goodsName", goods.getGoodsName());
						ajaxMsg.add("price", goods.getPrice());
						ajaxMsg.add("specs", goods.getSpecs());
						ajaxMsg.add("goodsCode", goods.getGoodsCode());
						ajaxMsg.add("goodsId", goods.getGoodsId());
						ajaxMsg.add("status", goods.getStatus());
					}
				
				return ajaxMsg;
		}
	   
	   @RequestMapping("/importGoods")
		public @ResponseBody AjaxMessage importStaff(HttpServletRequest request,FileUpload file,BindingResult result) {
			AjaxMessage ajaxMsg = new AjaxMessage(false);  
			// The helper gets the fixed arguments 1, 0 and 19. A null result returns the prepared
			// reply, built with a false flag, as it is.
			String[][] datas = checkAndGetExcelDatas(request,file,result,ajaxMsg,1,0,19);
			if(datas == null){
				return ajaxMsg;
			}
			// When rows were read, the service builds the whole reply, which replaces the prepared
			// one.
			ajaxMsg = goodsService.importGoods(datas);
			return ajaxMsg;
		}
	   
	   @RequestMapping("/exportGoods")
	public void exportGoods(HttpServletResponse response, Pageable pageable,GoodsView goodsView) {
		// Every goods record matching the GoodsView filter is exported, without paging, into one
		// spreadsheet.
		List<GoodsView> goodsViewList = goodsService.getGoodsViewList(goodsView);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		// The yyyyMMddHHmmss pattern gives the file name a 14-digit timestamp down to the second.
		String excelFileName = "货物信息" + sdf.format(new Date());
		// colWidths, titles and each contents row all hold 20 entries, and each cell index below
		// must match the position of its title.
		int colWidths[] = new int[] {20, 20, 15, 20, 20,20,20,18,18,18,18,18,18,18,18,18,18,18,18,15};
		String titles[] = new String[] {"货物编号", "品名", "规格","父货物类别","货物类别","供应商","供应商编码","价格","材质","重量","保质期","最大库存量","最小库存量","外包装数量","内包装数量","外包装货物体积","内包装货物体积","外包装货物重量","内包装货物重量","状态"};
		String contents[][] = null;
		// With no matching goods, contents stays null and is handed to ExcelUtil as such.
		if (goodsViewList != null && goodsViewList.size() > 0) {
			contents = new String[goodsViewList.size()][20];
			sdf = new SimpleDateFormat("yyyy-MM-dd");
			int index = 0;

			for (GoodsView sv : goodsViewList) {
				contents[index][0] = sv.getGoodsCode();
				contents[index][1] = sv.getGoodsName();
				contents[index][2] = sv.getSpecs();
				contents[index][3] = sv.getParentGoodsCategoryName();
				contents[index][4] = sv.getGoodsCategoryName();
				contents[index][5] = sv.getSupplierName();
				contents[index][6] = sv.getsupplierCode();
				contents[index][7] = sv.getPrice().toString();
				contents[index][8] = StringUtil.convertNullStr(sv.getMaterial());
				// Optional numeric fields become an empty cell when null rather than calling
				// toString on null.
				contents[index][9] = sv.getWeight()==null?"":sv.getWeight().toString();
				contents[index][10] = sv.getShelfLife()==null?"":sv.getShelfLife().toString();
				contents[index][11] = sv.getMaxStock()==null?"":sv.getMaxStock().toString();
				contents[index][12] = sv.getMinStock()==null?"":sv.getMinStock().toString();
				contents[index][13] = sv.getOuterPackingQuantity()==null?"":sv.getOuterPackingQuantity().toString();
				contents[index][14] = sv.getInnerPackingQuantity()==null?"":sv.getInnerPackingQuantity().toString();
				contents[index][15] = sv.getOuterPackingVolume()==null?"":sv.getOuterPackingVolume().toString();
				contents[index][16] = sv.getInnerPackingVolume()==null?"":sv.getInnerPackingVolume().toString();
				contents[index][17] = sv.getOuterPackingWeight()==null?"":sv.getOuterPackingWeight().toString();
				contents[index][18] = sv.getInnerPackingWeight()==null?"":sv.getInnerPackingWeight().toString();
				// Status 1 is written as enabled and any other value as disabled.
				contents[index][19] = 1 == sv.getStatus() ? "启用" : "禁用";
				index++;
			}
		}
		ExcelUtil.exportExcel(response, excelFileName, colWidths, titles, contents);
	}
		


  }
