-- Minimal seed so the program can be used from its start.
-- Login: user admin, password admin (t_user.password = lowercase md5 hex of 'admin').
-- The ext* values (ExtJS view alias / controller / view type) and the function codes are
-- assumptions except for the three dictionary views, whose names DictServiceImpl fixes.

-- Dictionary: one entry per type 1-7, two per type 8 (dept), 9 (rank) and 10 (group).
INSERT INTO t_dict (dictId, dictType, dictName, dictOrder, status) VALUES
  (1, 1, '生产商', 1, 1),
  (2, 2, '经销商', 1, 1),
  (3, 3, '采购入库', 1, 1),
  (4, 4, '销售出库', 1, 1),
  (5, 5, '质量问题', 1, 1),
  (6, 6, '库位调整', 1, 1),
  (7, 7, '人工卸货', 1, 1),
  (8, 8, '管理部', 1, 1),
  (9, 8, '仓储部', 2, 1),
  (10, 9, '经理', 1, 1),
  (11, 9, '职员', 2, 1),
  (12, 10, '管理组', 1, 1),
  (13, 10, '作业组', 2, 1);

-- Location natures, one per area nature (0 不可用, 1 可用).
INSERT INTO t_locationnature (natureId, natureName, areaNature, status) VALUES
  (1, '普通库位', 1, 1),
  (2, '待处理库位', 0, 1);

-- Administrator: staff and user share the id.
INSERT INTO t_staff (staffId, staffName, jobNumber, deptId, rankId, groupId, tel, entryTime, workContent, leader, status) VALUES
  (1, '管理员', '0001', 8, 10, 12, NULL, NULL, '系统管理', '管理员', 1);

INSERT INTO t_user (userId, userName, password, lastLoginIP, lastLoginTime) VALUES
  (1, 'admin', '21232f297a57a5a743894a0e4a801fc3', NULL, NULL);

INSERT INTO t_role (roleId, roleName, status, remark) VALUES
  (1, '系统管理员', 1, '拥有全部功能');

INSERT INTO t_r_userrole (urId, userId, roleId) VALUES
  (1, 1, 1);

-- Modules. Roots (parentId 0) are the menu groups; their children are the menu entries.
-- datadict has no functions of its own; its children are the dictionary screens.
-- mOrder is unique among siblings and among the roots; moduleCode is unique.
INSERT INTO t_module (moduleId, moduleCode, moduleName, parentId, mOrder, extViewAlias, extCtlName, extViewType, extViewParams) VALUES
  (1, 'basicinfo', '基础信息', 0, 1, NULL, NULL, NULL, NULL),
  (2, 'instockmanage', '入库管理', 0, 2, NULL, NULL, NULL, NULL),
  (3, 'outstockmanage', '出库管理', 0, 3, NULL, NULL, NULL, NULL),
  (4, 'cancelandtransfer', '退货调拨', 0, 4, NULL, NULL, NULL, NULL),
  (5, 'searchmanage', '查询管理', 0, 5, NULL, NULL, NULL, NULL),
  (6, 'report', '报表统计', 0, 6, NULL, NULL, NULL, NULL),
  (7, 'systemmaintenance', '系统维护', 0, 7, NULL, NULL, NULL, NULL),

  (11, 'supplier', '供应商信息', 1, 1, 'suppliersearchview', 'basicinfo.SupplierSearchCtl', 'panel', ''),
  (12, 'demand', '需方商信息', 1, 2, 'demandersearchview', 'basicinfo.DemanderSearchCtl', 'panel', ''),
  (13, 'goods', '货物主档信息', 1, 3, 'goodssearchview', 'basicinfo.GoodsSearchCtl', 'panel', ''),
  (14, 'area', '库区信息', 1, 4, 'warehouseareasearchview', 'basicinfo.WarehouseAreaSearchCtl', 'panel', ''),
  (15, 'location', '库位信息', 1, 5, 'warehouselocationsearchview', 'basicinfo.WarehouseLocationSearchCtl', 'panel', ''),

  (21, 'instockreservation', '入库预约单', 2, 1, 'instockreservationview', 'instock.InstockReservationCtl', 'panel', ''),
  (22, 'instockchecknumber', '入库清点单', 2, 2, 'instockchecknumberview', 'instock.InstockCheckNumberCtl', 'panel', ''),
  (23, 'instocktasking', '入库调度单', 2, 3, 'instocktaskingview', 'instock.InstockTaskingCtl', 'panel', ''),
  (24, 'instockshelves', '入库上架单', 2, 4, 'instockshelvesview', 'instock.InstockShelvesCtl', 'panel', ''),

  (31, 'outstockreservation', '出库预约单', 3, 1, 'outstockreservationview', 'outstock.OutstockReservationCtl', 'panel', ''),
  (32, 'outstocktasking', '出库调度单', 3, 2, 'outstocktaskingview', 'outstock.OutstockTaskingCtl', 'panel', ''),
  (33, 'outstockshelves', '出库下架单', 3, 3, 'outstockshelvesview', 'outstock.OutstockShelvesCtl', 'panel', ''),
  (34, 'outstockoperation', '出库作业单', 3, 4, 'outstockoperationview', 'outstock.OutstockOperationCtl', 'panel', ''),

  (41, 'cancelstockreservation', '退货通知单', 4, 1, 'cancelstockreservationview', 'cancelstock.CancelStockReservationCtl', 'panel', ''),
  (42, 'transferstockreservation', '调拨通知单', 4, 2, 'transferstockreservationview', 'transferstock.TransferStockReservationCtl', 'panel', ''),
  (43, 'transferstockoperation', '调拨作业单', 4, 3, 'transferstockoperationview', 'transferstock.TransferStockOperationCtl', 'panel', ''),

  (51, 'operationflow', '日常作业流查询', 5, 1, 'operationflowview', 'search.OperationFlowCtl', 'panel', ''),
  (52, 'stocksearch', '库存查询', 5, 2, 'stocksearchview', 'search.StockSearchCtl', 'panel', ''),

  (61, 'stockreport', '库存报表', 6, 1, 'stockreportview', 'report.StockReportCtl', 'panel', ''),
  (62, 'futureinventory', '期初期末报表', 6, 2, 'futureinventoryview', 'report.FutureInventoryCtl', 'panel', ''),

  (71, 'datadict', '数据字典', 7, 1, 'datadictview', 'systemservice.DataDictCtl', 'panel', ''),
  (72, 'role', '角色管理', 7, 2, 'rolesearchview', 'systemservice.RoleSearchCtl', 'panel', ''),
  (73, 'staff', '员工管理', 7, 3, 'staffsearchview', 'systemservice.StaffSearchCtl', 'panel', ''),
  (74, 'log', '日志管理', 7, 4, 'logsearchview', 'systemservice.LogSearchCtl', 'panel', ''),
  (75, 'dbbackup', '数据库备份', 7, 5, 'dbbackupsearchview', 'systemservice.DbBackupSearchCtl', 'panel', ''),

  (81, 'dict', '数据字典项', 71, 1, 'dictsearchview', 'systemservice.DictSearchCtl', 'panel', ''),
  (82, 'goodscategory', '货物类别', 71, 2, 'goodcategorymaintainview', 'systemservice.GoodCategoryMaintainCtl', 'panel', ''),
  (83, 'locationnature', '库位性质', 71, 3, 'locationnaturesearchview', 'systemservice.LocationNatureSearchCtl', 'panel', '');

