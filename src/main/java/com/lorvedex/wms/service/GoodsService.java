package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Goods;
import com.lorvedex.wms.bean.view.GoodsView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for goods, keyed by an Integer id through BaseService.
 */
public interface GoodsService extends BaseService<Goods, Integer> {

	/**
	 * excel导入商品
	 * @param datas
	 * @return
	 */
	AjaxMessage importGoods(String[][] datas);

	/**
	 * 查询ID
	 * @param goodsView
	 * @return
	 */
	List<GoodsView> getGoodsViewList(GoodsView goodsView);

	/**
	 * 分页查询
	 * @param pageable
	 * @param goodsView
	 * @return
	 */
	Page<GoodsView> getGoodsPage(Pageable pageable, GoodsView goodsView);

	/**
	 * 删除
	 * @param ids
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delGoods(List<Integer> ids, Integer userId, String ipAddress);

	/**
	 * 新增商品
	 * @param goods
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertGoods(Goods goods, Integer userId, String ipAddress);

	/**
	 * Despite the name, this returns a list of GoodsView filtered by a supplier id.
	 */
	List<GoodsView> getGoodsId(Integer supplierId);

	/**
	 * The id is a primitive int, so it cannot be null, while the user id may be.
	 */
	int updateGoods(int id, Goods goods, Integer userId, String ipAddress);

	/**
	 * 启用禁用
	 * @param ids
	 * @param dictStatus
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateStatus(int[] ids, int dictStatus, Integer userId, String ipAddress);

	/**
	 * 查询商品
	 * @param goodsId
	 * @param goodsCode
	 * @return
	 */
	Goods getGoods(Integer goodsId, String goodsCode);

	/**
	 * The status is a primitive int that must always be supplied, while the supplier and goods
	 * filters are nullable.
	 */
	List<GoodsView> getGoodsList(Integer supplierId, Integer goodsId, int status);

}
