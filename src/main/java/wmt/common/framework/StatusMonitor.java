package wmt.common.framework;

/**
 * Watches the status of a task: whether it is active or done, with listeners told of each change.
 */
public interface StatusMonitor
{
    void addListener(StatusListener listener);

    void removeListener(StatusListener listener);

    boolean isActive();

    boolean isDone();

    void start();

    void stop();

    void fire();

    void install();
}
