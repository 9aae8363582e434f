/*
 * Builds a map-valued entry. It starts from a copy of the defaults registered for the host's map
 * type, so addElement can override entries without touching the shared defaults; build then stores
 * the resulting expression in the registry under this builder's name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

final class MapContext extends ValueBuilder {
    private final Map properties;

    MapContext(ParseContext registry, ValueBuilder parent, String hostName) {
        super(registry, parent, hostName );
        String mapType = TypeDescriptor.getType( hostName ).getClassName();
        properties = new HashMap( ParseContext.getDefaults( ParseContext.findDefinition( resolveClass( mapType ) ) ) );
    }

    final void addElement(String name, Object value) {
        properties.put( name, value );
    }

    public final EntryHandler beginNestedArray(String name) {
        throw new UnsupportedOperationException();
    }

    public final void build() {
        Expression expr = createExpression( name, properties );
        registry.store( name, expr );
    }
}
