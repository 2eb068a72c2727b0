/*
 * Manages staff records: it reads them through the StaffView view and writes the matching Staff
 * and User rows, which share one id. Searches turn the fields of a StaffView into query filters
 * sorted by staff name. Insert, update, delete and status changes each write an audit Log with the
 * acting user's id and IP. Bulk import checks a grid of string rows one at a time, saves the valid
 * ones, and gives back a failure table for the rest. Methods report outcomes as int codes or an
 * AjaxMessage rather than throwing.
 */
package com.lorvedex.wms.service.impl;

import com.lorvedex.wms.bean.Dict;
import com.lorvedex.wms.bean.Log;
import com.lorvedex.wms.bean.Staff;
import com.lorvedex.wms.bean.User;
import com.lorvedex.wms.bean.UserRole;
import com.lorvedex.wms.bean.view.StaffView;
import com.lorvedex.wms.dao.DemanderDao;
import com.lorvedex.wms.dao.StaffDao;
import com.lorvedex.wms.dao.StaffViewDao;
import com.lorvedex.wms.dao.SupplierDao;
import com.lorvedex.wms.dao.UserDao;
import com.lorvedex.wms.dao.UserRoleDao;
import com.lorvedex.wms.service.DictService;
import com.lorvedex.wms.service.LogService;
import com.lorvedex.wms.service.StaffService;
import com.lorvedex.wms.service.UserRoleService;
import com.lorvedex.wms.util.AjaxMessage;
import com.lorvedex.wms.util.ExtGridUtil;
import com.lorvedex.wms.util.LogInfo;
import com.lorvedex.wms.util.mvc.Page;
import com.lorvedex.wms.util.mvc.Pageable;
import com.lorvedex.wms.util.mvc.QueryFilter;
import com.lorvedex.wms.util.mvc.QueryFilter.Operator;
import com.lorvedex.wms.util.mvc.QueryFilterOrder;
import com.lorvedex.wms.util.mvc.QueryOrder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.util.DigestUtils;

/**
 * 员工信息接口实现
 */
@Service("staffServiceImpl")
public class StaffServiceImpl extends BaseServiceImpl<Staff, Integer> implements StaffService {
	/**
	 * Staff writes go through staffDao; reads and uniqueness checks go through staffViewDao, which
	 * queries the view.
	 */
	@Resource
	private StaffDao staffDao;
	@Resource
	private UserDao userDao;
	@Resource
	private StaffViewDao staffViewDao;
	@Resource
	private SupplierDao supplierDao;
	@Resource
	private DemanderDao demanderDao;
	@Resource
	private UserRoleDao userRoleDao;
	@Resource
	private UserRoleService userRoleService;
	@Resource
	private DictService dictService;
	@Resource
	private LogService logService;

