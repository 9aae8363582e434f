package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * The circuit groups of a scope: for each context, the set of circuits (by row of the circuit
 * table) that have an end on it. Two contexts share a group when a circuit joins them.
 */
final class GroupPublishers
{
    private GroupPublishers()
    {
    }

    /** A map from ContextId to the set of circuit rows with an end on that context. */
    static ValueSource2 groups(Scope scope)
    {
        Table circuits = CircuitBuilder.createCircuitTable(scope);
        return new FunctionPublisher(new CircuitGroups(circuits), circuits);
    }

    /** Collects the circuit rows of each end context. */
    private static final class CircuitGroups implements Evaluator2
    {
        private final Table circuits;

        CircuitGroups(Table circuits)
        {
            this.circuits = circuits;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            Map groups = new HashMap();
            for (int row = 0; row < circuits.getRowCount(); row++)
            {
                for (int end = 0; end < CircuitBuilder.endpoints.length; end++)
                {
                    Object key = circuits.getValue(row, CircuitBuilder.endpoints[end].first);
                    if (key instanceof CircuitKey)
                    {
                        Set rows = (Set) CollectionUtils.putIfAbsent(groups, ((CircuitKey) key).getContextId(), new HashSet());
                        rows.add(ValueHolder3.boxInt(row));
                    }
                }
            }
            return groups;
        }
    }
}
