package unnamed;

import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/**
 * The published view of an allocation: it holds the value the allocation controller writes into
 * it and is bound to the enabled flag and the allocation, so a change of either is handed on to
 * the controller.
 */
final class CompositeSource extends PublishedValue {
    final AllocationController owner;

    CompositeSource(AllocationController owner, ValueSource2 enabled, ValueSource2 allocation) {
        super();
        this.owner = owner;
        bindWith(new CallbackForwarder(this, owner), enabled, allocation);
    }
}
