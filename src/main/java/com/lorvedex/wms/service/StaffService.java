package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Staff;
import com.lorvedex.wms.bean.view.StaffView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for staff, keyed by an Integer id through BaseService.
 */
public interface StaffService extends BaseService<Staff, Integer>{


	/**
	 * Returns a single view for a primitive int id.
	 */
	StaffView findStaffView(int id);

	/**
	 * 查询状态为status的所有员工
	 * @return
	 */
	List<StaffView> getStaffViewList(int status);

	/**
	 * 查询员工
	 * @param staffView
	 * @return
	 */
	List<StaffView> getStaffViewList(StaffView staffView);

	/**
	 * 分页查询员工
	 * @param pageable
	 * @param staffView
	 * @return
	 */
	Page<StaffView> getStaffViewPage(Pageable pageable, StaffView staffView);

	/**
	 * 删除员工
	 * @param staffIds
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delStaff(List<Integer> staffIds, Integer userId, String ipAddress);

	/**
	 * 新增员工
	 * @param staffView
	 * @param password
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertStaff(StaffView staffView, String password, Integer userId, String ipAddress);

	/**
	 * 编辑员工
	 * @param staffView
	 * @param password
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateStaff(StaffView staffView, String password, Integer userId, String ipAddress);

	/**
	 * 启用禁用员工
	 * @param ids
	 * @param status
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateStatus(List<Integer> ids, int status, Integer userId, String ipAddress);

	/**
	 * excel导入员工
	 * @param datas
	 * @return
	 */
	AjaxMessage importStaff(String[][] datas);


}
