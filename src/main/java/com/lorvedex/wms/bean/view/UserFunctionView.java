/*
 * One row per user and granted function, read from v_userfunction through JPA property access on
 * the annotated getters. Each row carries the whole chain of function, module, parent module and
 * grandfatherId, so the module hierarchy up to the grandfather level can be read from every flat
 * row. The class holds values only; it has no logic and no checks.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * One row per user and granted module function (v_userfunction), with the module, its parent
 * module and the parent's parentId (grandfatherId). Only enabled roles count. mfId is the key: it is
 * unique among one user's rows, and every query filters on userId.
 */
@Entity
@Table(name="v_userfunction")
public class UserFunctionView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer mfId;
	private Integer userId;
	private Integer moduleId;
	private String moduleCode;
	private String moduleName;
	private Integer mOrder;
	private String extViewAlias;
	private String extCtlName;
	private String extViewType;
	private String extViewParams;
	private Integer parentId;
	private String parentCode;
	private String parentName;
	private Integer parentModuleOrder;
	private Integer grandfatherId;
	private Integer functionId;
	private String functionCode;
	private String functionName;
	private Integer fOrder;

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public UserFunctionView() {
	}

	/**
	 * Identity rests on mfId alone. JPA keeps one instance per id in a persistence context, so if
	 * rows of two users with the same mfId were loaded together, both would resolve to the first
	 * instance loaded, holding that user's values.
	 */
	@Id
	@Column(name = "mfId", nullable = false)
	public Integer getMfId() {
		return mfId;
	}

	public void setMfId(Integer mfId) {
		this.mfId = mfId;
	}

	/**
	 * userId is nullable in the mapping and not part of the key, so it cannot tell apart two rows
	 * that share an mfId.
	 */
	@Column(name = "userId", nullable = true)
	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	@Column(name = "moduleId", nullable = true)
	public Integer getModuleId() {
		return moduleId;
	}

	public void setModuleId(Integer moduleId) {
		this.moduleId = moduleId;
	}

	@Column(name = "moduleCode", nullable = true)
	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	@Column(name = "moduleName", nullable = true)
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	/**
	 * The accessor is spelled getmOrder so that JavaBeans introspection derives the property name
	 * mOrder. A getter named getMOrder would yield MOrder, because names whose first two letters
	 * are upper case are kept as is, and that would change the property name seen by request
	 * binding and by JPA.
	 */
	@Column(name = "mOrder", nullable = true)
	public Integer getmOrder() {
		return mOrder;
	}

	public void setmOrder(Integer mOrder) {
		this.mOrder = mOrder;
	}

	@Column(name = "extViewAlias", nullable = true)
	public String getExtViewAlias() {
		return extViewAlias;
	}

	public void setExtViewAlias(String extViewAlias) {
		this.extViewAlias = extViewAlias;
	}

	@Column(name = "extCtlName", nullable = true)
	public String getExtCtlName() {
		return extCtlName;
	}

	public void setExtCtlName(String extCtlName) {
		this.extCtlName = extCtlName;
	}

	@Column(name = "extViewType", nullable = true)
	public String getExtViewType() {
		return extViewType;
	}

	public void setExtViewType(String extViewType) {
		this.extViewType = extViewType;
	}

	@Column(name = "extViewParams", nullable = true)
	public String getExtViewParams() {
		return extViewParams;
	}

	public void setExtViewParams(String extViewParams) {
		this.extViewParams = extViewParams;
	}

	@Column(name = "parentId", nullable = true)
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	@Column(name = "parentCode", nullable = true)
	public String getParentCode() {
		return parentCode;
	}

	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	@Column(name = "parentName", nullable = true)
	public String getParentName() {
		return parentName;
	}

	public void setParentName(String parentName) {
		this.parentName = parentName;
	}

	@Column(name = "parentModuleOrder", nullable = true)
	public Integer getParentModuleOrder() {
		return parentModuleOrder;
	}

	public void setParentModuleOrder(Integer parentModuleOrder) {
		this.parentModuleOrder = parentModuleOrder;
	}

	/**
	 * Only the grandfather's id is available, with no code, name or order, unlike the parent
	 * module.
	 */
	@Column(name = "grandfatherId", nullable = true)
	public Integer getGrandfatherId() {
		return grandfatherId;
	}

	public void setGrandfatherId(Integer grandfatherId) {
		this.grandfatherId = grandfatherId;
	}

	@Column(name = "functionId", nullable = true)
	public Integer getFunctionId() {
		return functionId;
	}

	public void setFunctionId(Integer functionId) {
		this.functionId = functionId;
	}

	@Column(name = "functionCode", nullable = true)
	public String getFunctionCode() {
		return functionCode;
	}

	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}

	@Column(name = "functionName", nullable = true)
	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	/**
	 * The same JavaBeans naming rule as getmOrder applies: getfOrder yields the property fOrder.
	 */
	@Column(name = "fOrder", nullable = true)
	public Integer getfOrder() {
		return fOrder;
	}

	public void setfOrder(Integer fOrder) {
		this.fOrder = fOrder;
	}
}
