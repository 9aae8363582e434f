/*
 * Sets a name label's text from a string source on each getSources call, or to "?" while the
 * source is not ready.
 */
package unnamed;

final class TextLabelUpdater implements Refreshable3 {
	private portal.publishers.ValueSource2 valueSource;
	private NameLabelPanel label;

	TextLabelUpdater(ControlPanel panel, portal.publishers.ValueSource2 source, NameLabelPanel label) {
		this.valueSource = source;
		this.label = label;
	}

	public void getSources() {
		if (this.valueSource.isReady()) {
			this.label.setNameText((String) this.valueSource.getValue());
		} else {
			this.label.setNameText("?");
		}
	}

}
