/*
 * Resolves a circuit key to Boolean true only when the shared state map holds true for the key's
 * id and the key's type is ethernetAndTdm. A single static PublisherFactory10, built around one
 * instance and a ScopeKey, makes the per-scope publisher that create wraps.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Map;

import portal.publishers.ValueSource2;
import unnamed.PortKind;

public final class ActiveFilter2 implements ItemSource2
{
    private static final ScopeKey factory;
    private static final PublisherFactory10 filter;
    
    @Override
    public final Collection getItems(final Mapping mapping) {
        return Arrays.asList(mapping.stateMap());
    }
    
    public static ValueSource2 create(final Scope scope) {
        return PublisherWrapper.wrap(ActiveFilter2.filter.buildPublisher(scope));
    }
    
    @Override
    public final Object resolve(final Object o, final Mapping mapping) {
        final CircuitKey circuitKey = (CircuitKey)o;
        final Boolean b;
        // A missing id and a false entry both give null, not false.
        if (((b = (Boolean)((Map)mapping.stateMap().getValue()).get(circuitKey.getId())) != null && b) && circuitKey.getType() == PortKind.ethernetAndTdm) {
            return CalendarFormatter.toBoolean(true);
        }
        return null;
    }
    
    static {
        factory = new ScopeKey();
        filter = new PublisherFactory10(new ActiveFilter2(), ActiveFilter2.factory);
    }
}
