package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Dict;
import com.lorvedex.wms.pojo.MenuTree;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for data dictionary entries, keyed by an Integer id through BaseService.
 */
public interface DictService extends BaseService<Dict, Integer> {

	/**
	 * Builds a menu tree from a nullable user id.
	 */
	List<MenuTree> getDictMenu(Integer userId);

	/**
	 * 查询数据字典列表
	 * @param dictType
	 * @param status
	 * @return
	 */
	List<Dict> getDictList(Integer dictType, Integer status);

	/**
	 * 分页查询数据字典
	 * @param pageable
	 * @param dict
	 * @return
	 */
	Page<Dict> getDictPage(Pageable pageable, Dict dict);

	/**
	 * 删除数据字典
	 * @param dictType
	 * @param dictIds
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delDict(int dictType, List<Integer> dictIds, Integer userId, String ipAddress);

	/**
	 * 新增数据字典
	 * @param dictObj
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertDict(Dict dictObj, Integer userId, String ipAddress);

	/**
	 * 编辑数据字典
	 * @param dictObj
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateDict(Dict dictObj, Integer userId, String ipAddress);

	/**
	 * 启用禁用数据字典
	 * @param ids
	 * @param status
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateStatus(List<Integer> ids, int status, Integer userId, String ipAddress);

}
