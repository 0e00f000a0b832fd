/*
 * Names which component property should be translated, as a class name and property name pair.
 */
package veltaza;

import java.io.Serializable;

public class Target implements Serializable {
	public String className;
	public String propertyName;
	public boolean positive;

	public Target() {
		this("", "", true);
	}

	public Target(String className, String propertyName) {
		this(className, propertyName, true);
	}

	public Target(String className, String propertyName, boolean positive) {
		this.className = className;
		this.propertyName = propertyName;
		this.positive = positive;
	}

	/**
	 * An empty class name matches the property on any class, and an empty property name matches
	 * every property of the class; e.g. ("", "toolTipText") matches ("JButton", "toolTipText").
	 */
	public boolean match(String anyClassName, String anyPropertyName) {
		if (
			(className.equals("") && propertyName.equals(anyPropertyName))
				|| (className.equals(anyClassName) && propertyName.equals(anyPropertyName))
				|| (className.equals(anyClassName) && propertyName.equals(""))) {
			return true;
		} else {
			return false;
		}
	}
}
