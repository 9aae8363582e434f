package unnamed;

import portal.publishers.Observable;
import wmt.common.framework.ContextId;

/**
 * A polled publisher that a PublisherRegistry keeps: it hands out the control of the view it
 * feeds, tells the registry when its activation changes, adds its pending edits to the registry's
 * batch and is reset and read again when a context it reads from changes. Implementers name each
 * pair below by either of its two names; the other name hands on to it.
 */
public interface ViewController extends Observable
{
    /** The control of the managed view this publisher feeds. */
    default ViewControl getStore() { return getSubscription(); }

    /** The control of the managed view, as getStore(). */
    default ViewControl getSubscription() { return getStore(); }

    /** Drops what was read or edited so far and takes the source's values again. */
    default void reset() { refresh(); }

    /** Takes the source's values again, as reset(). */
    default void refresh() { reset(); }

    /** Whether the publisher reads from the context. */
    default boolean matches(ContextId context) { return matchesScope(context); }

    /** Whether the publisher reads from the context, as matches(ContextId). */
    default boolean matchesScope(ContextId context) { return matches(context); }

    /** The hook is called whenever the publisher's listeners are told of a change, so its activation can be read again. */
    default void addHook(Refreshable3 hook) { onUpdate(hook); }

    /** Sets the hook, as addHook(Refreshable3). */
    default void onUpdate(Refreshable3 hook) { addHook(hook); }

    /** Whether the publisher holds edits or values not yet taken, so it needs a reset. */
    boolean isVisible();

    /** Adds the publisher's pending edits to the batch; one without edits adds none. */
    default void attach(EditBatch batch) {}
}
