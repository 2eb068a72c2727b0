package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Demander;
import com.lorvedex.wms.bean.view.DemanderView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for demanders, keyed by an Integer id through BaseService.
 */
public interface DemanderService extends BaseService<Demander, Integer>{

	/**
	 * 分页查询需求商
	 * @param pageable
	 * @param demanderView
	 * @return
	 */
	Page<DemanderView> getDemanderPage(Pageable pageable, DemanderView demanderView);

	/**
	 * 查询需求商列表
	 * @param demanderView
	 * @return
	 */
	List<DemanderView> getDemanderViewList(DemanderView demanderView);

	/**
	 * 新增需求商
	 * @param demander
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertDemander(Demander demander, Integer userId, String ipAddress);

	/**
	 * 编辑需求商
	 * @param id
	 * @param demander
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateDemander(int id, Demander demander, Integer userId, String ipAddress);

	/**
	 * 删除需求商
	 * @param ids
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delDemander(List<Integer> ids, Integer userId, String ipAddress);

	/**
	 * 启用禁用需求商
	 * @param ids
	 * @param dictStatus
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateStatus(int[] ids, int dictStatus, Integer userId, String ipAddress);

	/**
	 * excel导入客户
	 * @param datas
	 * @return
	 */
    AjaxMessage importDemander(String[][] datas);

	/**
	 * Both filters are nullable Integers and the list holds Demander beans rather than views.
	 */
	List<Demander> getDemanderList(Integer status, Integer demanderId);

}
