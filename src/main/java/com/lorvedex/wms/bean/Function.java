package com.lorvedex.wms.bean;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * Function (button) that can be granted on a module, mapped to t_function; modules and functions
 * are linked in t_r_modulefunction, whose mfId the role grants refer to.
 */
@Entity
@Table(name="t_function")
public class Function implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * There is no toString here, so printing one gives Object's default class@hash form.
	 */
	private Integer functionId;
	private String functionCode; // 功能编码
	private String functionName; // 功能名称
	private Integer fOrder; // 排序

	/**
	 * The no-argument constructor is required by JPA and by request binding.
	 */
	public Function() {
	}

	@Id
	@GeneratedValue
	@Column(name = "functionId", nullable = false)
	public Integer getFunctionId() {
		return functionId;
	}

	public void setFunctionId(Integer functionId) {
		this.functionId = functionId;
	}

	@Column(name = "functionCode", nullable = true, length = 50)
	public String getFunctionCode() {
		return functionCode;
	}

	public void setFunctionCode(String functionCode) {
		this.functionCode = functionCode;
	}

	@Column(name = "functionName", nullable = true, length = 50)
	public String getFunctionName() {
		return functionName;
	}

	public void setFunctionName(String functionName) {
		this.functionName = functionName;
	}

	/**
	 * The getter is named getfOrder so that the JavaBeans property is "fOrder", matching the
	 * field. getFOrder would give "FOrder", since two leading capitals are kept.
	 */
	@Column(name = "fOrder", nullable = true)
	public Integer getfOrder() {
		return fOrder;
	}

	public void setfOrder(Integer fOrder) {
		this.fOrder = fOrder;
	}
}
