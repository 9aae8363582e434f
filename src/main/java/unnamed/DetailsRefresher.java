/*
 * Refreshes a rate label and a warning-icon label from the owner's panel state and a row's
 * property table. Each call first clears icons and tooltips. It then disables the display when the
 * binder is not ready or there are no rows, shows only a port label when the rate is zero, or else
 * builds a three-line HTML summary. Afterwards it flags an obsolete setting, a mode mismatch, a
 * restricted modulation or an unsupported frequency. Any exception is printed, leaving the labels
 * as far as the refresh got.
 */
package unnamed;

import java.awt.Color;

import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.ShowingBinder;
import syviza.definition.SignalType;
import wmt.common.gui.utilities.PortalLookAndFeel;
import wmt.common.gui.utilities.Icons;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;
import syviza.definition.DeviceEntry;

final class DetailsRefresher implements Refreshable3 {
	private TabListBuilder owner;
	private JLabel statusLabel;
	private JLabel iconLabel;
	private ShowingBinder checker;
	private ValueTable properties;
	private ValueSource2 model;

	DetailsRefresher(final TabListBuilder owner, final JLabel rateLabel,
					 final JLabel warningLabel, final ShowingBinder checker,
					 final ValueTable properties,
					 final ValueSource2 isMaster) {
		this.owner = owner;
		statusLabel = rateLabel;
		iconLabel = warningLabel;
		this.checker = checker;
		this.properties = properties;
		model = isMaster;
	}

	public void getSources() {
		try {
			// Clearing first means a refresh that returns early never keeps icons or tooltips from
			// an earlier state.
			statusLabel.setIcon(null);
			iconLabel.setIcon(null);
			statusLabel.setToolTipText(null);
			iconLabel.setToolTipText(null);

			// Both the label and the owner's dropdown are disabled; the label text is left as it
			// was.
			if (!checker.allReady() || owner.panelState.getRows().getRowCount() == 0) {
				statusLabel.setEnabled(false);
				owner.dropdown.setEnabledState(false);

				return;
			}

			// The filter held in the panel state decides whether the current frequency is
			// supported; the answer sets the colour and feeds the final tooltip choice.
			boolean supported = ((ObjectFilter) owner.panelState.getFilter().getValue())
									.applies(owner.panelState.getFrequency().getValue());

			statusLabel.setForeground(supported ? Color.BLACK :
										  PortalLookAndFeel.warningForeground);
			statusLabel.setEnabled(true);
			owner.dropdown.setEnabledState(true);

			String freq = FrequencyListRenderer
							  .formatFrequency((Number) owner.panelState.getFrequency()
													.getValue());
			ModulationType modulationType = (ModulationType) owner.panelState
													  .getModulation().getValue();
			ConnectableType mode = ConnectableType.forType(modulationType);
			String header = freq + " / " + mode.getDisplay();
			int rate = ((IntHolder) properties.getValue
				(ReportTableModel.secondaryKey)).intValue();
			String portLabel;

			DeviceEntry rawConfig =
				(DeviceEntry) owner.panelState.getConfiguration().getValue();

			// A configuration with its own label uses it. Otherwise the label is built from
			// IntHolder.min of the two slot values, the slot's signal type and the port length.
			if (ModemRules.hasOwnLabel(rawConfig))
				portLabel = rawConfig.getLabel();
			else {
				portLabel =
					PortLabelOperator.formatLabel(owner.synchTable,
												  IntHolder.min((IntHolder) properties.getValue
													  (MibDefinitions.slotA), (IntHolder) properties.getValue
													  (MibDefinitions.slotB)),
												  (SignalType) properties.getValue
													  (MibDefinitions.slotConfig),
												  ((IntHolder) properties.getValue
													  (MibDefinitions.portLength)).intValue());
			}

			// A zero rate shows just the port label and skips the icon checks below; the text
			// turns to the warning colour unless the modulation is ADAPTIVE_2.
			if (rate == 0) {
				if (modulationType != ModulationType.ADAPTIVE_2)
					statusLabel.setForeground(PortalLookAndFeel.warningForeground);
				statusLabel.setText(portLabel);

				return;
			}

			String details = rate + "Mbps";

			// Editable kinds prefix the rate with the localized up-to text, so a rate of 100 reads
			// as that text followed by 100Mbps.
			if (TabListBuilder.isEditableKind(modulationType))
				details = LocalizedText.upTo.join(new String[0]) + " " +
							  details;

			// Three HTML lines: the frequency and mode header, the rate with the port label in
			// parentheses, and the description.
			statusLabel.setText("<html>" + header + "<br>" + details + " (" +
									portLabel + ")" + "<br>" +
									readDescription(properties) + "</html>");

			// The obsolete icon and tooltip go on the rate label, so they can appear alongside a
			// warning icon on the other label.
			if (((Boolean) properties.getValue(MibDefinitions.obsoleteSetting)).booleanValue()) {
				statusLabel.setIcon(Icons.obsolete.getIcon());
				statusLabel.setToolTipText
					(LocalizedText.obsoleteModemSettingThis.join(new String[0]));
			}

			// Only one of mode mismatch, restriction and unsupported frequency is reported,
			// checked in that order.
			if (!((SignalType) properties.getValue(MibDefinitions.slotConfig))
					 .matches(
						 (Mode) owner.shownState.getValue()))

			{
				iconLabel.setIcon(Icons.warning.getIcon());
				iconLabel.setToolTipText(Messages.modeMismatch.join(new String[0]));
			} else if (ModemRules
						.isRestricted(modulationType,
						   ((Boolean) model.getValue
								  ()).booleanValue()
						  )) {
				// Restriction is judged with the boolean from the value source and overrides the
				// black colour set for a supported frequency.
				statusLabel.setForeground(PortalLookAndFeel.warningForeground);
				iconLabel.setIcon(Icons.restricted.getIcon());
				iconLabel.setToolTipText(ModemRules.restrictedTooltip);
			} else if (!supported)
				statusLabel.setToolTipText(ModemRules.unsupportedTooltip);
		}

		catch (final Exception e) {
			// Exceptions are printed, not rethrown, so a failing refresh never reaches the caller.
			e.printStackTrace();
		}
	}

	/**
	 * Returns the description; it gives an empty string when the stored value is not a String, and
	 * passes a null value through as null.
	 */
	private static String readDescription(final ValueTable properties) {
		try {
			return (String) properties.getValue(MibDefinitions.description);
		}

		catch (ClassCastException e) {
			//the description value is not always a string
			return "";
		}
	}
}
