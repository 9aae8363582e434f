package unnamed;

import wmt.common.framework.ChannelRegistry;
import wmt.common.framework.ManagedItem;

/**
 * Holds the item a channel registry hands out, as the current one until it is released; the
 * handler it registers checks that results concern that item.
 */
final class ItemOwner {

	ManagedItem currentItem;
	private final ChannelRegistry registry;

	ItemOwner(final ChannelRegistry registry) {
		this.registry = registry;
	}

	/** Takes the registry's item as the current one. */
	final ManagedItem acquire() {
		currentItem = registry.getItem(new ListenerChecker(this));
		return currentItem;
	}

	/** Lets go of the current item. */
	final void release() {
		currentItem = null;
	}
}
