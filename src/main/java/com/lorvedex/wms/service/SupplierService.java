package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.Supplier;
import com.lorvedex.wms.bean.view.SupplierView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

/**
 * Service for suppliers, keyed by an Integer id through BaseService.
 */
public interface SupplierService extends BaseService<Supplier, Integer>{

	/**
	 * 分页查询供应商
	 *
	 * @param pageable
	 * @param supplierView
	 * @return
	 */
	Page<SupplierView> getSupplierPage(Pageable pageable, SupplierView supplierView);

	/**
	 * 查询供应商列表数据
	 *
	 * @param supplierView
	 * @return
	 */
	List<SupplierView> getSupplierViewList(SupplierView supplierView);

	/**
	 * 新增供应商
	 *
	 * @param supplier
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int insertSupplier(Supplier supplier, Integer userId, String ipAddress);

	/**
	 * 编辑供应商
	 *
	 * @param supplierId
	 * @param supplier
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateSupplier(int supplierId, Supplier supplier, Integer userId, String ipAddress);

	/**
	 * 启用禁用供应商
	 *
	 * @param supplierIds
	 * @param dictstatus
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int updateStatus(int[] supplierIds, int dictstatus, Integer userId, String ipAddress);

	/**
	 * 删除供应商
	 *
	 * @param supplierIds
	 * @param userId
	 * @param ipAddress
	 * @return
	 */
	int delSupplier(List<Integer> supplierIds, Integer userId, String ipAddress);

	/**
	 * 查询供应商列表
	 *
	 * @param status
	 * @return
	 */
	List<Supplier> getSupplierList(Integer status);

	/**
	 * excel导入供应商
	 *
	 * @param datas
	 * @return
	 */
    AjaxMessage importSupplier(String[][] datas);

}
