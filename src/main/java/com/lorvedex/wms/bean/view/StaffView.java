/*
 * Maps each row of v_staffinfo to one staff record: personal and job fields plus, for dept, group
 * and rank, the joined id, name and status, and the user name. The same class doubles as a search
 * template through its four-int constructor. It renders itself as readable text through
 * nameAndJobNumber and toString.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * 员工信息 view (v_staffinfo): t_staff with the names and statuses of its dept, rank and group
 * dictionary entries and the userName of its t_user row (all LEFT JOINs).
 */
@Entity
@Table(name="v_staffinfo")
public class StaffView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer staffId;
	private String staffName; // 员工姓名
	private String jobNumber; // 工号
	private Integer deptId; // 部门
	/**
	 * Dept, group and rank each have an id, a name and a status, with independent setters, so
	 * setDeptId leaves deptName and deptStatus unchanged.
	 */
	private String deptName;
	private Integer deptStatus;
	private Integer groupId; // 组别
	private String groupName;
	private Integer groupStatus;
	private Integer rankId; // 职级
	private String rankName;
	private Integer rankStatus;
	private String tel; // 联系电话
	private Date entryTime; // 入职日期
	private String workContent; // 工作内容
	private String leader; // 负责人
	private String userName; // 用户名
	private Integer status; // 状态 1启用 0禁用

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public StaffView() {
	}

	/**
	 * Query template; -1 means "no filter" for each argument, the other criteria stay null.
	 */
	public StaffView(int deptId, int groupId, int rankId, int status) {
		// Each int is boxed into its Integer field, so a template made here has all four criteria
		// non-null while staffId, the names, userName and the other fields stay null. For example,
		// new StaffView(-1, 3, -1, 1) gives deptId -1, groupId 3, rankId -1 and status 1.
		this.deptId = deptId;
		this.groupId = groupId;
		this.rankId = rankId;
		this.status = status;
	}

	@Id
	@Column(name = "staffId", nullable = false)
	public Integer getStaffId() {
		return staffId;
	}

	public void setStaffId(Integer staffId) {
		this.staffId = staffId;
	}

	@Column(name = "staffName", nullable = true)
	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	@Column(name = "jobNumber", nullable = true)
	public String getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	@Column(name = "deptId", nullable = true)
	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	@Column(name = "deptName", nullable = true)
	public String getDeptName() {
		return deptName;
	}

	public void setDeptName(String deptName) {
		this.deptName = deptName;
	}

	@Column(name = "deptStatus", nullable = true)
	public Integer getDeptStatus() {
		return deptStatus;
	}

	public void setDeptStatus(Integer deptStatus) {
		this.deptStatus = deptStatus;
	}

	@Column(name = "groupId", nullable = true)
	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	@Column(name = "groupName", nullable = true)
	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	@Column(name = "groupStatus", nullable = true)
	public Integer getGroupStatus() {
		return groupStatus;
	}

	public void setGroupStatus(Integer groupStatus) {
		this.groupStatus = groupStatus;
	}

	@Column(name = "rankId", nullable = true)
	public Integer getRankId() {
		return rankId;
	}

	public void setRankId(Integer rankId) {
		this.rankId = rankId;
	}

	@Column(name = "rankName", nullable = true)
	public String getRankName() {
		return rankName;
	}

	public void setRankName(String rankName) {
		this.rankName = rankName;
	}

	@Column(name = "rankStatus", nullable = true)
	public Integer getRankStatus() {
		return rankStatus;
	}

	public void setRankStatus(Integer rankStatus) {
		this.rankStatus = rankStatus;
	}

	@Column(name = "tel", nullable = true)
	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * TemporalType.DATE stores only the calendar date, so any time of day set on entryTime is lost
	 * on a round trip through the database.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "entryTime", nullable = true)
	public Date getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}

	@Column(name = "workContent", nullable = true)
	public String getWorkContent() {
		return workContent;
	}

	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}

	@Column(name = "leader", nullable = true)
	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	@Column(name = "userName", nullable = true)
	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	@Column(name = "status", nullable = true)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	/**
	 * Short text used in log entries that name staff members.
	 */
	public String nameAndJobNumber() {
		// String.valueOf turns a null staffName into the text null instead of letting the
		// StringBuilder constructor throw; a null jobNumber likewise appends null. Example:
		// staffName Ann and jobNumber A01 give Ann(A01).
		return new StringBuilder(String.valueOf(staffName)).append("(").append(jobNumber).append(")").toString();
	}

	/**
	 * Text written into the operation log.
	 */
	@Override
	public String toString() {
		// Appends names rather than ids, so a null deptName, groupName or rankName prints as null.
		// Status reads 启用 only for exactly 1, with null checked first to avoid an unboxing
		// NullPointerException; 0, -1 or 2 all print 禁用.
		return new StringBuilder("[员工姓名：").append(staffName).append(", 工号：").append(jobNumber).append(", 部门：")
				.append(deptName).append(", 组别：").append(groupName).append(", 职级：").append(rankName)
				.append(", 联系电话：").append(tel).append(", 负责人：").append(leader).append(", 用户名：").append(userName)
				.append(", 状态：").append((status != null && status == 1) ? "启用" : "禁用").append("]").toString();
	}
}
