/*
 * On each refresh, checks whether the switch source is editable and holds true. If so, it
 * refreshes the help tree panel's state, then enables or disables all four panel buttons together.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class EnableListener implements Refreshable3 {

	private ValueSource2 source;
	private HelpTreePanel panel;

	EnableListener(HelpTreePanel helpTreePanel,
			ValueSource2 switched) {
		this.panel = helpTreePanel;
		this.source = switched;
	}

	public final void getSources() {
		boolean enable = false;

		if (this.source.isEditable() && (Boolean) this.source.getValue()) {
			HelpTreePanel.refreshState(this.panel);
		}

		enable = this.source.isEditable()
				&& (Boolean) this.source.getValue();

		this.panel.expandButton.setEnabled(enable);
		this.panel.collapseButton.setEnabled(enable);
		this.panel.refreshButton.setEnabled(enable);
		this.panel.reportButton.setEnabled(enable);
	}
}
