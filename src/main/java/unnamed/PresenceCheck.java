package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * Publishes whether a unit is present at a scope's node: true once the node reports a unit
 * type, false while it reports none.
 */
final class PresenceCheck
{
    private final ValueSource2 publisher;

    PresenceCheck(Scope scope)
    {
        ValueSource2 unitType = scope.queryCount(MibDefinitions.unitType);
        publisher = new FunctionPublisher(new NotNullFunction(unitType), unitType);
    }

    public final ValueSource2 getPublisher()
    {
        return publisher;
    }
}
