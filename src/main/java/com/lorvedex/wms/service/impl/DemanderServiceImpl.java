/*
 * Spring service for demander records: searches, create and update with duplicate-name and
 * duplicate-code checks, enable/disable, delete of records that no outstock demand bill
 * references, and bulk import from a two-dimensional string array. Writes go through DemanderDao,
 * while search results and the text written to the operation log come from DemanderViewDao. Each
 * successful change records a Log entry through LogService. Both search methods share
 * getQueryCondition, which builds JPQL condition text. Write methods report their outcome as small
 * integer codes rather than exceptions.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Demander;
import com.lorvedex.wms.bean.Dict;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.OutstockDemandBill;
import com.lorvedex.wms.bean.view.DemanderView;
import com.lorvedex.wms.dao.DemanderDao;
import com.lorvedex.wms.dao.DemanderViewDao;
import com.lorvedex.wms.service.DemanderService;
import com.lorvedex.wms.service.DictService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.OutstockDemandBillService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 *  需方商service实现
 *
 */
@Service("demanderServiceImpl")
public class DemanderServiceImpl extends BaseServiceImpl<Demander, Integer> implements DemanderService {
	
	/**
	 *  需方商dao
	 */
	@Resource
	private DemanderDao demanderDao;
	
	/**
	 *  出库需求单service
	 */
	@Resource
	private OutstockDemandBillService outstockDemandBillService;
	
	/**
	 *  需方商视图dao
	 */
	@Resource
	private DemanderViewDao demanderViewDao;
	
	/**
	 *  数据字典service
	 */
	@Resource
	private DictService dictService;
	
	/**
	 *  日志service
	 */
	@Resource
	private LogService logService;
	

	/**
	* 方法介绍: 注入Dao
	* 参数说明: @param demanderDao
	* 返回类型: void
	 */
	@Resource(name = "demanderDaoImpl")
	public void setBaseDao(DemanderDao demanderDao) {
		// Hands the named DemanderDao to the base class, so inherited methods such as this.count
		// in insertDemander query through it.
		super.setBaseDao(demanderDao);
	}
	
	/**
	* 方法介绍: 转义JPQL字符串字面量中的单引号
	* 参数说明: @param value
	* 返回类型: String
	 */
	private static String escapeLiteral(String value) {
		// Doubles each single quote so user text stays inside the quoted JPQL literal it is
		// appended into. For example, O'Neil becomes O''Neil.
		return value.replace("'", "''");
	}
	
