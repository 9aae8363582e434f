package wmt.common.framework;

import javax.swing.Icon;

/**
 * Comparable without a type parameter, so compareTo receives a plain Object.
 */
public interface DisplayItem extends Comparable, IconLabel, Describable
{
	String getLabel();

	Icon getIcon();

	String getDescription2();
}
