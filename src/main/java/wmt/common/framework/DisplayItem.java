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

	/** The tooltip shown over the item: its description. */
	default String getToolTip()
	{
		return getDescription2();
	}

	/** The same tooltip as getToolTip. */
	default String getTooltip()
	{
		return getToolTip();
	}
}
