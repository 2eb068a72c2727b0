/*
 * Pairs a property name with an asc or desc direction for sorting a query.
 */
package com.lorvedex.wms.util.mvc;

/**
 * Sort order of a query on one property.
 */
public class QueryOrder {

	public enum Direction {
		asc, desc;

		/**
		 * Lower-cases first, so "DESC" and "Desc" both give desc; any other text makes valueOf
		 * throw IllegalArgumentException, and null throws NullPointerException.
		 */
		public static Direction fromString(String value) {
			return Direction.valueOf(value.toLowerCase());
		}
	}

	private String property;

	private Direction direction;

	public String getProperty() {
		return property;
	}

	public void setProperty(String property) {
		this.property = property;
	}

	public Direction getDirection() {
		return direction;
	}

	public void setDirection(Direction direction) {
		this.direction = direction;
	}
}
