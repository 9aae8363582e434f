/*
 * Keeps the source's target list in step with its lookup: the list is cleared until both the rows
 * and the override table are ready, then filled with the matching modes.
 */
package unnamed;

final class CompletionListener
    implements Refreshable3
{

    CompletionListener(ModelSelectionSource source, SignalRouter lookup)
    {
        super();
        this.source = source;
    }

    public final void getSources()
    {
        if(!source.lookup.rows.isReady() || !source.lookup.overrideTable.isReady())
        {
            source.target.clearItems();
        } else
        {
            // While the lookup is updating, the current items are left as they are rather than
            // cleared.
            if(!source.lookup.updating)
                source.target.setItems(SignalRouter.findMatchingMode(source.lookup));
            return;
        }
    }

    private ModelSelectionSource source;
}
