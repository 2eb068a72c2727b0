/*
 * Declares warehouse location operations on top of the base service. Listings and paging return
 * WarehouseLocationView objects rather than the entity, filtered by area, area nature and status
 * or by an example view. Import, insert, update, status change and delete mirror the area service,
 * and each write takes operator ID and IP address. A location's nature is returned as a String.
 */
package com.lorvedex.wms.service;

import com.lorvedex.wms.bean.WarehouseLocation;
import com.lorvedex.wms.bean.view.WarehouseLocationView;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.util.List;

public interface WarehouseLocationService extends BaseService<WarehouseLocation, Integer>{
	AjaxMessage importWarehouseLocation(String[][] list);
	/**
	 * areaId and areaNature are boxed and may be null, while status is a required primitive.
	 */
	List<WarehouseLocationView> getWarehouseLocationViewList(Integer areaId, Integer areaNature,int status);
	List<WarehouseLocationView> getWarehouseLocationViewList(WarehouseLocationView warehouseLocationView);
	Page<WarehouseLocationView> getWarehouseLocationPage(
			Pageable warehouseLocationPageable,
			WarehouseLocationView warehouseLocationView);
	int insertWarehouseLocation(WarehouseLocation warehouseLocation,Integer operatorId,String ipAddress);
	int updateWarehouseLocation(int id,WarehouseLocation warehouseLocation,Integer operatorId,String ipAddress);
	int updateStatus(int[] warehouseLocationIds, int status, Integer operatorId,String ipAddress);
	int delLocation(List<Integer> ids,Integer operatorId,String ipAddress);//删除库位
	String getLocationNature(Integer id);
	List<WarehouseLocation> getAreaList(Integer status);
}
