package unnamed;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import syviza.definition.ObjectDef;

/**
 * One line of the session monitor: a kind of request (its type, context, instance, objects and
 * flags), the sessions now waiting on it, how often it was used and since when it is idle. Two
 * trackers are equal when they describe the same request; they sort by context, then type.
 */
final class IdleTracker implements Comparable {

	private final LogLevel type;
	private final ContextId context;
	private final DottedValue instance;
	private final ObjectDef[] defs;
	private final byte flags;
	private final Set waiting = new HashSet();
	private int useCount;
	private long lastActive = System.currentTimeMillis();

	IdleTracker(final LogLevel type, final ContextId context, final DottedValue instance,
			final ObjectDef[] defs, final byte flags) {
		this.type = type;
		this.context = context;
		this.instance = instance;
		this.defs = defs;
		this.flags = flags;
	}

	/** Counts one more use and marks the session as waiting. */
	public final synchronized void acquire(final Session session) {
		useCount++;
		waiting.add(session);
		lastActive = System.currentTimeMillis();
	}

	/** Ends the session's wait, if it waits here; the idle time starts anew when it did. */
	public final synchronized void release(final Session session) {
		if (waiting.remove(session))
			lastActive = System.currentTimeMillis();
	}

	public final synchronized boolean hasWaiters() {
		return !waiting.isEmpty();
	}

	public final synchronized int getUseCount() {
		return useCount;
	}

	/** The request type. */
	public final LogLevel getOwner() {
		return type;
	}

	/** The context the request addresses. */
	public final ContextId getKey() {
		return context;
	}

	/** The request's flags. */
	public final byte getLimit() {
		return flags;
	}

	/** The instance the request addresses. */
	public final DottedValue getFactory() {
		return instance;
	}

	public final ObjectDef[] getItems() {
		return defs;
	}

	/** When the tracker last became active or idle. */
	public final synchronized Date getIdleTime() {
		return new Date(lastActive);
	}

	/** Milliseconds since the tracker last became active or idle. */
	public final synchronized long getIdleMillis() {
		return System.currentTimeMillis() - lastActive;
	}

	public final int compareTo(final Object other) {
		final IdleTracker that = (IdleTracker) other;
		final int byKey = String.valueOf(context).compareTo(String.valueOf(that.context));
		if (byKey != 0)
			return byKey;
		return String.valueOf(type).compareTo(String.valueOf(that.type));
	}

	public final boolean equals(final Object other) {
		if (!(other instanceof IdleTracker))
			return false;
		final IdleTracker that = (IdleTracker) other;
		return type == that.type && flags == that.flags && equal(context, that.context)
				&& equal(instance, that.instance) && Arrays.equals(defs, that.defs);
	}

	public final int hashCode() {
		return 31 * (31 * String.valueOf(context).hashCode() + String.valueOf(instance).hashCode()) + Arrays.hashCode(defs);
	}

	private static boolean equal(final Object a, final Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
