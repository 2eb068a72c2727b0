/*
 * Records goods flow operations and queries the flow view in three ways: by many optional
 * criteria, by a fixed goods, supplier and location, or as one day's per-goods totals for an
 * operation type. getQueryCondition turns an OperFlowView used as a filter into a string of " and
 * ..." conditions. Both the paged and the unpaged list methods reuse it: the paged one hands it to
 * the DAO, and the other appends it after "where 1=1". Text values go through escape, and numbers
 * are appended directly.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.OperFlow;
import com.lorvedex.wms.bean.view.OperFlowView;
import com.lorvedex.wms.dao.InstockDemandBillItemGoodsViewDao;
import com.lorvedex.wms.dao.OperFlowDao;
import com.lorvedex.wms.dao.OperFlowViewDao;
import com.lorvedex.wms.service.OperFlowService;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 货物流通记录接口实现
 * 
 */
@Service("operFlowServiceImpl")
public class OperFlowServiceImpl extends BaseServiceImpl<OperFlow, Integer> implements OperFlowService {

	@Resource
	private OperFlowViewDao operFlowViewDao;

	@Resource
	private OperFlowDao operFlowDao;

	@Resource
	private InstockDemandBillItemGoodsViewDao instockDemandBillItemGoodsViewDao;

	@Resource(name = "operFlowDaoImpl")
	public void setBaseDao(OperFlowDao operFlowDao) {
		super.setBaseDao(operFlowDao);
	}

	/**
	 * 封装查询条件
	 * 
	 * @param operFlowView
	 * @param beginDateTime
	 * @param endDateTime
	 */
	private String getQueryCondition(OperFlowView operFlowView, String beginDateTime, String endDateTime) {
		// One condition is appended per set field, in a fixed order; with no field set the result
		// is an empty string, so the "where 1=1" query in getOperFlowViewList selects every row.
		String jql = "";
		if (operFlowView.getGoodsCode() != null && !"".equals(operFlowView.getGoodsCode())) {
			jql += " and t.goodsCode like '%" + escape(operFlowView.getGoodsCode()) + "%'";
		}
		// For each numeric field both null and -1 mean no filter, e.g. areaId 3 adds " and
		// t.areaId =3".
		if (operFlowView.getAreaNature() != null && -1 != operFlowView.getAreaNature()) {
			jql += " and t.areaNature =" + operFlowView.getAreaNature();
		}
		if (operFlowView.getAreaId() != null && -1 != operFlowView.getAreaId()) {
			jql += " and t.areaId =" + operFlowView.getAreaId();
		}
		if (operFlowView.getLocationId() != null && -1 != operFlowView.getLocationId()) {
			jql += " and t.locationId =" + operFlowView.getLocationId();
		}
		if (operFlowView.getSupplierId() != null && -1 != operFlowView.getSupplierId()) {
			jql += " and t.supplierId =" + operFlowView.getSupplierId();
		}
		if (operFlowView.getDemanderId() != null && -1 != operFlowView.getDemanderId()) {
			jql += " and t.demanderId =" + operFlowView.getDemanderId();
		}
		if (operFlowView.getDeliveryman() != null && !"".equals(operFlowView.getDeliveryman())) {
			jql += " and t.deliveryman like '%" + escape(operFlowView.getDeliveryman()) + "%'";
		}
		if (operFlowView.getVehicleNo() != null && !"".equals(operFlowView.getVehicleNo())) {
			// Unlike goods code and deliveryman, the vehicle number must match exactly, not as a
			// substring.
			jql += " and t.vehicleNo ='" + escape(operFlowView.getVehicleNo()) + "'";
		}
		if (operFlowView.getUserId() != null && -1 != operFlowView.getUserId()) {
			jql += " and t.userId =" + operFlowView.getUserId();
		}
		if (operFlowView.getOperType() != null && -1 != operFlowView.getOperType()) {
			jql += " and t.operType =" + operFlowView.getOperType();
		}
		if (operFlowView.getCauseId() != null && -1 != operFlowView.getCauseId()) {
			jql += " and t.causeId =" + operFlowView.getCauseId();
		}
		if (beginDateTime != null && !"".equals(beginDateTime)) {
			// Both time bounds are inclusive and are compared as quoted literals against operTime.
			jql += " and t.operTime>='" + escape(beginDateTime) + "'";
		}
		if (endDateTime != null && !"".equals(endDateTime)) {
			jql += " and t.operTime<='" + escape(endDateTime) + "'";
		}
		if (operFlowView.getSupplierStatus() != null && -1 != operFlowView.getSupplierStatus()) {
			jql += " and t.supplierStatus =" + operFlowView.getSupplierStatus();
		}
		if (operFlowView.getAreaStatus() != null && -1 != operFlowView.getAreaStatus()) {
			jql += " and t.areaStatus =" + operFlowView.getAreaStatus();
		}
		if (operFlowView.getCauseStatus() != null && -1 != operFlowView.getCauseStatus()) {
			jql += " and t.causeStatus =" + operFlowView.getCauseStatus();
		}
		return jql;
	}

