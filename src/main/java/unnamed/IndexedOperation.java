package unnamed;

import wmt.common.framework.ContextId;

/**
 * One startable group of a channel's monitors, picked by its kind: the advanced monitors or the
 * last ones. It shows them for the channel of its key, with the values its source gives, as a
 * channel group does.
 */
public final class IndexedOperation implements SourceGroup {

	private final ChannelGroup group;

	public IndexedOperation(final int id, final ContextId key, final PublisherSource source, final boolean startable,
			final int[] kind) {
		group = new ChannelGroup(id, new HierarchyNode(key), source, startable, kind);
	}

	/** The kind of the channel's advanced monitors. */
	public static int[] firstKind() {
		return ChannelGroup.getAltCodes();
	}

	/** The kind of the channel's last monitors. */
	public static int[] secondKind() {
		return ChannelGroup.getLastCodes();
	}

	public final String describe() {
		return group.describe();
	}

	public final String describeMode() {
		return group.describeMode();
	}

	public final boolean isStartable() {
		return group.isStartable();
	}

	public final int getOrder() {
		return group.getOrder();
	}

	public final SourceItem[] createOutputs(final ContentSwitcher switcher) {
		return group.createOutputs(switcher);
	}
}
