package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.LocationNature;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for location natures, keyed by an Integer id through BaseService.
 */
public interface LocationNatureService extends BaseService<LocationNature, Integer>{

	/**
	 * 分页查询库位属性
	 * @param pageable
	 * @param locationNature
	 * @return
	 */
	Page<LocationNature> getLocationNaturePage(Pageable pageable, LocationNature locationNature);

	/**
	 * 删除库位属性
	 * @param ids
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delLocationNature(List<Integer> ids, Integer userId, String ipAddress);

	/**
	 * 新增库位属性
	 * @param locationNature
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertLocationNature(LocationNature locationNature, Integer userId, String ipAddress);

	/**
	 * 编辑库位属性
	 * @param id
	 * @param locationNature
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateLocationNature(int id, LocationNature locationNature, Integer userId, String ipAddress);

	/**
	 * 启用禁用库位属性
	 * @param ids
	 * @param dictStatus
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateStatus(int[] ids, int dictStatus, Integer userId, String ipAddress);

	/**
	 * 下拉框模糊搜索
	 * @param status
	 * @param areaId
	 * @return
	 */
	List<LocationNature> getLocationNatureList(int status, int areaId);

}
