/*
 * Sets the owner's label to primaryIcon when the model's third value is present and is Boolean
 * true. In every other case, including no value, it uses secondaryIcon.
 */
package unnamed;

final class IconUpdater2 implements Refreshable3 {
	private ChannelPanel3 owner;

	IconUpdater2(final ChannelPanel3 owner) {
		this.owner = owner;
	}

	public final void getSources() {
		final portal.publishers.ValueSource2 f = this.owner.model.getThirdValue();
		this.owner.label.setIcon(f.hasValue() && ((Boolean) f.getValue()).booleanValue() ? ChannelPanel3.primaryIcon : ChannelPanel3.secondaryIcon);
	}
}
