/*
 * Refresh step for a channel panel. When AggregateOperation.isReady accepts the five owner
 * sources, it rebuilds the items from the sensor list and sets the callback to the context filter.
 * Otherwise it only refreshes the view.
 */
package unnamed;

import java.util.List;

final class RefreshTask3
implements Refreshable3
{
    
    RefreshTask3(ChannelPanel panel)
    {
        owner = panel;
    }
    
    public final void getSources()
    {
        // The callback holder is reset on every call, whatever the readiness result.
        owner.callbackHolder.reset();
        if (AggregateOperation.isReady(owner.sensorPublisher, owner.sensorStore, owner.statePublisher, owner.bindingStore, owner.filter))
        {
            ChannelPanel.rebuildItems(owner, (List)owner.sensorPublisher.getValue());
            owner.callbackHolder.set(null);
            owner.callbackHolder.set(owner.contextFilter);
        } else
        {
            owner.view.refresh();
        }
    }
    
    private  ChannelPanel owner;

}
