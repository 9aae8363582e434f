package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Loads what the panels of a unit with no model of its own show, its name and its channel table,
 * before they are opened for the unit.
 */
final class GenericUnitConfig implements PublisherRunnable
{
    private final CompositeAction tables = new CompositeAction();

    GenericUnitConfig(Scope scope)
    {
        tables.addAction(scope.queryFirst(MibDefinitions.NAME));
        tables.addAction(scope.queryList(new ObjectDef[] { MibDefinitions.channelEnabled, MibDefinitions.channelName }));
    }

    public final PublishedValue2[] getSources()
    {
        return tables.getSources();
    }

    public final void run()
    {
        tables.run();
    }
}
