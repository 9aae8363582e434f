package wmt.common.framework;

import unnamed.NamedEvent;
import unnamed.StateListener;

/**
 * Hands the end of a model-backed service's first fetch to the service, which starts listening
 * and becomes ready, or fails.
 */
final class FetchFinishedCallback implements StateListener
{
    private final ModelBackedService owner;

    FetchFinishedCallback(ModelBackedService owner)
    {
        this.owner = owner;
    }

    public final void onEvent(NamedEvent event)
    {
        owner.onFetchFinished(event);
    }
}
