package unnamed;

/**
 * Told when a batch's transaction has been answered (it is the request's listener): the batch's
 * own callback reads its values again, then the refreshable the batch was executed with hears that
 * the batch is done.
 */
final class CallbackAdapter
    implements Refreshable3, PortEventListener
{
    private final OrderedRequestBatch batch;
    private final Refreshable3 refreshable;

    CallbackAdapter(OrderedRequestBatch batch, Refreshable3 refreshable)
    {
        this.batch = batch;
        this.refreshable = refreshable;
    }

    public final void getSources()
    {
        batch.notifyCallback();
        refreshable.getSources();
    }

    /** The batch's transaction was answered. */
    public final void onEvent(ResultEvent event)
    {
        getSources();
    }
}
