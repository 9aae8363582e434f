package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.OptionalValue;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.Pair;
import unnamed.ObjectRule;
import unnamed.ComponentId;

/**
 * Computed node that displays mapping list.
 */
final class PairListFunction implements Evaluator2 {

    private Gev3PortSelector owner;
    private ValueSource2 keys;
    private ValueSource2 columnA;
    private ValueSource2 columnB;

    /**
     * Constructor.
     * 
     * @param owner port selector that owns this function.
     * @param keys the key nodes.
     * @param columnA first of the two columns.
     * @param columnB second of the two columns.
     */
    PairListFunction(Gev3PortSelector owner, ValueSource2 keys, ValueSource2 columnA, ValueSource2 columnB) {
        this.owner = owner;
        this.keys = keys;
        this.columnA = columnA;
        this.columnB = columnB;
    }


    /* @see portal.publishers.Evaluator2#evaluate(portal.publishers.ValueSource2[]) */
    public Object evaluate(ValueSource2[] node) {
        final List result;
        result = new ArrayList();

        // One pair is built per key, in the list's order.
        for (final String key : (List<String>) keys.getValue()) {
            result.add(oneElement(key));
        }

        return result;
    }

    private Pair oneElement(String key) {
        final Pair p;
        // Each pair holds the key and its entry built from the two columns and the stored
        // selection rule; the optional selection is unwrapped without a check.
        p = Pair.create(key, Gev3PortSelector.findHandler(owner, key, (ComponentId) columnA.getValue(),
                (List) columnB.getValue(), (ObjectRule) ((OptionalValue) owner.selectionValue.getValue()).get()));
        return p;
    }

}
