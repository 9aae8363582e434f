package unnamed;

import wmt.common.framework.BusinessEvent;

/**
 * Carries the four events of an update so a later run hands them together to the bridge source's
 * notifyUpdate.
 */
final class DoubleSubmitTask implements Runnable {
    private BusinessEvent first;
    private BusinessEvent second;
    private BusinessEvent third;
    private BusinessEvent fourth;
    private PublisherBridge owner;

    DoubleSubmitTask(PublisherBridge bridge, BusinessEvent firstEvent, BusinessEvent secondEvent, BusinessEvent thirdEvent, BusinessEvent fourthEvent) {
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
        this.owner.source.notifyUpdate(first, second, third, fourth);
    }
}
