/*
 * On each getSources callback, makes the owner of the held CompositeSource recompute its
 * allocation; the listener argument is not stored.
 */
package unnamed;

final class CallbackForwarder implements Refreshable3
{
    private CompositeSource target;

    CallbackForwarder(CompositeSource owner, AllocationController inputListener)
    {
        target = owner;
    }

    // Implementation of Refreshable3

    @Override
    public final void getSources()
    {
        target.owner.computeAllocation();
    }
}
