package com.lorvedex.wms.util.mvc;

/**
 * One condition of a query: property, operator and value. Values that come from
 * QueryFilterOrder are strings; the DAO converts them to the property's type.
 */
public class QueryFilter {

	public enum Operator {
		/**
		 * Only eq and ne have factories. like is set through the constructor or setOperator.
		 */
		eq, ne, like
	}

	private String property;

	private Operator operator;

	/**
	 * Object, because factory callers pass typed values while bound filters carry strings.
	 */
	private Object value;

	/**
	 * The no-arg constructor and the setters let a filter be bound from JSON.
	 */
	public QueryFilter() {
	}

	public QueryFilter(String property, Operator operator, Object value) {
		this.property = property;
		this.operator = operator;
		this.value = value;
	}

	public static QueryFilter eq(String property, Object value) {
		return new QueryFilter(property, Operator.eq, value);
	}

	public static QueryFilter ne(String property, Object value) {
		return new QueryFilter(property, Operator.ne, value);
	}

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Operator getOperator() {
		return operator;
	}

	public void setOperator(Operator operator) {
		this.operator = operator;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value = value;
	}
}
