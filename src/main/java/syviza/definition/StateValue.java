package syviza.definition;

import unnamed.EnumBase;

import wmt.common.gui.utilities.Icons;

/**
 * The state of an alarm as a history row holds it: Cleared (0) or Raised (1), with the text and
 * the image path that an alarm report shows for it. Codes outside these are made by
 * StateValueFactory.
 */
public final class StateValue extends EnumBase {
	public static final StateValue CLEARED = new StateValue("Cleared", 0, new AttributeMapUtil[0]);
	public static final StateValue RAISED = new StateValue("Raised", 1, new AttributeMapUtil[0]);

	StateValue(String name, int value, AttributeMapUtil[] attributes) {
		super(name, value);
		setAttributes(AttributeMapUtil.merge(attributes));
	}

	/** The image resource name: the cleared image for a cleared state, the alarm image otherwise. */
	public final String getIconPath() {
		return (getCode() == 0 ? Icons.clearedIcon : Icons.alarmIcon).getIconName();
	}
}