-- Functions (buttons); the client shows them as "btn-" + functionCode.
INSERT INTO t_function (functionId, functionCode, functionName, fOrder) VALUES
  (1, 'search', '查询', 1),
  (2, 'add', '新增', 2),
  (3, 'edit', '修改', 3),
  (4, 'delete', '删除', 4),
  (5, 'enable', '启用', 5),
  (6, 'disable', '禁用', 6),
  (7, 'import', '导入', 7),
  (8, 'export', '导出', 8),
  (9, 'authorize', '授权', 9),
  (10, 'backup', '备份', 10),
  (11, 'restore', '恢复', 11);

-- Functions offered on each leaf module.
INSERT INTO t_r_modulefunction (moduleId, functionId)
SELECT m.moduleId, f.functionId FROM t_module m JOIN t_function f
WHERE m.moduleCode IN ('supplier', 'demand', 'goods', 'area', 'location', 'goodscategory')
  AND f.functionCode IN ('search', 'add', 'edit', 'delete', 'enable', 'disable', 'import', 'export')
ORDER BY m.moduleId, f.functionId;

INSERT INTO t_r_modulefunction (moduleId, functionId)
SELECT m.moduleId, f.functionId FROM t_module m JOIN t_function f
WHERE m.moduleCode IN ('instockreservation', 'instockchecknumber', 'instocktasking', 'instockshelves',
                       'outstockreservation', 'outstocktasking', 'outstockshelves', 'outstockoperation',
                       'cancelstockreservation', 'transferstockreservation', 'transferstockoperation')
  AND f.functionCode IN ('search', 'add', 'edit', 'delete', 'export')
ORDER BY m.moduleId, f.functionId;

INSERT INTO t_r_modulefunction (moduleId, functionId)
SELECT m.moduleId, f.functionId FROM t_module m JOIN t_function f
WHERE m.moduleCode IN ('operationflow', 'stocksearch', 'stockreport', 'futureinventory')
  AND f.functionCode IN ('search', 'export')
ORDER BY m.moduleId, f.functionId;

INSERT INTO t_r_modulefunction (moduleId, functionId)
SELECT m.moduleId, f.functionId FROM t_module m JOIN t_function f
WHERE m.moduleCode IN ('role', 'staff', 'dict', 'locationnature')
  AND f.functionCode IN ('search', 'add', 'edit', 'delete', 'enable', 'disable')
ORDER BY m.moduleId, f.functionId;

INSERT INTO t_r_modulefunction (moduleId, functionId)
SELECT m.moduleId, f.functionId FROM t_module m JOIN t_function f
WHERE (m.moduleCode = 'role' AND f.functionCode = 'authorize')
   OR (m.moduleCode = 'staff' AND f.functionCode IN ('import', 'export', 'authorize'))
   OR (m.moduleCode = 'log' AND f.functionCode = 'search')
   OR (m.moduleCode = 'dbbackup' AND f.functionCode IN ('search', 'backup', 'restore'))
ORDER BY m.moduleId, f.functionId;

-- The administrator role holds every module function.
INSERT INTO t_r_rolefunction (roleId, mfId)
SELECT 1, mf.mfId FROM t_r_modulefunction mf ORDER BY mf.mfId;
