package unnamed;

/**
 * Hands each answered response of a list request to its strategy.
 */
final class ForwardingListener2
    implements PortEventListener
{
    private final ListRequestStrategy strategy;

    ForwardingListener2(ListRequestStrategy strategy)
    {
        this.strategy = strategy;
    }

    public final void onEvent(ResultEvent event)
    {
        if (event.getCode() != 0)
            return;
        StatefulResource call = (StatefulResource)event.getSource();
        ListRequestStrategy.handleResponse(strategy, call.getState(), call);
    }
}