	/**
	 * Gives the staffDaoImpl bean to BaseServiceImpl, so the inherited generic operations work on
	 * Staff.
	 */
	@Resource(name = "staffDaoImpl")
	public void setBaseDao(StaffDao staffDao) {
		super.setBaseDao(staffDao);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#findStaffView(int)
	 */
	@Override
	public StaffView findStaffView(int userId) {
		// Looks up the view row by userId; staffId and userId are the same key, because
		// insertStaff gives the new User the generated staffId.
		return staffViewDao.find(userId);
	}

	/**
	 * Fills the two caller-supplied lists in place. A null, empty text or -1 number means no
	 * constraint on that field. Text fields match as substrings, so a staffName of "li" becomes
	 * like "%li%". Numeric fields must match exactly. The order is always staffName ascending,
	 * even when no filter is added.
	 */
	private void getFiltersAndOrders(StaffView staffView, List<QueryFilter> filters, List<QueryOrder> orders) {
		QueryFilter filter = null;
		if (staffView.getStaffName() != null && !"".equals(staffView.getStaffName())) {
			filter = new QueryFilter("staffName", Operator.like, new StringBuilder("%").append(staffView.getStaffName()).append("%").toString());
			filters.add(filter);
		}
		if (staffView.getJobNumber() != null && !"".equals(staffView.getJobNumber())) {
			filter = new QueryFilter("jobNumber", Operator.like, new StringBuilder("%").append(staffView.getJobNumber()).append("%").toString());
			filters.add(filter);
		}
		if (staffView.getDeptId() != null && -1 != staffView.getDeptId()) {
			filter = new QueryFilter("deptId", Operator.eq, staffView.getDeptId());
			filters.add(filter);
		}
		if (staffView.getGroupId() != null && -1 != staffView.getGroupId()) {
			filter = new QueryFilter("groupId", Operator.eq, staffView.getGroupId());
			filters.add(filter);
		}
		if (staffView.getRankId() != null && -1 != staffView.getRankId()) {
			filter = new QueryFilter("rankId", Operator.eq, staffView.getRankId());
			filters.add(filter);
		}
		if (staffView.getTel() != null && !"".equals(staffView.getTel())) {
			filter = new QueryFilter("tel", Operator.like, new StringBuilder("%").append(staffView.getTel()).append("%").toString());
			filters.add(filter);
		}
		if (staffView.getUserName() != null && !"".equals(staffView.getUserName())) {
			filter = new QueryFilter("userName", Operator.like, new StringBuilder("%").append(staffView.getUserName()).append("%").toString());
			filters.add(filter);
		}
		if (staffView.getStatus() != null && -1 != staffView.getStatus()) {
			filter = new QueryFilter("status", Operator.eq, staffView.getStatus());
			filters.add(filter);
		}
		if (staffView.getDeptStatus() != null && -1 != staffView.getDeptStatus()) {
			filter = new QueryFilter("deptStatus", Operator.eq, staffView.getDeptStatus());
			filters.add(filter);
		}
		if (staffView.getRankStatus() != null && -1 != staffView.getRankStatus()) {
			filter = new QueryFilter("rankStatus", Operator.eq, staffView.getRankStatus());
			filters.add(filter);
		}
		if (staffView.getGroupStatus() != null && -1 != staffView.getGroupStatus()) {
			filter = new QueryFilter("groupStatus", Operator.eq, staffView.getGroupStatus());
			filters.add(filter);
		}
		orders.addAll(QueryFilterOrder.getOrders("staffName", "asc"));
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#getStaffViewList(int)
	 */
	@Override
	public List<StaffView> getStaffViewList(int status) {
		// Builds a criteria object from three -1 values and the given status, then reuses the full
		// overload. Numeric criteria left at -1 are dropped by getFiltersAndOrders.
		return getStaffViewList(new StaffView(-1, -1, -1, status));
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#getStaffViewList(com.lorvedex.wms.bean.view.StaffView)
	 */
	@Override
	public List<StaffView> getStaffViewList(StaffView staffView) {
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		List<QueryOrder> orders = new ArrayList<QueryOrder>();
		// The lists start empty here, so only the criteria from staffView apply.
		getFiltersAndOrders(staffView, filters, orders);
		return staffViewDao.findList(null, null, filters, orders);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#getStaffViewPage(com.lorvedex.wms.util.mvc.Pageable,
	 *      com.lorvedex.wms.bean.view.StaffView)
	 */
	@Override
	public Page<StaffView> getStaffViewPage(Pageable pageable, StaffView staffView) {
		List<QueryFilter> filters = new ArrayList<QueryFilter>();
		List<QueryOrder> orders = new ArrayList<QueryOrder>();
		getFiltersAndOrders(staffView, filters, orders);
		// Replaces any filters and orders already on the caller's Pageable with those built from
		// staffView.
		pageable.setFilters(filters);
		pageable.setOrders(orders);
		return staffViewDao.findPage(pageable);
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#delStaff(java.util.List,Integer,String);
	 */
	@Override
	public int delStaff(List<Integer> ids, Integer userId, String ip) {
		// Return codes: 2 for null or empty input or a failed delete; 3 if every id is in use; 4
		// if none were; 0 if the results were mixed.
		if (ids == null || 0 >= ids.size()) {
			return 2;
		}
		List<Integer> staffList = new ArrayList<Integer>();
		// Any id that appears as a userId in this user-role list counts as in use and is not
		// deleted.
		List<UserRole> userList = userRoleService.getUserList(-1);
		for (UserRole userRole : userList) {
			staffList.add(userRole.getUserId());
		}
		boolean use = false;
		int num = 0;
		// Example: ids [5, 7, 9] where only 7 has a role. 5 and 9 are deleted, num ends at 1, and
		// the result is 0.
		for (int i = 0; i < ids.size(); i++) {
			for (int j = 0; j < staffList.size(); j++) {
				if (staffList.get(j).equals(ids.get(i))) {
					use = true;
					break;
				}
			}
			// The use flag is reset only in the else branch. That is enough, because it is false
			// whenever this branch runs.
			if (!use) {
				Map<String, Object> map = new HashMap<String, Object>();
				// Each pass binds a single id to the "in :ids" parameter, so each statement
				// removes one record.
				map.put("ids", ids.get(i));
				String jql = "delete from com.lorvedex.wms.bean.User u where u.userId in :ids";
				try {
					// The User row goes first. If it fails, the method returns 2 at once and the
					// remaining ids are not processed.
					userDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					return 2;
				}
				List<Log> logList = new ArrayList<Log>();
				// The view row is read before the Staff delete, so the log can still describe the
				// removed employee.
				StaffView sv = staffViewDao.find(ids.get(i));
				jql = "delete from com.lorvedex.wms.bean.Staff s where s.staffId in :ids";
				try {
					staffDao.execute(jql, map);
				} catch (Exception e) {
					LogInfo.getLogger(this.getClass()).setError(e.toString());
					return 2;
				}
				Log log = new Log(userId, "staff", new Date(), new StringBuilder("删除员工").append(sv.toString()).toString(), ip);
				logList.add(log);
				// Each deleted id gets its own one-element log batch, saved right away.
				logService.saveCollection(logList);
			} else {
				use = false;
				num++;
			}
		}
		if (num == ids.size()) {
			// 所选员工被使用，删除失败
			return 3;
		} else if (num == 0) {
			// 所选用户未被使用，已成功删除
			return 4;
		}
		// 部分成功，部分被使用
		return 0;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#insertStaff(com.lorvedex.wms.bean.view.StaffView,String,Integer,String);
	 */
	@Override
	public int insertStaff(StaffView staffView, String password, Integer userId, String ip) {
		// Both checks trim the input before querying. Job number is checked first, so a row where
		// both are taken returns 1.
		if (staffViewDao.exists("jobNumber", staffView.getJobNumber().trim(), null, 0)) {
			return 1; // 工号已经存在
		}
		if (staffViewDao.exists("userName", staffView.getUserName().trim(), null, 0)) {
			return 2; // 用户名已经存在
		}

		Staff staff = new Staff();
		BeanUtils.copyProperties(staffView, staff);
		// Clearing the id makes persist create a new row rather than reuse any staffId copied from
		// the view.
		staff.setStaffId(null);
		try {
			staffDao.persist(staff);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 3;
		}
		// Once persist has run, staff holds the generated id. That id keys the log lookup and the
		// new User.
		StaffView sv = staffViewDao.find(staff.getStaffId());
		// The log is written before the User row, so a failure in the User persist is not reported
		// through the return code.
		Log log = new Log(userId, "staff", new Date(), new StringBuilder("添加员工").append(sv.toString()).toString(), ip);
		logService.addLog(log);

		User user = new User();
		BeanUtils.copyProperties(staffView, user);
		// Using staffId as userId ties the login account to the staff record.
		user.setUserId(staff.getStaffId());
		// The User stores the MD5 hex digest of the password bytes, not the plain text.
		password = DigestUtils.md5DigestAsHex(password.getBytes());
		user.setPassword(password);
		userDao.persist(user);

		return 0;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#updateStaff(com.lorvedex.wms.bean.view.StaffView,String,Integer,String);
	 */
	@Override
	public int updateStaff(StaffView staffView, String password, Integer userId, String ip) {
		// Unlike insertStaff, passes staffId and the record's own id as the last two arguments of
		// the uniqueness check.
		if (staffViewDao.exists("jobNumber", staffView.getJobNumber().trim(), "staffId", staffView.getStaffId())) {
			return 1; // 工号已经存在
		}
		if (staffViewDao.exists("userName", staffView.getUserName().trim(), "staffId", staffView.getStaffId())) {
			return 2; // 用户名已经存在
		}
		Staff staff = staffDao.find(staffView.getStaffId());
		if (staff == null) {
			return 3; // 员工不存在
		}
		StaffView sv = staffViewDao.find(staff.getStaffId());
		// Snapshot taken before the bean copy, so the log can show old and new values side by
		// side.
		String oldStaffInfo = sv.toString();

		// Overwrites every matching property of the loaded entity with the submitted values,
		// including ones the caller left null.
		BeanUtils.copyProperties(staffView, staff);
		try {
			// Clearing detaches the loaded entity before merge, so the copied state is written
			// through merge alone.
			staffDao.clear();
			staffDao.merge(staff);
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 3;
		}

		User user = userDao.find(staff.getStaffId());
		if (user == null) {
			return 3; // 员工不存在
		}
		user.setUserName(staffView.getUserName());
		// A null or empty password keeps the stored hash; otherwise the new password is hashed
		// with MD5, as in insertStaff.
		if (password != null && !"".equals(password)) {
			password = DigestUtils.md5DigestAsHex(password.getBytes());
			user.setPassword(password);
		}
		userDao.merge(user);

		// Flushing before reading the view again makes the "after" text show the merged values.
		staffDao.flush();
		sv = staffViewDao.find(staff.getStaffId());
		Log log = new Log(userId, "staff", new Date(), new StringBuilder("修改员工将").append(oldStaffInfo).append("\r\n").append("修改成\r\n").append(sv.toString()).toString(), ip);
		logService.addLog(log);

		return 0;
	}

	/**
	 * (non-Javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#updateStatus(List
	 *      <Integer>,int,Integer,String);
	 */
	@Override
	public int updateStatus(List<Integer> ids, int flag, Integer userId, String ip) {
		// Return codes: 1 for null or empty ids, 2 if the update fails, 0 on success.
		if (ids == null || 0 >= ids.size()) {
			return 1;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("ids", ids);
		List<Log> logList = new ArrayList<Log>();
		// One bulk statement sets the same flag on every id, with flag appended as an int literal.
		String jql = new StringBuilder("update com.lorvedex.wms.bean.Staff s set s.status=").append(flag).append(" where s.staffId in :ids").toString();
		try {
			staffDao.execute(jql, map);
			demanderDao.flush();
		} catch (Exception e) {
			LogInfo.getLogger(this.getClass()).setError(e.toString());
			return 2;
		}
		StaffView sv = null;
		// Each id's view row is read after the update. flag 0 is logged as disabling and any other
		// value as enabling.
		for (Integer id : ids) {
			sv = staffViewDao.find(id);
			Log log = new Log(userId, "staff", new Date(), new StringBuilder(flag == 0 ? "禁用" : "启用").append("员工 ").append(sv.nameAndJobNumber()).toString(), ip);
			logList.add(log);
		}
		// All status logs are saved in one batch, and only after the update succeeded.
		logService.saveCollection(logList);
		return 0;
	}

	/**
	 * (non-javadoc)
	 * 
	 * @see com.lorvedex.wms.service.StaffService#importStaff(java.lang.String[][])
	 */
	@Override
	public AjaxMessage importStaff(String[][] datas) {
		// fields starts with "sn" for the row number, so fields sit one place after the data
		// columns. datas[r][0] is the staff name, [1] job number, [2] department, [3] group, [4]
		// rank, [5] phone, [6] entry date, [7] work content, [8] leader, [9] user name and [10]
		// password.
		String[] fields = new String[]{"sn", "staffName", "jobNumber", "deptName", "groupName", "rankName", "tel", "entryTime", "workContent", "leader", "userName", "password", "cause"};
		// The headers, widths and alignments are matched to fields by position and describe the
		// failure grid shown to the user.
		String[] fieldheaders = ExtGridUtil.buildFieldHeaders(new String[]{"序号", "员工姓名", "工号", "部门", "组别", "职级", "联系电话", "入职日期", "工作内容", "负责人", "用户名", "密码", "失败原因"}, fields, new Integer[]{40, 80, 100, 100, 100, 100, 100, 100, 200, 80, 80, 80, 250}, new String[]{"left", "left", "left", "left", "left", "left", "left", "center", "left", "left", "left", "left", "left"});
		List<String> contentList = new ArrayList<String>();
		String content = "";
		List<String> deptNameList = new ArrayList<String>();
		// Each name list is built in the same order as its Dict list. The index that
		// validateNameIsExisted returns therefore picks the matching Dict and its id.
		List<Dict> deptList = dictService.getDictList(8, 1);
		for (Dict dict : deptList) {
			deptNameList.add(dict.getDictName());
		}
		List<String> rankNameList = new ArrayList<String>();
		List<Dict> rankList = dictService.getDictList(9, 1);
		for (Dict dict : rankList) {
			rankNameList.add(dict.getDictName());
		}
		List<String> groupNameList = new ArrayList<String>();
		List<Dict> groupList = dictService.getDictList(10, 1);
		for (Dict dict : groupList) {
			groupNameList.add(dict.getDictName());
		}

		int index = -1;
		int deptId = 0;
		int rankId = 0;
		int groupId = 0;
		Staff staff = null;
		User user = null;
		Date entryTime = null;
		int failCount = 0;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		// Checks run in a fixed order, and the first failing check decides the row's failure. A
		// check counts as failed when the helper returns a number above failCount. The row is then
		// counted once, and the loop moves to the next row.
		for (int rowNum = 0; rowNum < datas.length; rowNum++) {
			// 验证员工姓名
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 0, false, 20, failCount, "员工姓名不能为空，且不能超过20个字符", contentList)) {
				failCount++;
				continue;
			}

			// 验证工号
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 1, false, 20, failCount, "工号不能为空，且不能超过20个字符", contentList)) {
				failCount++;
				continue;
			}
			// The job-number lookup uses the raw cell value without trimming, unlike insertStaff.
			if (staffViewDao.exists("jobNumber", datas[rowNum][1], null, 0)) {
				failCount++;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "工号已经存在！");
				contentList.add(content);
				continue;
			}

			// 验证部门
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 2, false, 0, failCount, "部门不能为空", contentList)) {
				failCount++;
				continue;
			}
			index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 2, deptNameList, failCount, "部门名称在系统中不存在！", contentList);
			if (-1 == index) {
				failCount++;
				continue;
			}
			deptId = deptList.get(index).getDictId();

			// 验证组别
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 3, false, 0, failCount, "组别不能为空", contentList)) {
				failCount++;
				continue;
			}
			index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 3, groupNameList, failCount, "组别名称在系统中不存在！", contentList);
			if (-1 == index) {
				failCount++;
				continue;
			}
			groupId = groupList.get(index).getDictId();

			// 验证职级
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 4, false, 0, failCount, "职级不能为空", contentList)) {
				failCount++;
				continue;
			}
			index = ExtGridUtil.validateNameIsExisted(fields, datas, rowNum, 4, rankNameList, failCount, "职级名称在系统中不存在！", contentList);
			if (-1 == index) {
				failCount++;
				continue;
			}
			rankId = rankList.get(index).getDictId();

			// 验证联系电话
			if (failCount < ExtGridUtil.validatePhone(fields, datas, rowNum, 5, true, 50, failCount, "联系电话不能超过50个字符，且只能包含数字和连接符“-”、“,”！", contentList)) {
				failCount++;
				continue;
			}

			// 验证入职时间
			if (failCount < ExtGridUtil.validateDate(fields, datas, rowNum, 6, null, true, 10, failCount, "入职日期不合法，格式为yyyy-MM-dd", contentList)) {
				failCount++;
				continue;
			}
			try {
				// An empty date cell gives null. If parsing throws, the error is only logged and
				// entryTime keeps its last value.
				entryTime = (datas[rowNum][6] == null || "".equals(datas[rowNum][6])) ? null : sdf.parse(datas[rowNum][6]);
			} catch (ParseException e) {
				LogInfo.getLogger(this.getClass()).setError(e.toString());
			}
			// 验证工作内容
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 7, true, 200, failCount, "工作内容不能超过200个字符", contentList)) {
				failCount++;
				continue;
			}

			// 验证负责人
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 8, false, 20, failCount, "负责人不能为空，且不能超过20个字符", contentList)) {
				failCount++;
				continue;
			}

			// 验证用户名
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 9, false, 20, failCount, "用户名不能为空，且不能超过20个字符", contentList)) {
				failCount++;
				continue;
			}
			// User-name uniqueness is checked against the view, the same way as job number.
			if (staffViewDao.exists("userName", datas[rowNum][9], null, 0)) {
				failCount++;
				content = ExtGridUtil.getFailContent(datas, fields, rowNum, failCount, "用户名已经存在！");
				contentList.add(content);
				continue;
			}

			// 验证密码
			if (failCount < ExtGridUtil.validateLimitLen(fields, datas, rowNum, 10, false, 16, failCount, "密码不能为空，且不能超过16个字符", contentList)) {
				failCount++;
				continue;
			}

			staff = new Staff(datas[rowNum][1], datas[rowNum][0], deptId, rankId, groupId, datas[rowNum][5], entryTime, datas[rowNum][7], datas[rowNum][8], 1);
			staffDao.persist(staff);
			// The account gets the newly generated staffId and an MD5 hex of the password cell.
			user = new User(staff.getStaffId(), datas[rowNum][9], DigestUtils.md5DigestAsHex(datas[rowNum][10].getBytes()));
			userDao.persist(user);
			// Flushing after each row sends its inserts to the database before the next row's
			// duplicate queries run.
			userDao.flush();
		}

		// Any failure detail turns the whole result into a failure message that carries the grid
		// definition and the failed rows.
		if (contentList != null && 0 < contentList.size()) {
			Map<String, Object> map = new HashMap<String, Object>();
			map.put("fields", fields);
			map.put("fieldheaders", fieldheaders);
			map.put("contents", contentList);
			String msg = "";
			// Example: 10 rows with 3 failures gives "需要导入10条…成功7条，失败3条"; 10 failures out of 10
			// gives the all-failed message.
			if (failCount == datas.length) {
				msg = "员工信息全部导入失败！！！点击【确定】查看导入失败的数据";
			} else {
				msg = new StringBuilder("员工信息部分导入失败！！！需要导入").append(datas.length).append("条员工信息，其中成功").append(datas.length - failCount).append("条，失败").append(failCount).append("条。点击【确定】查看导入失败的数据").toString();
			}
			return new AjaxMessage(false, map, msg);
		}

		// With no failure rows, the count is the full input length, so an empty datas array
		// reports success with 0 rows.
		return new AjaxMessage(true, new StringBuilder("员工信息导入成功！成功导入").append(datas.length).append("条员工信息").toString());
	}
}
