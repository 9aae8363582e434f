/*
 * Registry backed by a CapabilityMatch: entries are its allowed list, and lookup prefers its
 * override evaluator for a child definition, otherwise building a DefaultEvaluator bound to this
 * registry.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class ProviderMapping implements DataRegistry {
    private CapabilityMatch source;
    private final Map cache;

    public List getEntries() {
        return source.allowed;
    }

    public Map getCache() {
        return cache;
    }

    /**
     * Passes the first source's value to each of the others.
     */
    public void setEntries(java.util.List serviceNames) {
        // The list must hold at least one ValueSource2; an empty list throws
        // IndexOutOfBoundsException, and a single entry does nothing.
        final Object first = ((portal.publishers.ValueSource2) serviceNames.get(0)).getValue();
        for (int index = 1; index < serviceNames.size(); index++) {
            portal.publishers.ValueSource2 service = (portal.publishers.ValueSource2) serviceNames.get(index);
            service.matches(first);
        }
    }

    public portal.publishers.PublishedValue2 createHandle(Scope context,
                                                          ValueEvaluator mapping) {
        // The evaluator's result must be a ValueSource2 or the cast throws ClassCastException.
        return (portal.publishers.ValueSource2) mapping.evaluate(context);
    }

    public ValueEvaluator lookup(Object childName) {
        syviza.definition.ObjectDef child = (syviza.definition.ObjectDef) childName;
        ValueEvaluator mapping = (ValueEvaluator) source.overrides.get(child);
        DefaultEvaluator fallback = new DefaultEvaluator(this, child);
        return (mapping == null) ? fallback : mapping;
    }

    ProviderMapping(CapabilityMatch source) {
        super();
        this.source = source;
        // Each mapping gets its own cache, returned directly by getCache.
        cache = new HashMap();
    }
}