	/**
	* 方法介绍: 组装查询条件
	* 参数说明: @param demanderView
	* 返回类型: void
	 */
	private void getQueryCondition(DemanderView demanderView,StringBuffer sb){
		
		
		// A new formatter on each call means no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		
		// Every fragment starts with " and", so the caller must put a condition such as "where
		// 1=1" before it. Text fields use a contains match ('%value%').
		if (null!=demanderView.getDemanderName()&&!"".equals(demanderView.getDemanderName())) {//需方商名称
			sb.append(" and t.demanderName like '%").append(escapeLiteral(demanderView.getDemanderName())).append("%'");
		}
		if (null!=demanderView.getDemanderCode() && !"".equals(demanderView.getDemanderCode())) {//需方商编码
			sb.append(" and t.demanderCode like '%").append(escapeLiteral(demanderView.getDemanderCode())).append("%'");
		}
		// For the numeric filters, -1 means "any value", and so does null. Those values add no
		// condition.
		if (null!=demanderView.getDemanderNature() && -1!=demanderView.getDemanderNature()) {//需方商性质
			sb.append(" and t.demanderNature =").append(demanderView.getDemanderNature());
		}
		if (null!=demanderView.getStatus() && -1!=demanderView.getStatus()) {//状态
			sb.append(" and t.status=").append(demanderView.getStatus());
		}
		if (null!=demanderView.getDemanderStatus() && -1!=demanderView.getDemanderStatus()) {//需方商状态
			sb.append(" and t.demanderStatus=").append(demanderView.getDemanderStatus());
		}
		// A single contact value is matched against both contact columns. The OR is wrapped in
		// parentheses so it binds tighter than the surrounding " and" conditions.
		if (null!= demanderView.getContacts1() && !"".equals(demanderView.getContacts1())) {//联系人
			sb.append(" and (t.contacts1 like '%").append(escapeLiteral(demanderView.getContacts1())).append("%'").
			   append(" or t.contacts2 like '%").append(escapeLiteral(demanderView.getContacts1())).append("%') ");
		}
		if (null!=demanderView.getTel1() && !"".equals(demanderView.getTel1())) {//联系电话
			sb.append(" and (t.tel1 like '%").append(escapeLiteral(demanderView.getTel1())).append("%'").
			   append(" or t.tel2 like '%").append(escapeLiteral(demanderView.getTel1())).append("%') ");
		}
		// Dates are written as yyyy-MM-dd text literals. Begin is an inclusive lower bound and end
		// is an inclusive upper bound.
		if (null!=demanderView.getDemanderBeginDate() && !"".equals(demanderView.getDemanderBeginDate())) {//需方开始日期
			sb.append(" and t.demanderBeginDate>='").append(sdf.format(demanderView.getDemanderBeginDate())).append("'");
		}
		if (null!=demanderView.getDemanderEndDate() && !"".equals(demanderView.getDemanderEndDate())) {//需方结束日期
			sb.append(" and t.demanderEndDate<='").append(sdf.format(demanderView.getDemanderEndDate())).append("'");
		}
	}
	
	/**
	* 方法介绍: 根据查询条件获取所有需方商集合
	* 参数说明: @param demanderView
	* 参数说明: @return
	* 返回类型: List<DemanderView>
	 */
	@Override
	public List<DemanderView> getDemanderViewList(DemanderView demanderView) {
		StringBuffer sb=new StringBuffer();
		this.getQueryCondition(demanderView, sb);
		// With "where 1=1" the empty fragment still forms a valid query, and each non-empty
		// fragment appends as " and ...". Results are sorted by name.
		String jpql = "select t from DemanderView t where 1=1 "+sb.toString()+" order by t.demanderName asc";
		return demanderViewDao.findList(jpql, null);
	}
	
	/**
	* 方法介绍: 根据查询条件获取分页需方商集合
	* 参数说明: @param pageable
	* 参数说明: @param demanderView
	* 参数说明: @return
	* 返回类型: Page<DemanderView>
	 */
	@Override
	public Page<DemanderView> getDemanderPage(Pageable pageable, DemanderView demanderView) {
		StringBuffer sb=new StringBuffer();
		this.getQueryCondition(demanderView, sb);
		// Only the condition fragment, which starts with " and", is passed to the DAO, together
		// with the sort text and paging values.
		return demanderViewDao.findPage(sb.toString(), "demanderName asc", pageable.getPage(),pageable.getLimit());
	}

	/**
	* 方法介绍: 添加一条需方商信息
	* 参数说明: @param demander
	* 参数说明: @return
	* 返回类型: int
	 */
	@Override
	public int insertDemander(Demander demander,Integer userId,String ip) {
		
		// Duplicates are checked against the trimmed name and code. The checks run in order, and
		// the first duplicate found decides the code: 1 for a name, 3 for a code. Example: if both
		// name and code already exist, 1 is returned.
		QueryFilter filter=new QueryFilter("demanderName",QueryFilter.Operator.eq,demander.getDemanderName().trim());
		long count=demanderDao.count(filter);
		
		if(count>0){//同名需方商已经存在
			return 1;
		}
		
		filter=new QueryFilter("demanderCode", QueryFilter.Operator.eq,demander.getDemanderCode().trim());
		count=this.count(filter);
		if(count>0){//编码已经存在
			return 3;
		}
		
		try {
			// Return codes: 0 saved, 1 name taken, 2 persist failed (the error is logged), 3 code
			// taken.
			demanderDao.persist(demander);//保存需方商信息
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		}
		
		//添加日志
		DemanderView dv=demanderViewDao.find(demander.getDemanderId());
		Log log=new Log(userId, "demand", new Date(), "添加需方商"+dv.toString(), ip);
		logService.addLog(log);
		
		return 0;
	}

