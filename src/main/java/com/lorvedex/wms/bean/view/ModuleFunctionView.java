/*
 * Maps each row of v_modulefunction to one link between a module and a function, carrying the ids,
 * codes and names of both sides plus an fOrder value. Every column except the mfId identity is
 * declared nullable, and the bean has no logic beyond its accessors.
 */
package com.lorvedex.wms.bean.view;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Module–function link (v_modulefunction) with the module and function names and codes.
 */
@Entity
@Table(name="v_modulefunction")
public class ModuleFunctionView implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer mfId;
	private Integer moduleId;
	private String moduleCode;
	private String moduleName;
	private Integer functionId;
	private String functionCode;
	private String functionName;
	/**
	 * Integer, so an absent order reads as null rather than 0.
	 */
	private Integer fOrder;

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public ModuleFunctionView() {
	}

	/**
	 * Annotations on the getters set property access for the whole entity.
	 */
	@Id
	@Column(name = "mfId", nullable = false)
	public Integer getMfId() {
		return mfId;
	}

	public void setMfId(Integer mfId) {
		this.mfId = mfId;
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
	 * getfOrder with a lowercase f gives the JavaBeans property fOrder; renaming it to getFOrder
	 * would make the property FOrder and break any query or binding that uses fOrder.
	 */
	@Column(name = "fOrder", nullable = true)
	public Integer getfOrder() {
		return fOrder;
	}

	public void setfOrder(Integer fOrder) {
		this.fOrder = fOrder;
	}
}
