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
	 * Builds a menu tree from a nullable dictionary id.
	 */
	List<MenuTree> getDictMenu(Integer dictId);

	/**
	 * 查询数据字典列表
	 * @param dictParentId
	 * @param dictStatus
	 * @return
	 */
	List<Dict> getDictList(Integer dictParentId, Integer dictStatus);

	/**
	 * 分页查询数据字典
	 * @param pageable
	 * @param dict
	 * @return
	 */
	Page<Dict> getDictPage(Pageable pageable, Dict dict);

	/**
	 * 删除数据字典
	 * @param dictParentId
	 * @param dictIds
	 * @param dictId
	 * @param ipAddress
	 * @return
	 */
	int delDict(int dictParentId, List<Integer> dictIds, Integer dictId, String ipAddress);

	/**
	 * 新增数据字典
	 * @param dictObj
	 * @param dictId
	 * @param ipAddress
	 * @return
	 */
	int insertDict(Dict dictObj, Integer dictId, String ipAddress);

	/**
	 * 编辑数据字典
	 * @param dictObj
	 * @param dictId
	 * @param ipAddress
	 * @return
	 */
	int updateDict(Dict dictObj, Integer dictId, String ipAddress);

	/**
	 * 启用禁用数据字典
	 * @param ids
	 * @param status
	 * @param dictId
	 * @param ipAddress
	 * @return
	 */
	int updateStatus(List<Integer> ids, int status, Integer dictId, String ipAddress);

}
