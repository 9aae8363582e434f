package unnamed;

import wmt.common.framework.ContextId;

/**
 * One startable operation of a channel, picked by its kind: the channel's statistics or its
 * monitors. It carries the id it is shown under, the key of the channel it runs on and the source
 * its values come from.
 */
public final class IndexedOperation {

	private static final int STATISTICS = 0;
	private static final int MONITORS = 1;

	private final int id;
	private final ContextId key;
	private final PublisherSource source;
	private final boolean startable;
	private final int kind;

	public IndexedOperation(final int id, final ContextId key, final PublisherSource source, final boolean startable,
			final int kind) {
		this.id = id;
		this.key = key;
		this.source = source;
		this.startable = startable;
		this.kind = kind;
	}

	/** The kind of the channel's statistics. */
	public static int firstKind() {
		return STATISTICS;
	}

	/** The kind of the channel's monitors. */
	public static int secondKind() {
		return MONITORS;
	}

	public final int getId() {
		return id;
	}

	public final ContextId getKey() {
		return key;
	}

	public final PublisherSource getSource() {
		return source;
	}

	public final boolean isStartable() {
		return startable;
	}

	public final boolean isMonitor() {
		return kind == MONITORS;
	}
}
