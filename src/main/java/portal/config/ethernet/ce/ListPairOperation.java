package portal.config.ethernet.ce;

import java.util.List;

import portal.publishers.InvertibleOperation;
import portal.publishers.OptionalValue;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.Pair;
import unnamed.ObjectRule;
import unnamed.ComponentId;

/**
 * Computed node that looks up mapping list.
 */
final class ListPairOperation implements InvertibleOperation {

    private ValueSource2 keys;
    private ValueSource2 key;
    private ValueSource2 values;
    private Gev3PortSelector owner;

    /**
     * Constructor.
     * 
     * @param owner port selector that owns this function.
     * @param keys the key nodes.
     * @param values the aggregate value nodes sources.
     * @param key the current key.
     */
    ListPairOperation(Gev3PortSelector owner, ValueSource2 keys, ValueSource2 values, ValueSource2 key) {
        this.owner = owner;
        this.keys = keys;
        this.values = values;
        this.key = key;
    }


    /* @see portal.publishers.InvertibleOperation#getOperands() */
    public PublishedValue2[] getOperands() {
        // The selection value is an operand, so entries are rebuilt when the stored rule changes.
        return new PublishedValue2[] {keys, values, owner.selectionValue, key};
    }


    /* @see portal.publishers.InvertibleOperation#inverse(java.lang.Object) */
    public void inverse(Object output) {
        final Pair p = (Pair) output;

        // change the key
        key.setValue(p._x);
    }


    /* @see portal.publishers.InvertibleOperation#operate() */
    public Object operate() {
        // The entry pairs the current key with data built from the key nodes, the values and the
        // stored selection rule.
        return Pair.create(key.getValue(), Gev3PortSelector.findHandler(owner, (String) key
                .getValue(), (ComponentId) keys.getValue(), (List) values.getValue(), (ObjectRule) ((OptionalValue) owner.selectionValue
                .getValue()).get()));
    }

}