	/**
	 * 获取流通记录列表
	 * 
	 * @param pageable
	 * @param operFlowView
	 * @param beginDateTime
	 * @param endDateTime
	 * @return
	 */
	@Override
	public Page<OperFlowView> getOperFlowPage(Pageable pageable, OperFlowView operFlowView, String beginDateTime, String endDateTime) {
		String jql = getQueryCondition(operFlowView, beginDateTime, endDateTime);
		// Newest operations come first; the page number and page size come straight from the
		// Pageable.
		return operFlowViewDao.findPage(jql, "operTime desc", pageable.getPage(), pageable.getLimit());
	}

	/**
	 * 根据起始时间查询
	 * 
	 * @param operFlowView
	 * @param beginDateTime
	 * @param endDateTime
	 * @return
	 */
	@Override
	public List<OperFlowView> getOperFlowViewList(OperFlowView operFlowView, String beginDateTime, String endDateTime) {

		String jql = getQueryCondition(operFlowView, beginDateTime, endDateTime);
		// "where 1=1" gives the fragment's leading " and " something to follow, and the whole
		// result is returned unpaged, newest first.
		String jpql = "select t from OperFlowView t where 1=1 " + jql + " order by t.operTime desc";

		return operFlowViewDao.findList(jpql, null);

	}

	/**
	 * 根据id和日期进行查询
	 * 
	 * @param goodsId
	 * @param supplierId
	 * @param locationId
	 * @param beginDateTime
	 * @param endDateTime
	 * @return
	 */
	@Override
	public List<OperFlowView> getOperFlowList(int goodsId, int supplierId, int locationId, String beginDateTime, String endDateTime) {
		// Unlike getQueryCondition, every condition here is mandatory, and a row is kept when
		// either of its two location columns equals locationId.
		String jql = "";// 查询条件

		jql += " and t.goodsId =" + goodsId;

		jql += " and t.supplierId =" + supplierId;

		jql += " and (t.locationId =" + locationId + " or t.locationId2 =" + locationId + ")";

		jql += " and t.operTime<='" + escape(endDateTime) + "'";

		jql += " and t.operTime>='" + escape(beginDateTime) + "'";

		String jpql = "select t from OperFlowView t where 1=1 " + jql + " order by t.operTime desc";// 查询语句
		try {
			operFlowViewDao.findList(jpql, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return operFlowViewDao.findList(jpql, null);
	}

	/**
	 * 保存一条流通记录
	 * 
	 * @param operFlow
	 */
	@Override
	public void insertOperFlow(OperFlow operFlow) {
		operFlowDao.persist(operFlow);
	}

	@Override
	public List<OperFlowView> getOperFlowInList(String today, int way) {
		String jql = "";
		// A new formatter is made on each call because SimpleDateFormat is not thread-safe and a
		// Spring service bean is shared by default.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		jql += " and t.operType =" + way;
		// The day is bound as a parameter; java.sql.Date.valueOf needs yyyy-[m]m-[d]d text and
		// throws IllegalArgumentException on anything else.
		jql += " and date(t.operTime) = :today";
		// Rows are grouped by goods, supplier and location with quantity summed, and the
		// constructor expression needs a matching six-argument OperFlowView constructor.
		String jpql = "SELECT new OperFlowView(goodsId as goodsId, goodsCode as goodsCode, supplierId as supplierId, locationId as locationId, SUM(quantity) as quantity, operTime as operTime) FROM OperFlowView t where 1=1 " + jql + " GROUP BY t.goodsId, t.supplierId, t.locationId  order by t.goodsId asc";// 查询语句
		List<OperFlowView> operflowList = operFlowViewDao.findList(jpql,
				java.util.Collections.<String, Object>singletonMap("today", java.sql.Date.valueOf(today)));
		List<OperFlowView> todayOperFlow = new ArrayList<OperFlowView>();
		for (int i = 0; i < operflowList.size(); i++) {
			OperFlowView operflow = operflowList.get(i);
			// The formatted operTime is compared with the raw today string. Only a zero-padded
			// yyyy-MM-dd argument can keep rows: a one-digit month passes valueOf but never
			// matches here.
			if (sdf.format(operflow.getOperTime()).substring(0, 10).equals(today)) {
				todayOperFlow.add(operflow);
			}
		}
		return todayOperFlow;
	}

	/**
	 * 转义查询条件中的单引号
	 */
	private static String escape(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
