/*
 * Evaluates to a ConnectableSet of the targets of every CircuitKey whose key is in the wanted
 * collection, drawn from both a set-valued source and the key set of a map-valued source. evaluate
 * reads the two sources given at construction, not its argument. Results gather in one HashSet, so
 * a target found in both sources appears once.
 */
package unnamed;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SetUnionFunction
    implements Evaluator2
{

    /**
     * Adds to matches the target of each circuit whose key is wanted; every element of circuits
     * must be a CircuitKey.
     */
    private static void collectMatches(Collection wanted, Set circuits, Set matches)
    {
        for(Iterator iterator = circuits.iterator(); iterator.hasNext();)
        {
            CircuitKey circuit = (CircuitKey)iterator.next();
            if(wanted.contains(circuit.getKey()))
                matches.add(circuit.getTarget());
        }

    }

    public final Object evaluate(ValueSource2 sources[])
    {
        HashSet matches = new HashSet();
        collectMatches(wanted, (Set)setSource.getValue(), matches);
        collectMatches(wanted, ((Map)mapSource.getValue()).keySet(), matches);
        return new ConnectableSet(matches);
    }

    private Collection wanted;
    private ValueSource2 setSource;
    private ValueSource2 mapSource;

    SetUnionFunction(Collection wanted, ValueSource2 setSource, ValueSource2 mapSource)
    {
        super();
        this.wanted = wanted;
        this.setSource = setSource;
        this.mapSource = mapSource;
    }
}
