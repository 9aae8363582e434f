package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Context that gathers named values into a map seeded from the type's definition, then stores them
 * as one expression.
 */
final class MapContext extends ContextNode {
    private final Map properties;

    MapContext(ContextRegistry registry, ContextNode parent, String hostName) {
        super(registry, parent, hostName );
        String mapType = TypeDescriptor.getType( hostName ).getClassName();
        // Copies the definition's defaults so putValue never changes the shared definition.
        properties = new HashMap( ContextRegistry.access$1400( ContextRegistry.findDefinition( resolve( mapType ) ) ) );
    }

    final void putValue(String name, Object value) {
        properties.put( name, value );
    }

    public final ContextEntry lookup(String name) {
        // Individual entries cannot be looked up in this context.
        throw new UnsupportedOperationException();
    }

    public final void save() {
        Expression expr = createExpression( name, properties );
        registry.store( name, expr );
    }
}
