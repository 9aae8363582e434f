package unnamed;

import java.util.Collection;

/**
 * Converts a circuit's endpoints into the size shown for the circuit: the number of endpoints
 * that the key's connection holds. Nothing is shown while the endpoints are not read.
 */
final class DisplaySizeConverterFunction implements portal.publishers.Evaluator2
{
    private ConnectableTablePanel owner;
    private final CircuitKey key;
    private final Mapping mapping;
    private final portal.publishers.ValueSource2 endpoints;

    DisplaySizeConverterFunction(ConnectableTablePanel owner, CircuitKey key, Mapping mapping, portal.publishers.ValueSource2 endpoints)
    {
        super();
        this.owner = owner;
        this.key = key;
        this.mapping = mapping;
        this.endpoints = endpoints;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] inputs)
    {
        Object value = endpoints.getValue();
        if (!(value instanceof Collection))
        {
            return null;
        }
        return new IntHolder(((Collection) value).size());
    }
}
