package unnamed;

/**
 * Passes each event's result to the target.
 */
final class ValueUpdater2 implements PortEventListener
{
    // Fields

    private ResultTarget target;

    // Constructors

    ValueUpdater2(ResultTarget target)
    {
        this.target = target;
    }

    // Methods

    public void onEvent(ResultEvent event)
    {
        ResultTarget.access$800( target, event.getResult() );
    }
}
