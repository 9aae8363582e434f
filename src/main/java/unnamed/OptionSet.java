package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * A set of option values keyed by their holders: with sets a key's value and hands back the same
 * set, so calls chain; get gives the value set for a key, or the value the key's holder starts
 * with when none was set.
 */
public final class OptionSet {
    private final Map values = new HashMap();

    public OptionSet() {
    }

    public final OptionSet with(ValueHolder key, Object value) {
        values.put(key, value);
        return this;
    }

    public final Object get(ValueHolder key) {
        if (values.containsKey(key))
            return values.get(key);
        return key.getValue();
    }
}
