/*
 * Defines three fixed display statuses, each with a localized name, an icon name and a
 * description; NORMAL has no description. getChildStatuses lists the two non-normal statuses, and
 * getColor gives NORMAL a fixed RGB colour and any other status the look-and-feel's Warning
 * colour.
 */
package wmt.common.framework;

import java.awt.Color;

import unnamed.LocalizedText;
import unnamed.Messages;

import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;

public final class DisplayStatus extends StatusBase {
	public final static DisplayStatus NORMAL;
	public final static DisplayStatus INCOMPATIBLE_CIRCUIT;
	public final static DisplayStatus DEGRADED;
	
	static {	
		NORMAL = new DisplayStatus(Messages.normalStatus.join(new String[0]), Icons.NORMAL.getIconName(), null);
		INCOMPATIBLE_CIRCUIT = new DisplayStatus(Messages.incompatibleCircuitLabel.join(new String[0]), "incompatible_circuit_type.gif", LocalizedText.moduleIncompatibleBus.join(new String[0]));
		DEGRADED = new DisplayStatus(LocalizedText.unavailable.join(new String[0]), Icons.DEGRADED.getIconName(), LocalizedText.moduleNotAvailableCircuitConfig.join(new String[0]));
	}
	
	private DisplayStatus(String name, String iconName, String description) {
		super(name, iconName, description);
	}
	
	@Override
	protected final DisplayItem[] getChildStatuses() {
		// A new array is built on each call, so callers may change it without affecting other
		// callers.
		return new DisplayItem[] { INCOMPATIBLE_CIRCUIT, DEGRADED };
	}
	
	public final Color getColor() {
		if (super.equals(NORMAL))
			return new Color(14737632);
		else
			return PortalLookAndFeel.getColor("Warning");
	}
}
