package wmt.common.framework;

import java.util.EventListener;

/**
 * Told by an EventPublisher of each status event it publishes.
 */
public interface EventObserver extends EventListener
{
    void onEvent(StatusCode event);
}
