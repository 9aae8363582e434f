/*
 * Refreshes the custom name of a NameLabelPanel. When the visible and state sources are ready,
 * ColorUtil.matches compares the state's ProtectionType with the setting stored for the owner
 * panel's context key. On a match the label shows the trimmed text, and otherwise its custom name
 * is cleared.
 */
package unnamed;

import wmt.common.framework.ProtectionType;

final class ConditionalLabelUpdater implements Refreshable3 {
	private portal.publishers.ValueSource2 visibleSource;
	private portal.publishers.ValueSource2 stateSource;
	private Factories settingsSource;
	private portal.publishers.ValueSource2 textSource;
	private NameLabelPanel label;
	private ControlPanel owner;

	ConditionalLabelUpdater(ControlPanel panel, portal.publishers.ValueSource2 visible, portal.publishers.ValueSource2 state, Factories settings, portal.publishers.ValueSource2 text, NameLabelPanel label) {
		this.owner = panel;
		this.visibleSource = visible;
		this.stateSource = state;
		this.settingsSource = settings;
		this.textSource = text;
		this.label = label;
	}

	public void getSources() {
		// While either source is not ready the label is left as it is.
		if (this.visibleSource.isReady() && this.stateSource.isReady()) {
			final boolean applies = ColorUtil.matches(
					(ProtectionType) stateSource.getValue(),
					this.settingsSource.get(this.owner.context.getContext().getKey()).getValue());
			if (applies) {
				if (this.textSource.isReady()) {
					final String customName = ((String) this.textSource.getValue()).trim();
					// Text that is blank or only whitespace, such as "  ", trims to length 0 and
					// is shown as the localized default name.
					this.label.setCustomName(customName.length() == 0 ? LocalizedText.defaultCustomName.format(new String[0]) : customName);
				} else {
					this.label.setCustomName("?");
				}
			} else {
				this.label.clearCustomName();
			}
		}
	}
}
