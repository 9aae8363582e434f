/*
 * On each data change, queues a new ActionInvoker on the owner's action queue, but only while its
 * filter model is available; otherwise the change is dropped.
 */
package unnamed;

final class FilterChangeListener
    implements DataListener
{
    private FilterController owner;

    FilterChangeListener(FilterController accessor)
    {
        owner = accessor;
    }

    public final void onDataChanged(SourceEvent dataevent)
    {
        if(owner.filterModel.isAvailable())
            owner.actionQueue.post(new ActionInvoker());
    }
}
