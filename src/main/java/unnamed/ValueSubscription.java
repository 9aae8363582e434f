package unnamed;

/**
 * The subscription of a cached keyed value to its event bus: each reset or refresh, and each
 * switch to active, reads the keyed value again into the cache.
 */
final class ValueSubscription implements ViewControl {
	private final ObservableValue2 owner;
	private final KeyedValue source;
	private boolean active;
	private boolean visible;

	ValueSubscription(ObservableValue2 owner, KeyedValue source) {
		this.owner = owner;
		this.source = source;
	}

	public final void reset() {
		owner.matches(source.getValue());
	}

	public final void refresh() {
		owner.refresh();
	}

	public final void setActive(boolean state) {
		boolean wasActive = active;
		active = state;
		if (state && !wasActive) {
			owner.refresh();
		}
	}

	public final void setVisible(boolean isActive) {
		visible = isActive;
	}
}
