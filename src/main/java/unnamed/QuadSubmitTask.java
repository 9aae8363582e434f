/*
 * A Runnable holding four context IDs. When run, it hands them in this order to onUpdateWithSource
 * on the bridge's source, so the call happens on whichever thread runs the task.
 */
package unnamed;

import wmt.common.framework.ContextId;

final class QuadSubmitTask implements Runnable {
    private ContextId first;
    private ContextId second;
    private ContextId third;
    private ContextId fourth;
    private PublisherBridge owner;

    QuadSubmitTask(PublisherBridge bridge, ContextId firstId, ContextId secondId, ContextId thirdId,  ContextId fourthId) {
	owner = bridge;
	first = firstId;
	second = secondId;
	third = thirdId;
	fourth = fourthId;
    }

    public final void run() {
        this.owner.source.onUpdateWithSource(this.first, this.second, this.third, this.fourth);
    }
}
