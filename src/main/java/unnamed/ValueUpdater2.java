/*
 * A port event listener that passes each event's result, together with its target binding, to
 * ListenerBinding.handleResult.
 */
package unnamed;

final class ValueUpdater2 implements PortEventListener
{
    // Fields

    private ListenerBinding target;

    // Constructors

    ValueUpdater2(ListenerBinding target)
    {
        this.target = target;
    }

    // Methods

    public void onEvent(ResultEvent event)
    {
        ListenerBinding.handleResult( target, event.getResult() );
    }
}
