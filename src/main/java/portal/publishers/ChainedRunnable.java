package portal.publishers;

/**
 * Runs a task and then a second one, in that order; it depends on the first task's sources.
 */
public final class ChainedRunnable implements PublisherRunnable {
    private final PublisherRunnable first;
    private final Runnable second;

    public ChainedRunnable(PublisherRunnable first, Runnable second) {
        this.first = first;
        this.second = second;
    }

    public final PublishedValue2[] getSources() {
        return first.getSources();
    }

    public final void run() {
        first.run();
        second.run();
    }
}
