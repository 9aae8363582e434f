package unnamed;

/**
 * Repaints an ArrowPanel in the current colour of its bound source whenever that source changes.
 */
final class RepaintOnChange implements Refreshable3 {
	private ArrowPanel panel;

	RepaintOnChange(final ArrowPanel panel) {
		this.panel = panel;
	}

	public final void getSources() {
		panel.refreshColor();
	}
}
