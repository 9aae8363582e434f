/*
 * On each notification, refreshes the panel's interval combo through TimerIntervalPanel, but only
 * while the panel's interval publisher is valid.
 */
package unnamed;

final class ConditionalRefreshListener implements Refreshable3
{
	private TimerIntervalPanel intervalPanel;

	ConditionalRefreshListener(TimerIntervalPanel intervalPanel) {
		this.intervalPanel = intervalPanel;
	}

	public final void getSources() {
		if(intervalPanel.intervalPublisher.isValid()) {
			TimerIntervalPanel.updateIntervalCombo(intervalPanel);
		}
	}
}
