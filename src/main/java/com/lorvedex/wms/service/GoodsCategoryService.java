package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.GoodsCategory;
import com.lorvedex.wms.bean.view.GoodsCategoryView;
import com.lorvedex.wms.pojo.GoodsCategoryTree;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for goods categories, keyed by an Integer id through BaseService.
 */
public interface GoodsCategoryService extends BaseService<GoodsCategory, Integer> {

	/**
	 * 查询商品类别树形结构
	 * @param status
	 * @return
	 */
	List<GoodsCategoryTree> getGoodsCategoryTree(Integer status);
	
	/**
	 * Overloaded with the GoodsCategoryView version below; a null argument would be ambiguous
	 * between the two without a cast.
	 */
	List<GoodsCategoryView> getGoodsCategoryList(Integer status);

	/**
	 * 分页查询商品类别
	 * @param pageable
	 * @param goodsCategoryView
	 * @return
	 */
	Page<GoodsCategoryView> searchGoodsCategoryPage(Pageable pageable, GoodsCategoryView goodsCategoryView);

	/**
	 * 查询商品类别视图列表
	 * @param goodsCategoryView
	 * @return
	 */
	List<GoodsCategoryView> getGoodsCategoryList(GoodsCategoryView goodsCategoryView);

	/**
	 * 启用禁用商品类别
	 * @param ids
	 * @param dictStatus
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateGoodsCategoryStatus(int[] ids, int dictStatus, Integer userId, String ipAddress);

	/**
	 * 删除商品类别
	 * @param ids
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delGoodsCategoryMaintain(List<Integer> ids, Integer userId, String ipAddress);

	/**
	 * 新增商品类别
	 * @param goodsCategory
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertGoodsCategory(GoodsCategory goodsCategory, Integer userId, String ipAddress);

	/**
	 * 编辑商品类别
	 * @param id
	 * @param goodsCategory
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateGoodsCategory(int id, GoodsCategory goodsCategory, Integer userId, String ipAddress);

	/**
	 * excel导入商品类别
	 * @param datas
	 * @return
	 */
	AjaxMessage importGoodsCategory(String[][] datas);

	
}
