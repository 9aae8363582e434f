package wmt.common.framework;

import unnamed.NamedEvent;
import unnamed.ProtectionGroup;
import unnamed.StateListener;

/**
 * Hands the end of a model-backed service's refetch to the service: the freshly fetched model
 * takes the place of the old one, and the service then starts listening and becomes ready, or
 * fails.
 */
final class RefetchFinishedCallback implements StateListener
{
    private final ModelBackedService owner;
    private final ProtectionGroup newModel;

    RefetchFinishedCallback(ModelBackedService owner, ProtectionGroup newModel)
    {
        this.owner = owner;
        this.newModel = newModel;
    }

    public final void onEvent(NamedEvent event)
    {
        owner.model = newModel;
        owner.onFetchFinished(event);
    }
}
