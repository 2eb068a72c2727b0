/*
 * Stores one menu entry as a JPA entity: its code and name, a parent id that places it in the
 * tree, a sibling order and four ext* strings for the client view. The mapping annotations sit on
 * the getters, so JPA uses property access, and the getter names rather than the field names fix
 * the property names. The class checks nothing, so any rule on codes, parents or order is left to
 * the code that fills it.
 */
package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Menu module, mapped to t_module. parentId 0 marks a root group; mOrder orders siblings. The ext*
 * columns name the ExtJS view alias, controller, view type and view parameters used by the client.
 */
@Entity
@Table(name="t_module")
public class Module implements Serializable {

	/**
	 * Fixed at 1 so serialized instances stay compatible after a recompile; change it only when
	 * old serialized forms must be rejected.
	 */
	private static final long serialVersionUID = 1L;

	private Integer moduleId;
	private String moduleCode; // 模块编码
	private String moduleName; // 模块名称
	private Integer parentId; // 父模块 0为根
	private Integer mOrder; // 排序
	private String extViewAlias;
	private String extCtlName;
	private String extViewType;
	private String extViewParams;

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public Module() {
	}

	@Id
	@GeneratedValue
	@Column(name = "moduleId", nullable = false)
	public Integer getModuleId() {
		return moduleId;
	}

	public void setModuleId(Integer moduleId) {
		this.moduleId = moduleId;
	}

	@Column(name = "moduleCode", nullable = true, length = 50)
	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	@Column(name = "moduleName", nullable = true, length = 50)
	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	/**
	 * parentId is the only column besides the key that is declared non-null, so a root entry must
	 * carry 0, not null.
	 */
	@Column(name = "parentId", nullable = false)
	public Integer getParentId() {
		return parentId;
	}

	public void setParentId(Integer parentId) {
		this.parentId = parentId;
	}

	/**
	 * Under JavaBeans rules getmOrder yields the property name mOrder, while getMOrder would yield
	 * MOrder; renaming this pair changes what JPA and request binding look for.
	 */
	@Column(name = "mOrder", nullable = true)
	public Integer getmOrder() {
		return mOrder;
	}

	public void setmOrder(Integer mOrder) {
		this.mOrder = mOrder;
	}

	@Column(name = "extViewAlias", nullable = true, length = 100)
	public String getExtViewAlias() {
		return extViewAlias;
	}

	public void setExtViewAlias(String extViewAlias) {
		this.extViewAlias = extViewAlias;
	}

	@Column(name = "extCtlName", nullable = true, length = 100)
	public String getExtCtlName() {
		return extCtlName;
	}

	public void setExtCtlName(String extCtlName) {
		this.extCtlName = extCtlName;
	}

	@Column(name = "extViewType", nullable = true, length = 50)
	public String getExtViewType() {
		return extViewType;
	}

	public void setExtViewType(String extViewType) {
		this.extViewType = extViewType;
	}

	@Column(name = "extViewParams", nullable = true, length = 200)
	public String getExtViewParams() {
		return extViewParams;
	}

	public void setExtViewParams(String extViewParams) {
		this.extViewParams = extViewParams;
	}
}
