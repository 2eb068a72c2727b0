/*
 * Holds shared string constants for the warehouse application. These cover the session key under
 * which the logged-in user is stored, the two-letter prefixes for stock-in, stock-out, return and
 * transfer bill numbers, the module codes that name each functional area, and a relative folder
 * path for database tool scripts. Every member is public static final, so callers read Constants.X
 * directly with no instance. The controllers read LOGINUSER_SESSION from the HTTP session to find
 * the current user. The other values are plain lookups with no state or call order.
 */
package com.lorvedex.wms.common;

import java.io.File;

/**
 * DATADICTCODE and DATADICTMODULECODE carry the same value, so a comparison against either one
 * matches the same string. DB_TOOLS_PATH is built with File.separator and ends with it, so a file
 * name can be appended directly. On a system whose separator is a slash it reads plugins/dbtools/.
 */
public class Constants {
    /**登录用户session名称*/
    public static final String LOGINUSER_SESSION = "loginUser";
    /**数据字典*/
    public static final String DATADICTCODE = "datadict";
    /**系统维护*/
    public static final String SYSTEMMAINTENANCECODE = "systemmaintenance";
    
    /**入库单号前缀*/
    public static final String INSTOCKPREFIX = "RK";
    /**出库单号前缀*/
    public static final String OUTSTOCKPREFIX = "CK";
    /**退库单号前缀*/
    public static final String CANCELSTOCKPREFIX = "TK";
    /**调拨单号前缀*/
    public static final String TRANSFERSTOCKPREFIX = "DB";
    
    /** 供应商信息*/
    public static final String SUPPLIERMODULECODE = "supplier";
    /** 需方商信息*/
    public static final String DEMANDMODULECODE = "demand";
    /** 货物主档信息*/
    public static final String GOODSMODULECODE = "goods";
    /** 区域信息信息*/
    public static final String AREAMODULECODE = "area";
    /** 库位信息*/
    public static final String LOCATIONMODULECODE = "location";
    
    
    /**入库预约单*/
    public static final String INSTOCKRESERVATIONMODULECODE = "instockreservation";
    /**入库清点单*/
    public static final String INSTOCKCHECKNUMBERMODULECODE = "instockchecknumber";
    /**入库调度单*/
    public static final String INSTOCKTASKINGMODULECODE = "instocktasking";
    /**入库上架单*/
    public static final String INSTOCKSHELVESMODULECODE = "instockshelves";
    
    
    /**出库预约单*/
    public static final String OUTSTOCKRESERVATIONMODULECODE = "outstockreservation";
    /**出库调度单*/
    public static final String OUTSTOCKTASKINGMODULECODE = "outstocktasking";
    /**出库下架单*/
    public static final String OUTSTOCKSHELVESMODULECODE = "outstockshelves";
    
    
    /**退货通知单*/
    public static final String CANCELSTOCKRESERVATIONMODULECODE = "cancelstockreservation";
    /**出库作业单*/
    public static final String OUTSTOCKOPERATIONMODULECODE = "outstockoperation";
    
    
    /**调拨通知单*/
    public static final String TRANSFERSTOCKRESERVATIONMODULECODE = "transferstockreservation";
    /**调拨作业单*/
    public static final String TRANSFERSTOCKOPERATIONMODULECODE = "transferstockoperation";
    
    /**日常作业流查询*/
    public static final String OPERATIONFLOWMODULECODE = "operationflow";
    /**查看所有信息*/
    public static final String STOCKSEARCHMODULECODE = "stocksearch";
    
    
    /**数据字典*/
    public static final String DATADICTMODULECODE = "datadict";
    /**角色管理*/
    public static final String ROLEMODULECODE = "role";
    /**员工管理*/
    public static final String STAFFMODULECODE = "staff";
    /**仓库属性维护模块*/
    public static final String LOCATIONNATUREMODULECODE = "locationnature";
    /**货物分类模块*/
    public static final String GOODSCATEGORYMODULECODE = "goodscategory";
    /**组件管理*/
    public static final String DICTMODULECODE = "dict";
    /**日志管理*/
    public static final String LOGMODULECODE = "log";
    
    /** 数据库脚本工具保存路径*/
	public static final String DB_TOOLS_PATH = "plugins"+File.separator+"dbtools"+File.separator;
    
    /**报表统计信息*/
    public static final String REPORTMODULECODE = "report";
    /**库存报表*/
    public static final String STOCKREPORTMODULECODE = "stockreport";
    /**未来预测库存表*/
    public static final String FUTUREINVENTORYMODULECODE = "futureinventory";
    
}