	/**
	* 方法介绍: 修改一条需方商信息
	* 参数说明: @param demanderId:要修改的需方商id
	* 参数说明: @param demander:要修改的需方商信息
	* 参数说明: @param userId:操作人
	* 参数说明: @param ip:登录的ip
	* 参数说明: @return
	* 返回类型: int
	 */
	@Override
	public int updateDemander(int demanderId, Demander demander,Integer userId,String ip) {
		
		// filter1 excludes the record being edited, so keeping its own name or code is not a
		// duplicate. Example: editing id 5 without renaming it counts rows with id ≠ 5 and that
		// name, which gives 0.
		QueryFilter filter1=new QueryFilter("demanderId", QueryFilter.Operator.ne,demanderId);
		QueryFilter filter2=new QueryFilter("demanderName", QueryFilter.Operator.eq,demander.getDemanderName().trim());
		
		long count=demanderDao.count(filter1,filter2);
		
		if(count>0){//同名需方商已经存在
			return 1;
		}
		
		filter2=new QueryFilter("demanderCode", QueryFilter.Operator.eq,demander.getDemanderCode().trim());
		count=demanderDao.count(filter1,filter2);
		
		if(count>0){//编码已经存在
			return 3;
		}
		
		demander.setDemanderId(demanderId);//设置修改需方商的主键，以便后面merge
		
		// The old view text is captured before the merge so the log can show both the before and
		// after states.
		DemanderView dv=demanderViewDao.find(demanderId);
		String oldDemanderInfo=dv.toString();
		
		try {
			// clear detaches every managed entity, so merge copies the passed state rather than
			// meeting an already-managed instance with the same id. flush writes the update before
			// the view is read again for the log.
			demanderDao.clear();
			demanderDao.merge(demander);//修改
			demanderDao.flush();
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		}
		
		//添加日志
		dv=demanderViewDao.find(demander.getDemanderId());
		Log log=new Log(userId, "demand", new Date(), "修改需方商将"+oldDemanderInfo+"\r\n"+"修改成\r\n"+dv.toString(), ip);
		logService.addLog(log);
		
		return 0;
	}

	/**
	* 方法介绍: 启用或禁用需方商
	* 参数说明: @param ids:要启用或禁用的需方商集合
	* 参数说明: @param flag:标记，0为禁用
	* 参数说明: @param userId:当前操作的用户
	* 参数说明: @param ip:当前登录的ip
	* 参数说明: @return
	* 返回类型: int
	 */
	@Override
	public int updateStatus(int[] ids, int flag,Integer userId,String ip) {
		
		if(null!=ids&&ids.length>0){
			Map<String, Object> map=null;
			// flag is concatenated into the statement text, while the id is bound as a parameter.
			// The same statement string is reused for every id.
			String jql="update com.lorvedex.wms.bean.Demander d set d.status="+flag+" where d.demanderId=:demanderId";
			List<Log> logList=new ArrayList<Log>();
			
			for (int id : ids) {
				map= new HashMap<String, Object>();
				map.put("demanderId", id);
				// Each id is updated and flushed on its own. An exception returns 2 at once, so
				// ids earlier in the array stay updated, and the logs collected so far are not
				// saved.
				try {
					demanderDao.execute(jql, map);
					demanderDao.flush();
				} catch (Exception e) {
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					return 2;
				}
				
				/*添加日志操作*/
				Demander demander= demanderDao.find(id);//根据需方商ID 查询需方商信息
				// An id with no record is still updated but gets no log entry.
				if(demander == null){
					continue;
				}
				Log log=new Log(userId, "demand", new Date(), (flag==0?"禁用":"启用")+"需方商 "+demander.toString(), ip);
				logList.add(log);
			}
			// All log entries for the batch are saved in one call after the loop. Return codes: 0
			// done, 1 no ids given, 2 update failed.
			logService.saveCollection(logList);
			return 0;
		}else{//没有选择需要操作的需方商信息
			return 1;
		}
	}

