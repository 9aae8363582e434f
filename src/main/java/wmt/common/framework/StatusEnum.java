package wmt.common.framework;

import javax.swing.Icon;

import wmt.common.gui.utilities.IconResource;

/**
 * A fixed set of statuses, each with its shown name, its icon and the text that describes it.
 * Statuses sort by their place among the states that the subclass lists.
 */
public abstract class StatusEnum implements DisplayItem {
	private final String key;
	private final IconResource icon;
	private final String label;

	protected StatusEnum(String key, IconResource icon, String label) {
		this.key = key;
		this.icon = icon;
		this.label = label;
	}

	/** The states of this set in their order. */
	protected abstract DisplayItem[] getStates();

	public final String getLabel() {
		return key;
	}

	public final Icon getIcon() {
		return icon.getIcon();
	}

	public final String getDescription() {
		return label;
	}

	public final String getDescription2() {
		return label;
	}

	private int rank() {
		DisplayItem[] states = getStates();
		for (int i = 0; i < states.length; i++) {
			if (states[i] == this)
				return i;
		}
		return -1;
	}

	public final int compareTo(Object o) {
		return rank() - ((StatusEnum) o).rank();
	}

	public final String toString() {
		return key;
	}
}
