package unnamed;

import portal.publishers.RowList2;
import portal.publishers.ValueSource2;
import syviza.definition.ObjectDef;

/**
 * Provides a row list for a fixed object definition.
 */
final class KeyedResolver implements ModelProvider {

    private ObjectDef key;

    KeyedResolver(final ObjectDef key) {
        this.key = key;
    }

    public final ValueSource2 provideModel(final Scope scope) {
        // The query is limited to the single stored definition.
        return new RowList2(scope.queryList(new ObjectDef[]{key}), key);
    }
}
