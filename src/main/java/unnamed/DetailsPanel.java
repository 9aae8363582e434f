package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import portal.publishers.Column;
import portal.publishers.NamedColumn;

/**
 * The columns of the entry details rows (the entry's name, whether it is flagged and whether it is
 * selected) and the selection the names are matched against: for each context of the terminal,
 * the source of its name, kept under one shared key.
 */
final class DetailsPanel implements ItemSource2
{
    static final Column nameColumn = new NamedColumn("name", false);
    static final Column statusColumn = new NamedColumn("status", false);
    static final Column selectedColumn = new NamedColumn("selected", false);

    static final ItemSource2 selectionSource = new DetailsPanel();

    /** Shared by every selection built from selectionSource. */
    static final ScopeKey selectionListener = new ScopeKey();

    private DetailsPanel()
    {
    }

    /** The context's name is the one source a selection entry follows. */
    public final Collection getItems(Mapping mapping)
    {
        ArrayList sources = new ArrayList();
        sources.add(mapping.getNameSource());
        return sources;
    }

    public final Object resolve(Object item, Mapping mapping)
    {
        return mapping.getNameSource();
    }
}
