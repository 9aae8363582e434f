package unnamed;


/**
 * Carries the four events of an update so a later run hands them together to the bridge source's
 * notifyUpdate.
 */
final class DoubleSubmitTask implements Runnable {
    private wmt.common.framework.ContextId first;
    private wmt.common.framework.ContextId second;
    private wmt.common.framework.ContextId third;
    private wmt.common.framework.ContextId fourth;
    private PublisherBridge owner;

    DoubleSubmitTask(PublisherBridge bridge, wmt.common.framework.ContextId firstEvent, wmt.common.framework.ContextId secondEvent, wmt.common.framework.ContextId thirdEvent, wmt.common.framework.ContextId fourthEvent) {
	owner = bridge;
	first = firstEvent;
	second = secondEvent;
	third = thirdEvent;
	fourth = fourthEvent;
    }

    /**
     * The source is looked up on the owner when the task runs.
     */
    public final void run() {
        this.owner.source.onUpdateWithSource(first, second, third, fourth);
    }
}
