/*
 * A Runnable that passes its three context IDs, in this order, to onUpdate on the bridge's source
 * when run.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class TripleSubmitTask implements Runnable {
    private ContextId first;
    private ContextId second;
    private ContextId third;
    private PublisherBridge owner;

    TripleSubmitTask(PublisherBridge bridge, ContextId firstId, ContextId secondId, ContextId thirdId) {
	owner = bridge;
	first = firstId;
	second = secondId;
	third = thirdId;
    }

    public final void run() {
        this.owner.source.onUpdate(first, second, third);
    }
}
