package com.lorvedex.wms.bean;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Staff member, mapped to t_staff. deptId, rankId and groupId are t_dict ids of the types 8, 9
 * and 10. The property types equal StaffView's so BeanUtils.copyProperties copies them. The key is
 * IDENTITY so the row is inserted at persist and v_staffinfo can be read right away.
 */
@Entity
@Table(name="t_staff")
public class Staff implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer staffId;
	private String staffName; // 员工姓名
	private String jobNumber; // 工号
	private Integer deptId; // 部门
	private Integer rankId; // 职级
	private Integer groupId; // 组别
	private String tel; // 联系电话
	private Date entryTime; // 入职日期
	private String workContent; // 工作内容
	private String leader; // 负责人
	private Integer status; // 状态 1启用 0禁用

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public Staff() {
	}

	/**
	 * Used by the staff import; staffId stays null until persist. Note that jobNumber comes first.
	 */
	public Staff(String jobNumber, String staffName, Integer deptId, Integer rankId, Integer groupId, String tel, Date entryTime, String workContent, String leader, Integer status) {
		// Adjacent parameters share types (jobNumber and staffName, the three dictionary ids,
		// workContent and leader). A swapped argument compiles and lands in the wrong column.
		this.jobNumber = jobNumber;
		this.staffName = staffName;
		this.deptId = deptId;
		this.rankId = rankId;
		this.groupId = groupId;
		this.tel = tel;
		this.entryTime = entryTime;
		this.workContent = workContent;
		this.leader = leader;
		this.status = status;
	}

	/**
	 * With IDENTITY the insert runs at persist, so staffId is set once persist returns. User takes
	 * this value as its userId, so read it only after persist.
	 */
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	@Column(name = "staffId", nullable = false)
	public Integer getStaffId() {
		return staffId;
	}

	public void setStaffId(Integer staffId) {
		this.staffId = staffId;
	}

	@Column(name = "staffName", nullable = true, length = 20)
	public String getStaffName() {
		return staffName;
	}

	public void setStaffName(String staffName) {
		this.staffName = staffName;
	}

	@Column(name = "jobNumber", nullable = true, length = 20)
	public String getJobNumber() {
		return jobNumber;
	}

	public void setJobNumber(String jobNumber) {
		this.jobNumber = jobNumber;
	}

	/**
	 * deptId, rankId and groupId come from three different dictionary types. Nothing here checks
	 * that an id belongs to the right type.
	 */
	@Column(name = "deptId", nullable = true)
	public Integer getDeptId() {
		return deptId;
	}

	public void setDeptId(Integer deptId) {
		this.deptId = deptId;
	}

	@Column(name = "rankId", nullable = true)
	public Integer getRankId() {
		return rankId;
	}

	public void setRankId(Integer rankId) {
		this.rankId = rankId;
	}

	@Column(name = "groupId", nullable = true)
	public Integer getGroupId() {
		return groupId;
	}

	public void setGroupId(Integer groupId) {
		this.groupId = groupId;
	}

	@Column(name = "tel", nullable = true, length = 50)
	public String getTel() {
		return tel;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	/**
	 * DATE drops the time of day, unlike the TIMESTAMP columns in the other entities.
	 */
	@Temporal(TemporalType.DATE)
	@Column(name = "entryTime", nullable = true)
	public Date getEntryTime() {
		return entryTime;
	}

	public void setEntryTime(Date entryTime) {
		this.entryTime = entryTime;
	}

	@Column(name = "workContent", nullable = true, length = 200)
	public String getWorkContent() {
		return workContent;
	}

	public void setWorkContent(String workContent) {
		this.workContent = workContent;
	}

	@Column(name = "leader", nullable = true, length = 20)
	public String getLeader() {
		return leader;
	}

	public void setLeader(String leader) {
		this.leader = leader;
	}

	@Column(name = "status", nullable = true)
	public Integer getStatus() {
		return status;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}
}
