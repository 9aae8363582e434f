/*
 * Copies the icon from its source to a JLabel on each getSources call once the source is ready.
 * Until then the label keeps its current icon.
 */
package unnamed;

import javax.swing.Icon;
import javax.swing.JLabel;

final class IconUpdater implements Refreshable3 {
	private portal.publishers.ValueSource2 iconSource;
	private JLabel iconLabel;

	IconUpdater(ControlPanel panel, portal.publishers.ValueSource2 source, JLabel label) {
		this.iconSource = source;
		this.iconLabel = label;
	}

	public void getSources() {
		if (this.iconSource.isReady())
			this.iconLabel.setIcon((Icon) this.iconSource.getValue());
	}
}
