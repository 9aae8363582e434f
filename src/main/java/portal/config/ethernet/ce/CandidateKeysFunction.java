package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.SortedMap;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Provides the list of names to select from.
 */
final class CandidateKeysFunction implements Evaluator2 {

    private ValueSource2 key;
    private Gev3PortSelector owner;

    /**
     * Constructor.
     * 
     * @param owner port selector that owns this function.
     * @param key the key node.
     */
    CandidateKeysFunction(Gev3PortSelector owner, ValueSource2 key) {
        this.owner = owner;
        this.key = key;
    }


    /* @see portal.publishers.Evaluator2#evaluate(portal.publishers.ValueSource2[]) */
    public Object evaluate(ValueSource2[] node) {
        final ArrayList result;
        result = new ArrayList();

        SortedMap handler;
        // Keys with no handler map add no built-in names, and the result then holds only the
        // resolver's names.
        if ((handler = (SortedMap) owner.handlerMap.get(key.getValue())) != null) {
            result.addAll(handler.keySet());
        }

        // other names
        result.addAll((Collection) owner.resolver.getNames().getValue());

        return result;
    }

}
