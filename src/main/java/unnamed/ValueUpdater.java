/*
 * Pushes one slice's state to ChannelPanel3: the slice index, whether the model's second value is
 * enabled, and the third value's int, or 0 when that value is absent.
 */
package unnamed;

final class ValueUpdater implements Refreshable3 {
	private ViewModel source;
	private int index;
	private ChannelPanel3 owner;

	ValueUpdater(ChannelPanel3 owner, ViewModel source, int index) {
		this.owner = owner;
		this.source = source;
		this.index = index;
	}

	public final void getSources() {
		ChannelPanel3.updateSlice(this.owner, this.index, this.source.isSecondEnabled(), this.source.getThirdValue().hasValue() ? ((IntHolder) this.source.getThirdValue().getValue()).intValue() : 0);
	}
}
