package portal.config.ethernet.ce;

import java.util.Map;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;

/**
 * Tells whether the name in the filter is still available.
 */
final class NameAvailableFunction implements Evaluator2 {

    private ValueSource2 key;
    private Gev3PortSelector owner;

    /**
     * Constructor.
     * 
     * @param owner port selector that owns this function.
     * @param key the key node.
     */
    NameAvailableFunction(Gev3PortSelector owner, ValueSource2 key) {
        this.owner = owner;
        this.key = key;
    }

    /* @see portal.publishers.Evaluator2#evaluate(portal.publishers.ValueSource2[]) */
    public Object evaluate(ValueSource2[] node) {
        Map handler;

        // A name is available only when it differs from the port name and the current key's
        // handler map does not hold it; a key with no map leaves every other name available.
        return CalendarFormatter
                .toBoolean(!owner.portName.equals(owner.changeFilter.getValue())
                        && (((handler = (Map) owner.handlerMap.get(key.getValue())) == null) || (!handler.containsKey(owner.changeFilter.getValue()))));
    }

}
