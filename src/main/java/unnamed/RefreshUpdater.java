/*
 * A refresh hook: each getSources call makes ChannelPanel3 rebuild the owner's channels.
 */
package unnamed;

final class RefreshUpdater implements Refreshable3 {

	private ChannelPanel3 owner;

	RefreshUpdater(final ChannelPanel3 owner) {
		this.owner = owner;
	}

	public final void getSources() {
		ChannelPanel3.rebuildChannels(this.owner);
	}
}
