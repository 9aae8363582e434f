/*
 * On each call, shows the content panel and hides the title label, or the reverse when the state
 * equals Constants.PASSIVE.
 */
package unnamed;

import portal.publishers.ValueSource2;

final class VisibilityToggle implements Refreshable3
{
	private ValueSource2 state;

	private ConfigPanel4 panel;

	VisibilityToggle(ConfigPanel4 panel, ValueSource2 state)
	{
		this.panel = panel;
		this.state = state;
	}

	public final void getSources()
	{
		boolean isPassive = Constants.PASSIVE.equals(this.state.getValue());
		this.panel.contentPanel.setVisible(!isPassive);
		this.panel.titleLabel.setVisible(isPassive);
	}
}
