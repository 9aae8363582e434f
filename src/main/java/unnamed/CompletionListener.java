package unnamed;

final class CompletionListener
    implements Refreshable3
{

    CompletionListener(ModelSelectionSource source, ItemLookup lookup)
    {
        super();
        this.source = source;
    }

    public final void getSources()
    {
        if(!source.lookup.itemSource.isReady() || !source.lookup.modelSource.isReady())
        {
            source.target.clearItems();
        } else
        {
            if(!source.lookup.updating)
                source.target.setItems(ItemLookup.access$1200(source.lookup));
            return;
        }
    }

    private ModelSelectionSource source;
}