	/**
	* 方法介绍: 删除需方商信息
	* 参数说明: @param list:需要删除的需方商集合
	* 参数说明: @return
	* 返回类型: int
	 */
	@Override
	public int delDemander(List<Integer> list,Integer userId,String ip) {
		if(null!=list&&list.size()>0){
			
			List<Integer> outstockDemanderList=new ArrayList<Integer>();
			// Collects the demander id of every bill returned for -1. A demander in this list
			// counts as in use and is not deleted.
			List<OutstockDemandBill> demanderList=outstockDemandBillService.getDemanderList(-1);//获取所有出库需求单集合
			for (OutstockDemandBill outstockDemandBill : demanderList) {
				outstockDemanderList.add(outstockDemandBill.getDemanderId());
			}
			boolean use=false;//判断需方商是否被使用
			int num=0;//判断有多少需方商被使用
			for (int i = 0; i < list.size(); i++) {
				for (int j = 0; j < outstockDemanderList.size(); j++) {
					// Uses equals, not ==, because both sides are Integer objects; == on values
					// outside the small Integer cache would compare references.
					if(outstockDemanderList.get(j).equals(list.get(i))){
						use=true;
					}
				}
				// use is reset to false in the else branch, so each id is judged only against its
				// own matches.
				if(!use){//需方商没有被使用才能删除
					
					Map<String, Object> map=null;
					String jpql="delete from com.lorvedex.wms.bean.Demander d where d.demanderId=:demanderId";
					List<Log> logList=new ArrayList<Log>();
					
					map= new HashMap<String, Object>();
					map.put("demanderId", list.get(i));
					// The view is read before the delete because the row is gone afterwards; its
					// text becomes the log entry.
					DemanderView dv=demanderViewDao.find(list.get(i));
					try {
						demanderDao.execute(jpql, map);
					} catch (Exception e) {
						LogInfo.getLogger(this.getClass()).setError(e.toString());
						return 2;
					}
					Log log=new Log(userId, "demand", new Date(), "删除需方商"+dv.toString(), ip);
					logList.add(log);
					// Each deleted id's log is saved right away in its own list. An execute
					// failure therefore returns 2 with the earlier deletions and their logs
					// already kept.
					logService.saveCollection(logList);
				}else{
					use=false;
					num++;
				}
			}
			// num counts ids that were in use. Example: for ids [1,2,3] where only 2 is
			// referenced, num is 1, so 0 is returned for a partial delete. Note that 2 means both
			// "empty list" and "delete failed".
			if(num==list.size()){//所选需方商全部被使用，删除失败
				return 3;
			}else if(0==num){//所选需方商全部删除
				return 4;
			}else{//部分需方商被使用,其余已删除
				return 0;
			}
		}else{//没有选择要删除的需方商
			return 2;
		}
	}

	
	/**
	* 方法介绍: 批量导入需方商信息
	* 参数说明: @param datas
	* 参数说明: @return
	* 返回类型: AjaxMessage
	 */
	@Override
	public AjaxMessage importDemander(String[][] datas) {
		int failCount;//记录导入失败的次数
		// fields starts with "sn", so a row column c lines up with fields[c+1]. For example,
		// datas[i][0] is the code and fields[1] is "demanderCode". The validators receive the
		// column index.
		String[] fields = { "sn", "demanderCode", "demanderName", "demanderNature", "address", "corporation", "bank", "account", "tariff", "contacts1",//会被封装到Map<String, Object> map中
				"tel1", "contacts2", "tel2", "demanderBeginDate", "demanderEndDate", "cause" };
		
		//构造字段名
		String[] fieldheaders =ExtGridUtil.buildFieldHeaders(
				new String[] {"序号", "需方商编码", "需方商名称", "需方商性质", "地址", "法人代表", "开户行", "账号", "税号", "联系人1",//失败原因也是在这里面
						"联系电话1", "联系人2", "联系电话2", "需方开始日期", "需方停止日期", "失败原因" },
				fields,
				new Integer[] { 40, 110, 120, 100, 120, 100, 100, 100, 100, 100, 80, 100, 100, 100, 100, 250 },
				new String[] { "left", "left", "left", "center", "left", "left", "left", "center", "center", "left", "center", "left", "left", "center", "center", "left" });
		// failCount counts failed rows. Each row stops at its first failing check, so a row adds
		// at most one.
		failCount = 0;//默认导入操作成功
		Date newDate = new Date();
		int demanderNature = 0;//需方商性质
		Demander demander = null;
		Date beginTime = null;
		Date endTime = null;
		String content = "";//失败内容
		List<String> list=new ArrayList<String>();//存放导入Excel失败内容的集合
		
		List<Dict> natureDictList=null;
		natureDictList= dictService.getDictList(2, 1);//需方商性质字典数据
		List<String> demandNatureList=new ArrayList<String>();//需方商性质列表数据
		// demandNatureList keeps the order of natureDictList, so an index found by name maps
		// straight back to the dictionary entry.
		for (Dict dict : natureDictList) {
		    demandNatureList.add(dict.getDictName());
		}
		int index=-1;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd");
		for (int i = 0; i < datas.length; i++) {//遍历每行需方商信息
			// Each validator gets the current failCount and the failure list. A return value
			// greater than failCount is treated as a failed check, and failCount is then increased
			// here. Checks run in column order.
			if (failCount < ExtGridUtil.validateExceptChinese(fields, datas, i, 0,false, 16, failCount, "需方商编码不能为空，且不能超过16个字符(允许中文外的其他字符)",list)) {
				failCount++;
			} else if(demanderViewDao.exists("demanderCode", datas[i][0], null, 0)){  
				failCount++;
				content=ExtGridUtil.getFailContent(datas,fields,i,failCount,"需方商编码已经存在！");
				list.add(content);
			}else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 1,false, 100, failCount, "需方商名称不能为空，且不能超过100个字符",list)) {
				failCount++;
			} else if(demanderViewDao.exists("demanderName", datas[i][1], null, 0)){  
				failCount++;
				content=ExtGridUtil.getFailContent(datas,fields,i,failCount,"需方商名称已经存在！");
				list.add(content);
			} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 2, false, 0, failCount, "需方商性质不能为空",list)) {
				failCount++;
			} else if((index=ExtGridUtil.validateNameIsExisted(fields, datas, i, 2, demandNatureList, failCount, "需方商性质在系统中不存在！",list))==(-1)){
				failCount++;
			}else {
				// The stored nature is the dictionary id, not the name from the sheet. For
				// example, if the name matches the third dictionary entry, index is 2 and
				// natureDictList.get(2).getDictId() is saved.
				demanderNature=natureDictList.get(index).getDictId();
				if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 3, true, 100, failCount, "地址长度不能超过100个字符",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 4, true, 20, failCount, "法人代表长度不能超过20个字符",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 5, true, 100, failCount, "开户行长度不能超过100个字符",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 6, true, 50, failCount, "账号长度不能超过50个字符",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 7, true, 20, failCount, "税号长度不能超过20个字符",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 8, true, 20, failCount, "联系人1长度不能超过20个字符",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validatePhone(fields, datas, i, 9, true, 50, failCount, "联系电话1长度不能超过50个字符，且只能包含数字和连接符“-”、“,”！",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validateLimitLen(fields, datas, i, 10, true, 20, failCount, "联系人2长度不能超过20个字符",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validatePhone(fields, datas, i, 11, true, 50, failCount, "联系电话2长度不能超过50个字符，且只能包含数字和连接符“-”、“,”！",list)) {
					failCount++;
				} else if (failCount < ExtGridUtil.validateDate(fields, datas, i, 12,null, false, 10, failCount, "需方开始日期不能为空，日期格式为yyyy-MM-dd",list)) {
					failCount++;
				} else {
					try {
						// The begin date is parsed only after validateDate has accepted the
						// yyyy-MM-dd text for column 12.
						beginTime=sdf.parse(datas[i][12]);//将日期字符串转为date
					} catch (ParseException e) {
						LogInfo.getLogger(this.getClass()).setError(e.toString());
					}
					
					if (failCount < ExtGridUtil.validateDate(fields, datas, i, 13,null, false, 10, failCount, "需方结束日期不能为空，日期格式为yyyy-MM-dd",list)) {
						failCount++;
					} else {
						try {
							endTime=sdf.parse(datas[i][13]);//将日期字符串转为date
						} catch (ParseException e) {
							LogInfo.getLogger(this.getClass()).setError(e.toString());
						}
						// newDate is taken once before the loop, so every row is compared against
						// the same day. Both are compared as yyyy-MM-dd text, so today's date passes.
						int result=sdf.format(endTime).compareTo(sdf.format(newDate));
						if(result<0){//结束日期不能早于当前日期
							failCount++;
							content=ExtGridUtil.getFailContent(datas,fields,i,failCount,"需方结束日期不能早于当前日期！");
							list.add(content);
						}else if(endTime.getTime()<beginTime.getTime()){//结束日期必须晚于开始日期
							failCount++;
							content=ExtGridUtil.getFailContent(datas,fields,i,failCount,"需方结束日期必须晚于需方开始日期！");
							list.add(content);
						}else{//数据都符合标准，执行保存操作
							// The row's text columns are passed through unchanged, except that the
							// nature column is replaced by the dictionary id and the two dates are
							// replaced by the parsed values.
							demander=new Demander(datas[i][0], datas[i][1], demanderNature, datas[i][3], datas[i][4], datas[i][5], datas[i][6],
																	   datas[i][7], datas[i][8], datas[i][9], datas[i][10], datas[i][11], beginTime, endTime,1);
							demanderDao.persist(demander);
						}
					}
				}
			}
		}
		
		// An empty failure list means every row was saved, so the success count is simply
		// datas.length.
		if (null == list || list.size() <= 0) {//如果失败内容链表为空，说明所有内容都导入成功
			return new AjaxMessage(true,"需方商信息导入成功！成功导入" + datas.length + "条需方商信息");
		}
		
		String msg = "";
		// The map carries the column names, the headers and the failure lines so the client can
		// show the rejected rows as a grid.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("fields", fields);
		map.put("fieldheaders", fieldheaders);
		map.put("contents", list);
		if (failCount == datas.length) {
			msg = "需方商信息全部导入失败！！！点击【确定】查看导入失败的数据";
		} else {
			// Example: 10 rows with 3 failures reports 7 succeeded and 3 failed.
			msg = "需方商信息部分导入失败！！！需要导入" + datas.length + "条需方商信息，其中成功" + (datas.length - failCount) + "条，失败" + failCount + "条。点击【确定】查看导入失败的数据";
		}
		return new AjaxMessage(false,map,msg);
	}

	/**
	* 方法介绍: 根据需方商状态和需方商id获取需方商集合
	* 参数说明: @param status 需方商状态
	* 参数说明: @param demanderId 需方商id，如果为-1表示所有需方商
	* 返回类型: List<Demander>
	 */
	@Override
	public List<Demander> getDemanderList(Integer status, Integer demanderId) {
		// Builds "field,op,value" terms separated by ";", and -1 skips a term. Example: status 1
		// and id 7 give "status,eq,1;demanderId,eq,7". Status -1 with id 7 gives
		// "demanderId,eq,7".
		String filterString = "";
		if(-1 != status){
			filterString = "status,eq,"+status+";";
		}
		if(-1 != demanderId){
			filterString = filterString+"demanderId,eq,"+demanderId;
		}
		List<QueryFilter> filters = QueryFilterOrder.getFilters(filterString);
		return demanderDao.findList(null, null, filters, null);
	}

}
