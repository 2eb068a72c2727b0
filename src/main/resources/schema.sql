-- System administration tables: users, staff, roles, modules, functions, dictionary,
-- location natures, operation log and backup records.
-- Column names equal the JPA property names of the beans in com.lorvedex.wms.bean.

DROP TABLE IF EXISTS t_staff;
CREATE TABLE t_staff (
  staffId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  staffName varchar(20) NULL,
  jobNumber varchar(20) NULL,
  deptId int NULL,
  rankId int NULL,
  groupId int NULL,
  tel varchar(50) NULL,
  entryTime date NULL,
  workContent varchar(200) NULL,
  leader varchar(20) NULL,
  status int NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- userId is not generated: it always equals t_staff.staffId.
DROP TABLE IF EXISTS t_user;
CREATE TABLE t_user (
  userId int NOT NULL PRIMARY KEY,
  userName varchar(20) NULL,
  password varchar(32) NULL,
  lastLoginIP varchar(50) NULL,
  lastLoginTime datetime NULL,
  UNIQUE KEY uk_user_userName (userName)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_role;
CREATE TABLE t_role (
  roleId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  roleName varchar(50) NULL,
  status int NULL,
  remark varchar(200) NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_r_userrole;
CREATE TABLE t_r_userrole (
  urId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  userId int NULL,
  roleId int NULL,
  KEY idx_userrole_userId (userId),
  KEY idx_userrole_roleId (roleId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- parentId 0 marks a root group; mOrder must be unique among siblings.
DROP TABLE IF EXISTS t_module;
CREATE TABLE t_module (
  moduleId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  moduleCode varchar(50) NULL,
  moduleName varchar(50) NULL,
  parentId int NOT NULL DEFAULT 0,
  mOrder int NULL,
  extViewAlias varchar(100) NULL,
  extCtlName varchar(100) NULL,
  extViewType varchar(50) NULL,
  extViewParams varchar(200) NULL,
  UNIQUE KEY uk_module_moduleCode (moduleCode),
  KEY idx_module_parentId (parentId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_function;
CREATE TABLE t_function (
  functionId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  functionCode varchar(50) NULL,
  functionName varchar(50) NULL,
  fOrder int NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- One row per function offered on a (leaf) module; t_r_rolefunction.mfId refers to mfId.
DROP TABLE IF EXISTS t_r_modulefunction;
CREATE TABLE t_r_modulefunction (
  mfId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  moduleId int NOT NULL,
  functionId int NOT NULL,
  UNIQUE KEY uk_modulefunction (moduleId, functionId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_r_rolefunction;
CREATE TABLE t_r_rolefunction (
  rfId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  roleId int NULL,
  mfId int NULL,
  KEY idx_rolefunction_roleId (roleId),
  KEY idx_rolefunction_mfId (mfId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- dictType: 1 supplier nature, 2 demander nature, 3 instock nature, 4 outstock nature,
-- 5 cancel cause, 6 transfer cause, 7 unload way, 8 dept, 9 rank, 10 group.
DROP TABLE IF EXISTS t_dict;
CREATE TABLE t_dict (
  dictId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  dictType int NULL,
  dictName varchar(50) NULL,
  dictOrder int NULL,
  status int NULL,
  KEY idx_dict_dictType (dictType)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- areaNature takes the values of t_warehousearea.areaNature (0 不可用, 1 可用).
DROP TABLE IF EXISTS t_locationnature;
CREATE TABLE t_locationnature (
  natureId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  natureName varchar(50) NULL,
  areaNature int NULL,
  status int NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- moduleCode is a t_module.moduleCode; userId is null when the action ran without a session.
DROP TABLE IF EXISTS t_log;
CREATE TABLE t_log (
  logId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  userId int NULL,
  moduleCode varchar(50) NULL,
  logTime datetime NULL,
  logContent text NULL,
  IP varchar(50) NULL,
  KEY idx_log_logTime (logTime)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_dbbackup;
CREATE TABLE t_dbbackup (
  backupId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  backupPath varchar(255) NULL,
  targetName varchar(100) NULL,
  backupTime datetime NULL,
  operator varchar(50) NULL,
  IP varchar(50) NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Basic data tables (suppliers, demanders, goods, goods categories, warehouse areas, locations).
-- Column names equal the JPA property names of the beans. Ids are AUTO_INCREMENT (IDENTITY).
-- Reference columns are plain ids (no foreign keys, as in the beans):
--   supplierNature / demanderNature -> t_dict.dictId (dictType 1 / 2)
--   t_goods.gcId -> t_goodscategory.gcId, t_goods.supplierId -> t_supplier.supplierId
--   t_goodscategory.parentId -> t_goodscategory.gcId, 0 = top level
--   t_warehouselocation.natureId -> t_locationnature.natureId, areaId -> t_warehousearea.areaId

DROP TABLE IF EXISTS t_supplier;
CREATE TABLE t_supplier (
  supplierId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  supplierCode varchar(16) NOT NULL,
  supplierName varchar(100) NOT NULL,
  supplierNature int NOT NULL,
  address varchar(100) NULL,
  corporation varchar(20) NULL,
  bank varchar(100) NULL,
  account varchar(50) NULL,
  tariff varchar(20) NULL,
  contacts1 varchar(20) NULL,
  tel1 varchar(50) NULL,
  contacts2 varchar(20) NULL,
  tel2 varchar(50) NULL,
  supplyBeginDate date NOT NULL,
  supplyEndDate date NOT NULL,
  status int NOT NULL,
  KEY idx_supplier_nature (supplierNature)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_demander;
CREATE TABLE t_demander (
  demanderId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  demanderCode varchar(16) NOT NULL,
  demanderName varchar(100) NOT NULL,
  demanderNature int NOT NULL,
  address varchar(100) NULL,
  corporation varchar(20) NULL,
  bank varchar(100) NULL,
  account varchar(50) NULL,
  tariff varchar(20) NULL,
  contacts1 varchar(20) NULL,
  tel1 varchar(50) NULL,
  contacts2 varchar(20) NULL,
  tel2 varchar(50) NULL,
  demanderBeginDate date NOT NULL,
  demanderEndDate date NOT NULL,
  status int NOT NULL,
  KEY idx_demander_nature (demanderNature)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_goodscategory;
CREATE TABLE t_goodscategory (
  gcId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  name varchar(50) NOT NULL,
  parentId int NOT NULL DEFAULT 0,
  status int NOT NULL,
  KEY idx_goodscategory_parent (parentId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_goods;
CREATE TABLE t_goods (
  goodsId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  goodsCode varchar(50) NOT NULL,
  goodsName varchar(50) NOT NULL,
  specs varchar(50) NOT NULL,
  gcId int NOT NULL,
  supplierId int NOT NULL,
  price double NOT NULL,
  material varchar(20) NULL,
  weight double NULL,
  shelfLife double NULL,
  maxStock double NULL,
  minStock double NULL,
  outerPackingQuantity double NULL,
  outerPackingVolume double NULL,
  outerPackingWeight double NULL,
  innerPackingQuantity double NULL,
  innerPackingVolume double NULL,
  innerPackingWeight double NULL,
  status int NOT NULL,
  KEY idx_goods_code (goodsCode),
  KEY idx_goods_gc (gcId),
  KEY idx_goods_supplier (supplierId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_warehousearea;
CREATE TABLE t_warehousearea (
  areaId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  areaCode varchar(20) NOT NULL,
  areaName varchar(20) NOT NULL,
  areaNature int NOT NULL,
  address varchar(50) NOT NULL,
  maxStorageCapacity double NULL,
  acreage double NULL,
  manager1 varchar(20) NULL,
  tel1 varchar(50) NULL,
  manager2 varchar(20) NULL,
  tel2 varchar(50) NULL,
  status int NOT NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_warehouselocation;
CREATE TABLE t_warehouselocation (
  locationId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  locationNo varchar(50) NOT NULL,
  natureId int NOT NULL,
  areaId int NOT NULL,
  maxStorageCapacity double NULL,
  acreage double NULL,
  manager1 varchar(20) NULL,
  tel1 varchar(50) NULL,
  manager2 varchar(20) NULL,
  tel2 varchar(50) NULL,
  status int NOT NULL,
  KEY idx_location_nature (natureId),
  KEY idx_location_area (areaId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Inbound / outbound bills, stock and inventory bills (area: inout).
-- Column names equal the bean property names. Generated keys are AUTO_INCREMENT.
-- Non-key columns are nullable unless the code always fills them.

DROP TABLE IF EXISTS t_instockdemandbill;
CREATE TABLE t_instockdemandbill (
  instockDemandBillId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  demandNo varchar(15) NOT NULL,
  appointmentDate datetime NULL,
  planArrivalTime datetime NULL,
  supplierId int NULL,
  orderNo varchar(20) NULL,
  itemNo varchar(5) NULL,
  deliveryCompany varchar(100) NULL,
  vehicleNo varchar(10) NULL,
  deliveryman varchar(20) NULL,
  instockGroup int NULL,
  instockNature int NULL,
  status int NULL,
  actualArrivalTime datetime NULL,
  actualInstockGroup int NULL,
  totalQuantity double NULL,
  totalPrice double NULL,
  UNIQUE KEY uk_instockdemandbill_demandNo (demandNo),
  KEY idx_instockdemandbill_supplierId (supplierId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_instockdemandbillitem;
CREATE TABLE t_instockdemandbillitem (
  instockDemandBillItemId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  instockDemandBillId int NOT NULL,
  goodsId int NULL,
  productBatch varchar(20) NULL,
  actualProductBatch varchar(20) NULL,
  planArrivalQuantity double NULL,
  actualArrivalQuantity double NULL,
  packingSpecs varchar(50) NULL,
  unloadWay int NULL,
  areaId int NULL,
  KEY idx_instockdemandbillitem_bill (instockDemandBillId),
  KEY idx_instockdemandbillitem_goods (goodsId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_instockbill;
CREATE TABLE t_instockbill (
  instockBillId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  instockDemandBillId int NULL,
  demandNo varchar(15) NOT NULL,
  appointmentDate datetime NULL,
  planArrivalTime datetime NULL,
  supplierId int NULL,
  orderNo varchar(20) NULL,
  itemNo varchar(5) NULL,
  deliveryCompany varchar(100) NULL,
  vehicleNo varchar(10) NULL,
  deliveryman varchar(20) NULL,
  instockGroup int NULL,
  instockNature int NULL,
  groundingGroup int NULL,
  status int NULL,
  actualArrivalTime datetime NULL,
  actualInstockGroup int NULL,
  totalQuantity double NULL,
  totalPrice double NULL,
  KEY idx_instockbill_demandNo (demandNo),
  KEY idx_instockbill_demandbill (instockDemandBillId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_instockbillitem;
CREATE TABLE t_instockbillitem (
  instockBillItemId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  instockBillId int NOT NULL,
  goodsId int NULL,
  instockDemandBillItemId int NULL,
  productBatch varchar(20) NULL,
  actualProductBatch varchar(20) NULL,
  planArrivalQuantity double NULL,
  unloadWay int NULL,
  areaId int NULL,
  actualLocation int NULL,
  groundingStatus int NULL,
  groundingTime datetime NULL,
  KEY idx_instockbillitem_bill (instockBillId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_outstockdemandbill;
CREATE TABLE t_outstockdemandbill (
  outstockDemandBillId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  demandNo varchar(15) NOT NULL,
  appointmentDate datetime NULL,
  planArrivalTime datetime NULL,
  demanderId int NULL,
  orderNo varchar(20) NULL,
  itemNo varchar(5) NULL,
  pickupCompany varchar(100) NULL,
  vehicleNo varchar(10) NULL,
  pickupPerson varchar(20) NULL,
  outstockNature int NULL,
  outstockGroup int NULL,
  status int NULL,
  totalQuantity double NULL,
  totalPrice double NULL,
  UNIQUE KEY uk_outstockdemandbill_demandNo (demandNo),
  KEY idx_outstockdemandbill_demanderId (demanderId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_outstockdemandbillitem;
CREATE TABLE t_outstockdemandbillitem (
  outstockDemandBillItemId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  outstockDemandBillId int NOT NULL,
  goodsId int NULL,
  productBatch varchar(20) NULL,
  planArrivalQuantity double NULL,
  actualArrivalQuantity double NULL,
  supplierId int NULL,
  outstockTacticsWay int NULL,
  outstockTactics int NULL,
  planOutstockLocation int NULL,
  instockTime datetime NULL,
  actualOutstockTotalQuantity double NULL,
  KEY idx_outstockdemandbillitem_bill (outstockDemandBillId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_outstockbill;
CREATE TABLE t_outstockbill (
  outstockBillId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  outstockDemandBillId int NULL,
  demandNo varchar(15) NOT NULL,
  appointmentDate datetime NULL,
  planArrivalTime datetime NULL,
  demanderId int NULL,
  orderNo varchar(20) NULL,
  itemNo varchar(5) NULL,
  pickupCompany varchar(100) NULL,
  vehicleNo varchar(10) NULL,
  pickupPerson varchar(20) NULL,
  outstockNature int NULL,
  outstockGroup int NULL,
  actualOutstockGroup int NULL,
  status int NULL,
  KEY idx_outstockbill_demandNo (demandNo),
  KEY idx_outstockbill_demandbill (outstockDemandBillId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_outstockbillitem;
CREATE TABLE t_outstockbillitem (
  outstockBillItemId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  outstockBillId int NOT NULL,
  goodsId int NULL,
  productBatch varchar(20) NULL,
  actualOutstockQuantity double NULL,
  actualArrivalQuantity double NULL,
  trayNumber double NULL,
  outstockTacticsWay int NULL,
  outstockTactics int NULL,
  planOutstockLocation int NULL,
  actualOutstockLocation int NULL,
  supplierId int NULL,
  status int NULL,
  offshelvesTime datetime NULL,
  instockTime datetime NULL,
  locationNo int NULL,
  stockQuantity double NULL,
  KEY idx_outstockbillitem_bill (outstockBillId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_stock;
CREATE TABLE t_stock (
  stockId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  supplierId int NULL,
  goodsId int NULL,
  orderNo varchar(20) NULL,
  productBatch varchar(20) NULL,
  quantity double NULL,
  locationId int NULL,
  instockTime datetime NULL,
  KEY idx_stock_goods_supplier (goodsId, supplierId),
  KEY idx_stock_location (locationId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_inventorybill;
CREATE TABLE t_inventorybill (
  inventorybillId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  createdate datetime NULL,
  keyboarder varchar(50) NULL,
  inventoryauditor varchar(50) NULL,
  inventoryauditstatus int NULL,
  inventoryauditdate datetime NULL,
  resultauditor varchar(50) NULL,
  resultauditstatus int NULL,
  resultauditdate datetime NULL,
  inventoryNo varchar(50) NULL,
  actualquotation int NULL,
  lastmodifydate datetime NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- Stock area tables: returns (cancel stock), transfers, operation flow, period report.
-- Column names equal the bean property names. Non-key columns are nullable on purpose:
-- the services write null into several of them (item locationId/offshelvesTime, flow productBatch, ...).

DROP TABLE IF EXISTS t_cancelstockdemandbill;
CREATE TABLE t_cancelstockdemandbill (
  cancelstockDemandBillId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  demandNo varchar(15) NULL,
  appointmentDate datetime NULL,
  planCancelTime datetime NULL,
  actualCancelTime datetime NULL,
  supplierId int NULL,
  areaId int NULL,
  orderNo varchar(20) NULL,
  itemNo varchar(5) NULL,
  pickupCompany varchar(100) NULL,
  vehicleNo varchar(10) NULL,
  pickupPerson varchar(20) NULL,
  cancelCause int NULL,
  actualCancelstockGroup int NULL,
  status int NULL,
  totalQuantity double NULL,
  totalPrice double NULL,
  UNIQUE KEY uk_cancelstockdemandbill_demandNo (demandNo),
  KEY idx_cancelstockdemandbill_supplierId (supplierId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_cancelstockdemandbillitem;
CREATE TABLE t_cancelstockdemandbillitem (
  cancelstockDemandBillItemId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  cancelstockDemandBillId int NULL,
  goodsId int NULL,
  productBatch varchar(20) NULL,
  locationId int NULL,
  actualCancelQuantity double NULL,
  planCancelQuantity double NULL,
  status int NULL,
  offshelvesTime datetime NULL,
  KEY idx_cancelstockdemandbillitem_bill (cancelstockDemandBillId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_transferstockdemandbill;
CREATE TABLE t_transferstockdemandbill (
  transferstockDemandBillId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  demandNo varchar(15) NULL,
  appointmentDate datetime NULL,
  planTransferTime datetime NULL,
  actualTransferTime datetime NULL,
  transferCause int NULL,
  outAreaId int NULL,
  outLocationId int NULL,
  inAreaId int NULL,
  inLocationId int NULL,
  pickupCompany varchar(100) NULL,
  vehicleNo varchar(10) NULL,
  pickupPerson varchar(20) NULL,
  actualTransferstockGroup int NULL,
  status int NULL,
  totalQuantity double NULL,
  totalPrice double NULL,
  UNIQUE KEY uk_transferstockdemandbill_demandNo (demandNo)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_transferstockdemandbillitem;
CREATE TABLE t_transferstockdemandbillitem (
  transferstockDemandBillItemId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  transferstockDemandBillId int NULL,
  goodsId int NULL,
  productBatch varchar(20) NULL,
  planTransferQuantity double NULL,
  actualTransferQuantity double NULL,
  supplierId int NULL,
  status int NULL,
  offshelvesTime datetime NULL,
  KEY idx_transferstockdemandbillitem_bill (transferstockDemandBillId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- operType as written by the services: 3 instock, 4 outstock, 5 cancel (return), 6 transfer
-- (locationId = from, locationId2 = to). v_operflow maps these to the controller's 1..4 codes.
DROP TABLE IF EXISTS t_operflow;
CREATE TABLE t_operflow (
  operFlowId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  supplierId int NULL,
  demanderId int NULL,
  demandNo varchar(15) NULL,
  goodsId int NULL,
  productBatch varchar(20) NULL,
  quantity double NULL,
  operTime datetime NULL,
  locationId int NULL,
  locationId2 int NULL,
  operType int NULL,
  userId int NULL,
  causeId int NULL,
  KEY idx_operflow_operTime (operTime),
  KEY idx_operflow_goods (goodsId, supplierId, locationId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

DROP TABLE IF EXISTS t_futureinventory;
CREATE TABLE t_futureinventory (
  futureInventoryId int NOT NULL AUTO_INCREMENT PRIMARY KEY,
  goodsId int NULL,
  supplierId int NULL,
  locationId int NULL,
  beginQuantity double NULL, beginTotalPrice double NULL, beginVolume double NULL, beginWeight double NULL,
  inQuantity double NULL, inTotalPrice double NULL, inVolume double NULL, inWeight double NULL,
  transferInQuantity double NULL, transferInTotalPrice double NULL, transferInVolume double NULL, transferInWeight double NULL,
  transferOutQuantity double NULL, transferOutTotalPrice double NULL, transferOutVolume double NULL, transferOutWeight double NULL,
  cancelQuantity double NULL, cancelTotalPrice double NULL, cancelVolume double NULL, cancelWeight double NULL,
  outQuantity double NULL, outTotalPrice double NULL, outVolume double NULL, outWeight double NULL,
  endQuantity double NULL, endTotalPrice double NULL, endVolume double NULL, endWeight double NULL,
  reportTime datetime NULL
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- System administration views. Column names equal the JPA property names of the beans in
-- com.lorvedex.wms.bean.view.

-- Staff with dept/group/rank names and statuses and the login name. LEFT JOINs: the row must be
-- readable before the t_user row exists, after it is deleted, and without dept/rank/group.
CREATE OR REPLACE VIEW v_staffinfo AS
SELECT s.staffId, s.staffName, s.jobNumber,
       s.deptId, d.dictName AS deptName, d.status AS deptStatus,
       s.groupId, g.dictName AS groupName, g.status AS groupStatus,
       s.rankId, r.dictName AS rankName, r.status AS rankStatus,
       s.tel, s.entryTime, s.workContent, s.leader,
       u.userName, s.status
FROM t_staff s
  LEFT JOIN t_dict d ON d.dictId = s.deptId
  LEFT JOIN t_dict g ON g.dictId = s.groupId
  LEFT JOIN t_dict r ON r.dictId = s.rankId
  LEFT JOIN t_user u ON u.userId = s.staffId;

-- Module-function links with the module and function names and codes.
CREATE OR REPLACE VIEW v_modulefunction AS
SELECT mf.mfId, m.moduleId, m.moduleCode, m.moduleName,
       f.functionId, f.functionCode, f.functionName, f.fOrder
FROM t_r_modulefunction mf
  JOIN t_module m ON m.moduleId = mf.moduleId
  JOIN t_function f ON f.functionId = mf.functionId;

-- Every module function a user holds through an enabled role, with the module's parent and the
-- parent's parentId (grandfatherId). DISTINCT folds grants that come from several roles.
CREATE OR REPLACE VIEW v_userfunction AS
SELECT DISTINCT ur.userId, mf.mfId,
       m.moduleId, m.moduleCode, m.moduleName, m.mOrder,
       m.extViewAlias, m.extCtlName, m.extViewType, m.extViewParams,
       p.moduleId AS parentId, p.moduleCode AS parentCode, p.moduleName AS parentName,
       p.mOrder AS parentModuleOrder, p.parentId AS grandfatherId,
       f.functionId, f.functionCode, f.functionName, f.fOrder
FROM t_r_userrole ur
  JOIN t_role r ON r.roleId = ur.roleId AND r.status = 1
  JOIN t_r_rolefunction rf ON rf.roleId = ur.roleId
  JOIN t_r_modulefunction mf ON mf.mfId = rf.mfId
  JOIN t_module m ON m.moduleId = mf.moduleId
  JOIN t_function f ON f.functionId = mf.functionId
  JOIN t_module p ON p.moduleId = m.parentId;

-- Operation log with user, staff and module names; the module is found by its code.
CREATE OR REPLACE VIEW v_loginfo AS
SELECT l.logId, l.userId, u.userName, s.staffName,
       l.moduleCode, m.moduleId, m.moduleName,
       l.logTime, l.logContent, l.IP
FROM t_log l
  LEFT JOIN t_user u ON u.userId = l.userId
  LEFT JOIN t_staff s ON s.staffId = l.userId
  LEFT JOIN t_module m ON m.moduleCode = l.moduleCode;

-- Backup records.
CREATE OR REPLACE VIEW v_backupinfo AS
SELECT b.backupId, b.backupPath, b.targetName, b.backupTime, b.operator, b.IP
FROM t_dbbackup b;

-- Basic data views. Needs basic-tables.sql plus t_dict and t_locationnature (system area).
-- LEFT JOINs so a row never vanishes when a referenced row is missing (services read the view
-- right after saving and log its toString()).

-- SupplierView: supplierStatus = status of the nature dictionary row (like GoodsView.supplierStatus).
CREATE OR REPLACE VIEW v_supplierinfo AS
SELECT s.supplierId, s.supplierCode, s.supplierName, s.supplierNature,
       s.address, s.corporation, s.bank, s.account, s.tariff,
       s.contacts1, s.tel1, s.contacts2, s.tel2,
       s.supplyBeginDate, s.supplyEndDate, s.status,
       d.dictName AS natureName, d.status AS supplierStatus, d.dictId, d.dictType
FROM t_supplier s
LEFT JOIN t_dict d ON d.dictId = s.supplierNature;

-- DemanderView (mixed-case name, as in its @Table).
CREATE OR REPLACE VIEW v_demanderInfo AS
SELECT m.demanderId, m.demanderCode, m.demanderName, m.demanderNature,
       m.address, m.corporation, m.bank, m.account, m.tariff,
       m.contacts1, m.tel1, m.contacts2, m.tel2,
       m.demanderBeginDate, m.demanderEndDate, m.status,
       d.dictName AS natureName, d.status AS demanderStatus, d.dictId, d.dictType
FROM t_demander m
LEFT JOIN t_dict d ON d.dictId = m.demanderNature;

-- GoodsCategoryView: goodsParentId is NULL for top-level categories (parentId 0).
CREATE OR REPLACE VIEW v_goodscategoryinfo AS
SELECT c.gcId, c.name, c.parentId, c.status,
       p.name AS parentName, p.gcId AS goodsParentId
FROM t_goodscategory c
LEFT JOIN t_goodscategory p ON p.gcId = c.parentId;

-- GoodsView: supplier name/code/status, category name/status/parentId and parent category name.
CREATE OR REPLACE VIEW v_goodsinfo AS
SELECT g.goodsId, g.goodsCode, g.goodsName, g.specs, g.gcId, g.supplierId, g.price, g.material,
       g.weight, g.shelfLife, g.maxStock, g.minStock,
       g.outerPackingQuantity, g.outerPackingVolume, g.outerPackingWeight,
       g.innerPackingQuantity, g.innerPackingVolume, g.innerPackingWeight, g.status,
       s.supplierName, s.supplierCode, s.status AS supplierStatus,
       c.name AS goodsCategoryName, c.status AS goodsCategoryStatus, c.parentId,
       p.name AS parentGoodsCategoryName
FROM t_goods g
LEFT JOIN t_supplier s ON s.supplierId = g.supplierId
LEFT JOIN t_goodscategory c ON c.gcId = g.gcId
LEFT JOIN t_goodscategory p ON p.gcId = c.parentId;

-- WarehouseLocationView: nature name/status and the area's code, name, nature and status.
CREATE OR REPLACE VIEW v_warehouselocationinfo AS
SELECT l.locationId, l.locationNo, l.natureId, l.areaId, l.maxStorageCapacity, l.acreage,
       l.manager1, l.tel1, l.manager2, l.tel2, l.status,
       n.natureName, n.status AS locationNatureStatus,
       a.areaCode, a.areaName, a.areaNature, a.status AS areaStatus
FROM t_warehouselocation l
LEFT JOIN t_locationnature n ON n.natureId = l.natureId
LEFT JOIN t_warehousearea a ON a.areaId = l.areaId;

-- Views of the inout area (in/out bills and stock). Needs the inout tables plus
-- t_goods, t_supplier, t_demander, t_warehousearea, t_warehouselocation (basic) and t_dict (system).
-- Column names equal the view-bean property names. All joins are LEFT JOINs so rows never vanish.

-- InstockDemandView
CREATE OR REPLACE VIEW v_instockdemandbillinfo AS
SELECT d.instockDemandBillId, d.demandNo, d.appointmentDate, d.planArrivalTime,
       d.supplierId, s.supplierName, s.status AS supplierStatus,
       d.orderNo, d.itemNo, d.deliveryCompany, d.vehicleNo, d.deliveryman,
       d.instockGroup, g.dictName AS instockGroupName,
       d.status, d.instockNature, n.dictName AS instockNatureName,
       d.actualArrivalTime, d.actualInstockGroup, ag.dictName AS actualInstockGroupName,
       d.totalQuantity, d.totalPrice
FROM t_instockdemandbill d
LEFT JOIN t_supplier s ON s.supplierId = d.supplierId
LEFT JOIN t_dict g ON g.dictId = d.instockGroup
LEFT JOIN t_dict ag ON ag.dictId = d.actualInstockGroup
LEFT JOIN t_dict n ON n.dictId = d.instockNature;

-- InstockBillView
CREATE OR REPLACE VIEW v_instockbillinfo AS
SELECT b.instockBillId, b.instockDemandBillId, b.demandNo, b.appointmentDate, b.planArrivalTime,
       b.supplierId, s.supplierName, s.status AS supplierStatus,
       b.orderNo, b.itemNo, b.deliveryCompany, b.vehicleNo, b.deliveryman,
       b.instockGroup, g.dictName AS instockGroupName,
       b.instockNature, n.dictName AS instockNatureName,
       b.groundingGroup, gg.dictName AS groundingGroupName,
       b.status, b.actualArrivalTime,
       b.actualInstockGroup, ag.dictName AS actualInstockGroupName,
       b.totalQuantity, b.totalPrice
FROM t_instockbill b
LEFT JOIN t_supplier s ON s.supplierId = b.supplierId
LEFT JOIN t_dict g ON g.dictId = b.instockGroup
LEFT JOIN t_dict n ON n.dictId = b.instockNature
LEFT JOIN t_dict gg ON gg.dictId = b.groundingGroup
LEFT JOIN t_dict ag ON ag.dictId = b.actualInstockGroup;

-- InstockDemandBillItemGoodsView
CREATE OR REPLACE VIEW v_instockdemandbillitemgoods AS
SELECT i.instockDemandBillItemId, i.instockDemandBillId, i.goodsId,
       g.goodsCode, g.goodsName, g.specs, g.price,
       i.productBatch, i.actualProductBatch, i.planArrivalQuantity, i.actualArrivalQuantity,
       i.packingSpecs, i.unloadWay, i.areaId, a.areaName
FROM t_instockdemandbillitem i
LEFT JOIN t_goods g ON g.goodsId = i.goodsId
LEFT JOIN t_warehousearea a ON a.areaId = i.areaId;

-- InstockBillGoodsView
CREATE OR REPLACE VIEW v_instockbillgoodsinfo AS
SELECT i.instockBillItemId, i.instockBillId, i.goodsId,
       g.goodsCode, g.goodsName, g.specs, g.price,
       i.instockDemandBillItemId, i.productBatch, i.actualProductBatch, i.planArrivalQuantity,
       i.unloadWay, u.dictName AS unloadWayName,
       i.areaId, a.areaName, i.actualLocation, i.groundingStatus, i.groundingTime
FROM t_instockbillitem i
LEFT JOIN t_goods g ON g.goodsId = i.goodsId
LEFT JOIN t_warehousearea a ON a.areaId = i.areaId
LEFT JOIN t_dict u ON u.dictId = i.unloadWay;

-- OutstockBillDemandView
CREATE OR REPLACE VIEW v_outstockdemandbillinfo AS
SELECT o.outstockDemandBillId, o.demandNo, o.appointmentDate, o.planArrivalTime,
       o.orderNo, o.itemNo, o.pickupCompany, o.vehicleNo, o.pickupPerson, o.status,
       o.outstockNature, n.dictName AS outstockNatureName,
       o.demanderId, dm.demanderName, dm.demanderCode, dm.status AS demanderStatus,
       o.outstockGroup, g.dictName AS outstockGroupName,
       o.totalQuantity, o.totalPrice
FROM t_outstockdemandbill o
LEFT JOIN t_demander dm ON dm.demanderId = o.demanderId
LEFT JOIN t_dict n ON n.dictId = o.outstockNature
LEFT JOIN t_dict g ON g.dictId = o.outstockGroup;

-- OutstockBillView
CREATE OR REPLACE VIEW v_outstockbillinfo AS
SELECT b.outstockBillId, b.outstockDemandBillId, b.demandNo, b.appointmentDate, b.planArrivalTime,
       b.demanderId, dm.demanderName, dm.status AS demanderStatus,
       b.orderNo, b.itemNo, b.pickupCompany, b.vehicleNo, b.pickupPerson,
       b.outstockNature, n.dictName AS outstockNatureName,
       b.outstockGroup, g.dictName AS outstockGroupName,
       b.actualOutstockGroup, b.status
FROM t_outstockbill b
LEFT JOIN t_demander dm ON dm.demanderId = b.demanderId
LEFT JOIN t_dict n ON n.dictId = b.outstockNature
LEFT JOIN t_dict g ON g.dictId = b.outstockGroup;

-- OutstockDemandBillGoodsView
CREATE OR REPLACE VIEW v_outstockdemandbillitemgoods AS
SELECT i.outstockDemandBillItemId, i.outstockDemandBillId, i.goodsId,
       g.goodsCode, g.goodsName, g.price,
       i.productBatch, i.planArrivalQuantity, i.actualArrivalQuantity,
       i.supplierId, s.supplierName,
       i.outstockTacticsWay, i.outstockTactics,
       i.planOutstockLocation, l.locationNo,
       i.instockTime, i.actualOutstockTotalQuantity
FROM t_outstockdemandbillitem i
LEFT JOIN t_goods g ON g.goodsId = i.goodsId
LEFT JOIN t_supplier s ON s.supplierId = i.supplierId
LEFT JOIN t_warehouselocation l ON l.locationId = i.planOutstockLocation;

-- OutstockBillGoodsView
CREATE OR REPLACE VIEW v_outstockbillitemgoodsinfo AS
SELECT i.outstockBillItemId, i.outstockBillId, i.goodsId,
       g.goodsCode, g.goodsName, g.price,
       i.productBatch, i.actualArrivalQuantity, i.actualOutstockQuantity, i.trayNumber,
       i.outstockTacticsWay, i.outstockTactics,
       i.planOutstockLocation, pl.locationNo AS planLocationNo,
       pl.areaId AS planAreaId, pa.areaName AS planAreaName,
       i.actualOutstockLocation, al.locationNo AS locationNo,
       al.areaId AS actualAreaId, aa.areaName AS areaName,
       i.supplierId, s.supplierName,
       i.status, i.offshelvesTime, i.instockTime, i.stockQuantity
FROM t_outstockbillitem i
LEFT JOIN t_goods g ON g.goodsId = i.goodsId
LEFT JOIN t_supplier s ON s.supplierId = i.supplierId
LEFT JOIN t_warehouselocation pl ON pl.locationId = i.planOutstockLocation
LEFT JOIN t_warehousearea pa ON pa.areaId = pl.areaId
LEFT JOIN t_warehouselocation al ON al.locationId = i.actualOutstockLocation
LEFT JOIN t_warehousearea aa ON aa.areaId = al.areaId;

-- StockView. Names are COALESCEd to '' because the grouped native query in
-- StockServiceImpl.getStockViewPage calls toString() on them; locationStatus and areaNature
-- are COALESCEd to 0 (unusable) because allocation unboxes them.
CREATE OR REPLACE VIEW v_stock AS
SELECT st.stockId, st.supplierId, COALESCE(s.supplierName, '') AS supplierName, s.status AS supplierStatus,
       st.goodsId, COALESCE(g.goodsCode, '') AS goodsCode, COALESCE(g.goodsName, '') AS goodsName,
       st.orderNo, st.productBatch, st.quantity,
       st.locationId, COALESCE(l.locationNo, '') AS locationNo, COALESCE(l.status, 0) AS locationStatus,
       l.areaId, COALESCE(a.areaName, '') AS areaName, COALESCE(a.areaNature, 0) AS areaNature,
       a.status AS areaStatus, st.instockTime
FROM t_stock st
LEFT JOIN t_goods g ON g.goodsId = st.goodsId
LEFT JOIN t_supplier s ON s.supplierId = st.supplierId
LEFT JOIN t_warehouselocation l ON l.locationId = st.locationId
LEFT JOIN t_warehousearea a ON a.areaId = l.areaId;

-- Stock area views. Column names equal the view-bean property names.
-- Needs: t_goods, t_supplier, t_demander, t_warehousearea, t_warehouselocation (basic),
-- t_dict, t_staff, t_locationnature (system), t_stock, t_instockbill, t_outstockbill (inout),
-- and the tables of stock-tables.sql.

CREATE OR REPLACE VIEW v_cancelstockdemandbillinfo AS
SELECT c.cancelstockDemandBillId, c.demandNo, c.appointmentDate, c.planCancelTime, c.actualCancelTime,
       c.supplierId, c.areaId, c.orderNo, c.itemNo, c.pickupCompany, c.vehicleNo, c.pickupPerson,
       c.cancelCause, c.actualCancelstockGroup, c.status, c.totalQuantity, c.totalPrice,
       s.supplierName, s.status AS supplierStatus, a.areaName,
       d.dictName AS cancelCauseName, d.status AS causeStatus
FROM t_cancelstockdemandbill c
LEFT JOIN t_supplier s ON s.supplierId = c.supplierId
LEFT JOIN t_warehousearea a ON a.areaId = c.areaId
LEFT JOIN t_dict d ON d.dictId = c.cancelCause;

CREATE OR REPLACE VIEW v_cancelstockdemandbillgoods AS
SELECT i.cancelstockDemandBillItemId, i.cancelstockDemandBillId, i.goodsId, g.goodsCode, g.goodsName, g.price,
       i.productBatch, i.planCancelQuantity, i.actualCancelQuantity, i.status, i.locationId, l.locationNo,
       i.offshelvesTime
FROM t_cancelstockdemandbillitem i
LEFT JOIN t_goods g ON g.goodsId = i.goodsId
LEFT JOIN t_warehouselocation l ON l.locationId = i.locationId;

-- in/outAreaNature are unboxed by TransferStockDemandBillView.toString(), hence COALESCE.
CREATE OR REPLACE VIEW v_transferstockdemandbillinfo AS
SELECT t.transferstockDemandBillId, t.demandNo, t.appointmentDate, t.planTransferTime, t.actualTransferTime,
       t.transferCause, t.outAreaId, t.outLocationId, t.inAreaId, t.inLocationId, t.pickupCompany,
       t.vehicleNo, t.pickupPerson, t.actualTransferstockGroup, t.status, t.totalQuantity, t.totalPrice,
       ao.areaCode AS outAreaCode, COALESCE(ao.areaNature, 0) AS outAreaNature, ao.status AS outAreaStatus,
       ao.areaName AS warehouseareaoutName,
       ai.areaCode AS inAreaCode, COALESCE(ai.areaNature, 0) AS inAreaNature, ai.status AS inAreaStatus,
       ai.areaName AS warehouseareaName,
       lo.locationNo AS outLocationNo, li.locationNo AS inLocationNo,
       nout.natureName AS outLocationNature, nin.natureName AS inLocationNature,
       d.dictName AS transferCauseName, d.status AS causeStatus
FROM t_transferstockdemandbill t
LEFT JOIN t_warehousearea ao ON ao.areaId = t.outAreaId
LEFT JOIN t_warehousearea ai ON ai.areaId = t.inAreaId
LEFT JOIN t_warehouselocation lo ON lo.locationId = t.outLocationId
LEFT JOIN t_warehouselocation li ON li.locationId = t.inLocationId
LEFT JOIN t_locationnature nout ON nout.natureId = lo.natureId
LEFT JOIN t_locationnature nin ON nin.natureId = li.natureId
LEFT JOIN t_dict d ON d.dictId = t.transferCause;

-- Exact mixed case: TransferDemandBillItemGoodsView maps "v_transferdemandbillItemgoods".
CREATE OR REPLACE VIEW v_transferdemandbillItemgoods AS
SELECT i.transferstockDemandBillItemId, i.transferstockDemandBillId, i.goodsId, g.goodsName, g.goodsCode, g.price,
       i.productBatch, i.planTransferQuantity, i.actualTransferQuantity, i.supplierId, s.supplierName,
       i.status, i.offshelvesTime
FROM t_transferstockdemandbillitem i
LEFT JOIN t_goods g ON g.goodsId = i.goodsId
LEFT JOIN t_supplier s ON s.supplierId = i.supplierId;

-- Snapshot table view; the period report itself comes from Proc_FutureInventory (same columns).
-- FutureInventoryView maps ids and figures as String, hence the CASTs (keeps schema validation happy).
CREATE OR REPLACE VIEW v_futureinventory AS
SELECT f.futureInventoryId AS futureinventoryId, CAST(f.goodsId AS CHAR) AS goodsId, g.goodsCode, g.goodsName,
       CAST(f.supplierId AS CHAR) AS supplierId, s.supplierName, CAST(f.locationId AS CHAR) AS locationId, l.locationNo,
       CAST(l.areaId AS CHAR) AS areaId, a.areaName, CAST(l.natureId AS CHAR) AS natureId, n.natureName,
       CAST(f.beginQuantity AS CHAR) AS beginQuantity, CAST(f.beginTotalPrice AS CHAR) AS beginTotalPrice, CAST(f.beginVolume AS CHAR) AS beginVolume, CAST(f.beginWeight AS CHAR) AS beginWeight,
       CAST(f.inQuantity AS CHAR) AS inQuantity, CAST(f.inTotalPrice AS CHAR) AS inTotalPrice, CAST(f.inVolume AS CHAR) AS inVolume, CAST(f.inWeight AS CHAR) AS inWeight,
       CAST(f.transferInQuantity AS CHAR) AS transferInQuantity, CAST(f.transferInTotalPrice AS CHAR) AS transferInTotalPrice, CAST(f.transferInVolume AS CHAR) AS transferInVolume, CAST(f.transferInWeight AS CHAR) AS transferInWeight,
       CAST(f.outQuantity AS CHAR) AS outQuantity, CAST(f.outTotalPrice AS CHAR) AS outTotalPrice, CAST(f.outVolume AS CHAR) AS outVolume, CAST(f.outWeight AS CHAR) AS outWeight,
       CAST(f.cancelQuantity AS CHAR) AS cancelQuantity, CAST(f.cancelTotalPrice AS CHAR) AS cancelTotalPrice, CAST(f.cancelVolume AS CHAR) AS cancelVolume, CAST(f.cancelWeight AS CHAR) AS cancelWeight,
       CAST(f.transferOutQuantity AS CHAR) AS transferOutQuantity, CAST(f.transferOutTotalPrice AS CHAR) AS transferOutTotalPrice, CAST(f.transferOutVolume AS CHAR) AS transferOutVolume, CAST(f.transferOutWeight AS CHAR) AS transferOutWeight,
       CAST(f.endQuantity AS CHAR) AS endQuantity, CAST(f.endTotalPrice AS CHAR) AS endTotalPrice, CAST(f.endVolume AS CHAR) AS endVolume, CAST(f.endWeight AS CHAR) AS endWeight
FROM t_futureinventory f
LEFT JOIN t_goods g ON g.goodsId = f.goodsId
LEFT JOIN t_supplier s ON s.supplierId = f.supplierId
LEFT JOIN t_warehouselocation l ON l.locationId = f.locationId
LEFT JOIN t_warehousearea a ON a.areaId = l.areaId
LEFT JOIN t_locationnature n ON n.natureId = l.natureId;

-- operType: t_operflow holds the writers' codes 3 instock, 4 outstock, 5 cancel, 6 transfer;
-- the view exposes the codes OperflowController reads (1 in, 2 out, 3 transfer, 4 return).
-- vehicleNo/deliveryman/deliveryCompany come from the bill named by demandNo for that type
-- (first instock/outstock bill of that number, so a repeated number never duplicates flow rows).
CREATE OR REPLACE VIEW v_operflow AS
SELECT o.operFlowId, o.supplierId, sp.supplierName, sp.status AS supplierStatus,
       o.demanderId, dm.demanderName, o.demandNo, o.goodsId, g.goodsCode, g.goodsName,
       o.productBatch, o.quantity, o.locationId, l.locationNo, l.areaId, a.areaName, a.areaNature,
       a.status AS areaStatus, o.locationId2, l2.locationNo AS locationNo2,
       CASE o.operType WHEN 3 THEN 1 WHEN 4 THEN 2 WHEN 6 THEN 3 WHEN 5 THEN 4 ELSE o.operType END AS operType,
       o.operTime, o.causeId, d.dictName AS causeName, d.status AS causeStatus, o.userId, st.staffName,
       COALESCE(ib.vehicleNo, ob.vehicleNo, cb.vehicleNo, tb.vehicleNo) AS vehicleNo,
       COALESCE(ib.deliveryman, ob.pickupPerson, cb.pickupPerson, tb.pickupPerson) AS deliveryman,
       COALESCE(ib.deliveryCompany, ob.pickupCompany, cb.pickupCompany, tb.pickupCompany) AS deliveryCompany
FROM t_operflow o
LEFT JOIN t_supplier sp ON sp.supplierId = o.supplierId
LEFT JOIN t_demander dm ON dm.demanderId = o.demanderId
LEFT JOIN t_goods g ON g.goodsId = o.goodsId
LEFT JOIN t_warehouselocation l ON l.locationId = o.locationId
LEFT JOIN t_warehousearea a ON a.areaId = l.areaId
LEFT JOIN t_warehouselocation l2 ON l2.locationId = o.locationId2
LEFT JOIN t_dict d ON d.dictId = o.causeId
LEFT JOIN t_staff st ON st.staffId = o.userId
LEFT JOIN t_instockbill ib ON o.operType = 3 AND ib.instockBillId =
          (SELECT MIN(x.instockBillId) FROM t_instockbill x WHERE x.demandNo = o.demandNo)
LEFT JOIN t_outstockbill ob ON o.operType = 4 AND ob.outstockBillId =
          (SELECT MIN(y.outstockBillId) FROM t_outstockbill y WHERE y.demandNo = o.demandNo)
LEFT JOIN t_cancelstockdemandbill cb ON o.operType = 5 AND cb.demandNo = o.demandNo
LEFT JOIN t_transferstockdemandbill tb ON o.operType = 6 AND tb.demandNo = o.demandNo;

CREATE OR REPLACE VIEW v_stockreport AS
SELECT s.stockId, s.supplierId, sp.supplierName, sp.status AS supplierStatus, s.goodsId, g.goodsCode, g.goodsName,
       s.orderNo, s.productBatch, s.quantity, g.price, s.quantity * g.price AS totalPrice,
       s.locationId, l.locationNo, l.areaId, a.areaName, a.areaNature, a.status AS areaStatus,
       l.natureId, n.natureName, s.instockTime
FROM t_stock s
LEFT JOIN t_supplier sp ON sp.supplierId = s.supplierId
LEFT JOIN t_goods g ON g.goodsId = s.goodsId
LEFT JOIN t_warehouselocation l ON l.locationId = s.locationId
LEFT JOIN t_warehousearea a ON a.areaId = l.areaId
LEFT JOIN t_locationnature n ON n.natureId = l.natureId;

-- Period report: opening balance, ins, outs and closing balance per goods, supplier and location,
-- computed from t_operflow. Ids NULL = any; a date given as '2000-12-01 01:01:01' leaves that side open.
DROP PROCEDURE IF EXISTS Proc_FutureInventory;
CREATE PROCEDURE Proc_FutureInventory(
  IN p_goodsId INT, IN p_supplierId INT, IN p_areaId INT, IN p_locationId INT, IN p_natureId INT,
  IN p_beginDate VARCHAR(30), IN p_endDate VARCHAR(30))
  WITH p AS (SELECT IF(p_beginDate = '2000-12-01 01:01:01', '1000-01-01 00:00:00',
      CAST(p_beginDate AS DATETIME)) AS v_begin,
    IF(p_endDate = '2000-12-01 01:01:01', '9999-12-31 23:59:59',
      IF(LENGTH(TRIM(p_endDate)) <= 10, CAST(CAST(p_endDate AS DATE) AS DATETIME) + INTERVAL 86399 SECOND,
         CAST(p_endDate AS DATETIME))) AS v_end)
  SELECT ROW_NUMBER() OVER (ORDER BY g.goodsCode, m.goodsId, m.supplierId, m.locationId) AS futureinventoryId,
         m.goodsId, g.goodsCode, g.goodsName, m.supplierId, s.supplierName,
         m.locationId, l.locationNo, l.areaId, a.areaName, l.natureId, n.natureName,
         m.beginQ AS beginQuantity, ROUND(m.beginQ * g.price, 4) AS beginTotalPrice,
         ROUND(m.beginQ * g.unitVolume, 4) AS beginVolume, ROUND(m.beginQ * g.weight, 4) AS beginWeight,
         m.inQ AS inQuantity, ROUND(m.inQ * g.price, 4) AS inTotalPrice,
         ROUND(m.inQ * g.unitVolume, 4) AS inVolume, ROUND(m.inQ * g.weight, 4) AS inWeight,
         m.transferInQ AS transferInQuantity, ROUND(m.transferInQ * g.price, 4) AS transferInTotalPrice,
         ROUND(m.transferInQ * g.unitVolume, 4) AS transferInVolume, ROUND(m.transferInQ * g.weight, 4) AS transferInWeight,
         m.outQ AS outQuantity, ROUND(m.outQ * g.price, 4) AS outTotalPrice,
         ROUND(m.outQ * g.unitVolume, 4) AS outVolume, ROUND(m.outQ * g.weight, 4) AS outWeight,
         m.cancelQ AS cancelQuantity, ROUND(m.cancelQ * g.price, 4) AS cancelTotalPrice,
         ROUND(m.cancelQ * g.unitVolume, 4) AS cancelVolume, ROUND(m.cancelQ * g.weight, 4) AS cancelWeight,
         m.transferOutQ AS transferOutQuantity, ROUND(m.transferOutQ * g.price, 4) AS transferOutTotalPrice,
         ROUND(m.transferOutQ * g.unitVolume, 4) AS transferOutVolume, ROUND(m.transferOutQ * g.weight, 4) AS transferOutWeight,
         m.endQ AS endQuantity, ROUND(m.endQ * g.price, 4) AS endTotalPrice,
         ROUND(m.endQ * g.unitVolume, 4) AS endVolume, ROUND(m.endQ * g.weight, 4) AS endWeight
  FROM (
    SELECT f.goodsId, f.supplierId, f.locationId,
           SUM(IF(f.early, IF(f.kind IN (3, 7), f.quantity, -f.quantity), 0)) AS beginQ,
           SUM(IF(NOT f.early AND f.kind = 3, f.quantity, 0)) AS inQ,
           SUM(IF(NOT f.early AND f.kind = 7, f.quantity, 0)) AS transferInQ,
           SUM(IF(NOT f.early AND f.kind = 4, f.quantity, 0)) AS outQ,
           SUM(IF(NOT f.early AND f.kind = 5, f.quantity, 0)) AS cancelQ,
           SUM(IF(NOT f.early AND f.kind = 6, f.quantity, 0)) AS transferOutQ,
           SUM(IF(f.kind IN (3, 7), f.quantity, -f.quantity)) AS endQ
    FROM (
      SELECT o.goodsId, o.supplierId, o.locationId, o.operType AS kind, COALESCE(o.quantity, 0) AS quantity, o.operTime < p.v_begin AS early
        FROM t_operflow o JOIN p WHERE o.operTime <= p.v_end AND o.operType IN (3, 4, 5, 6)
      UNION ALL
      SELECT o.goodsId, o.supplierId, o.locationId2, 7, COALESCE(o.quantity, 0), o.operTime < p.v_begin
        FROM t_operflow o JOIN p WHERE o.operTime <= p.v_end AND o.operType = 6 AND o.locationId2 IS NOT NULL
    ) f
    WHERE (p_goodsId IS NULL OR f.goodsId = p_goodsId)
      AND (p_supplierId IS NULL OR f.supplierId = p_supplierId)
      AND (p_locationId IS NULL OR f.locationId = p_locationId)
    GROUP BY f.goodsId, f.supplierId, f.locationId
  ) m
  LEFT JOIN (SELECT gg.goodsId, gg.goodsCode, gg.goodsName, gg.price, gg.weight,
                    gg.outerPackingVolume / NULLIF(gg.outerPackingQuantity, 0) AS unitVolume
               FROM t_goods gg) g ON g.goodsId = m.goodsId
  LEFT JOIN t_supplier s ON s.supplierId = m.supplierId
  LEFT JOIN t_warehouselocation l ON l.locationId = m.locationId
  LEFT JOIN t_warehousearea a ON a.areaId = l.areaId
  LEFT JOIN t_locationnature n ON n.natureId = l.natureId
  WHERE (p_areaId IS NULL OR l.areaId = p_areaId)
    AND (p_natureId IS NULL OR l.natureId = p_natureId)
    AND (m.beginQ <> 0 OR m.inQ <> 0 OR m.transferInQ <> 0 OR m.outQ <> 0 OR m.cancelQ <> 0 OR m.transferOutQ <> 0)
  ORDER BY futureinventoryId;
