/*
 * Declares warehouse area operations on top of the base service. These cover import from a
 * two-dimensional string table with an AjaxMessage result, filtered and paged listing, status
 * change, insert, update and delete, and reading an area's nature as an int. Every write method
 * also takes the operator ID and IP address.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.WarehouseArea;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

public interface WarehouseAreaService extends BaseService<WarehouseArea, Integer>{
	AjaxMessage importWarehouseArea(String[][] list);
	List<WarehouseArea> getWarehouseAreaList(Integer areaNature,int status);
	List<WarehouseArea> getWarehouseAreaList(WarehouseArea warehouseArea);
	Page<WarehouseArea> getWarehouseAreaPage(Pageable warehouseAreaPageable,
			WarehouseArea warehouseArea);
	int updateStatus(int[] warehouseAreaIds, int status, Integer operatorId,String ipAddress);
	int insertWarehouseArea(WarehouseArea warehouseArea,Integer operatorId,String ipAddress);
	int updateWarehouseArea(int id,WarehouseArea warehouseArea,Integer operatorId,String ipAddress);
	int delArea(List<Integer> ids,Integer operatorId,String ipAddress);//删除区域
	int getAreaNature(int areaId);
}
