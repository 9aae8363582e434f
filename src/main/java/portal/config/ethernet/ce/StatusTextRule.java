/*
 * Produces read-only status text for a port row from its link status, port state and protected
 * flag. assign always returns false and writes nothing.
 */
package portal.config.ethernet.ce;

import unnamed.LocalizedText;
import unnamed.Messages;
import syviza.definition.PortState;

import portal.publishers.CellEvaluator;
import portal.publishers.ValueTable;

import syviza.definition.LinkStatus;
import syviza.definition.MibDefinitions;

final class StatusTextRule implements CellEvaluator {
	StatusTextRule(EthernetConfigPanel2 master) {
	}

	@Override
	public boolean assign(ValueTable table, Object cellValue) {
		return false;
	}

	@Override
	public Object evaluate(ValueTable table) {
		LinkStatus linkStatus = (LinkStatus) table.getValue(MibDefinitions.portLinkStatus);
		boolean isProtected = ((Boolean) table.getValue(PortConfigFactory2.protectedColumn))
				.booleanValue();
		// Order matters here: UP is handled first, then the protected flag, then the other link
		// states. As a result, a protected port that is not UP always shows the slashXFormat text.
		if (linkStatus == LinkStatus.UP) {
			PortState portState = (PortState) table.getValue(
					MibDefinitions.portState);
			// NOT_AVAILABLE takes precedence over the protected flag.
			if (portState == PortState.NOT_AVAILABLE) {
				return LocalizedText.unavailableFormat.join(new String[] { LocalizedText.queue.join(new String[0]) });
			}
			if (isProtected) {
				// For a protected port that is UP, an inactive state gives the opticalProtection
				// text and any other state gives slashXFormat.
				return labelFor(portState.isInactive());
			}
			return portState.getText();
		}
		if (isProtected) {
			return labelFor(false);
		}
		if (linkStatus == LinkStatus.DOWN) {
			return PortState.DOWN.getText();
		}
		// DORMANT and UNKNOWN share the notConnected text. TESTING shows the status's own text,
		// and every other status falls through to unknownStatus.
		if (linkStatus == LinkStatus.DORMANT
				 || linkStatus == LinkStatus.UNKNOWN) {
			return Messages.notConnected.join(new String[0]);
		}
		if (linkStatus == LinkStatus.TESTING) {
			return linkStatus.getText();
		}
		return LocalizedText.unknownStatus.join(new String[0]);
	}

	private static String labelFor(boolean isInactive) {
		if (isInactive) {
			return LocalizedText.opticalProtection.join(new String[0]);
		}
		return Messages.slashXFormat.join(new String[0]);
	}
}
