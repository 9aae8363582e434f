package wmt.common.framework;

import javax.swing.Icon;

import wmt.common.gui.utilities.Icons;

/**
 * A fixed set of statuses, each with a name, an image resource and a description. Statuses sort
 * by their place among the child statuses that the subclass lists; one not listed sorts first.
 */
public abstract class StatusBase implements DisplayItem {
	private final String name;
	private final String iconName;
	private final String description;
	private Icon icon;

	protected StatusBase(String name, String iconName, String description) {
		this.name = name;
		this.iconName = iconName;
		this.description = description;
	}

	/** The statuses of this set in their order. */
	protected abstract DisplayItem[] getChildStatuses();

	public final String getLabel() {
		return name;
	}

	/** The image, read on first use. */
	public final synchronized Icon getIcon() {
		if (icon == null && iconName != null)
			icon = Icons.load(this, iconName);
		return icon;
	}

	public final String getDescription() {
		return description;
	}

	public final String getDescription2() {
		return description;
	}

	private int rank() {
		DisplayItem[] statuses = getChildStatuses();
		for (int i = 0; i < statuses.length; i++) {
			if (statuses[i] == this)
				return i;
		}
		return -1;
	}

	public final int compareTo(Object o) {
		return rank() - ((StatusBase) o).rank();
	}

	public final String toString() {
		return name;
	}
}
