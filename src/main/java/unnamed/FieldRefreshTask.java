package unnamed;

/**
 * Selects all text of a field that has just gained the focus; run later on the event queue so the
 * focus handling finishes first.
 */
final class FieldRefreshTask implements Runnable
{
    private final FocusRefresher owner;

    FieldRefreshTask(FocusRefresher owner)
    {
        this.owner = owner;
    }

    public final void run()
    {
        owner.field.selectAll();
    }
}
