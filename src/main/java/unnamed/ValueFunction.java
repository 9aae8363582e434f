/*
 * Loads the store, then returns its values for the component that the store's currentSource holds
 * at that moment.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class ValueFunction
    implements Evaluator2 {

    private PreferencesStore owner;

    ValueFunction(final PreferencesStore preferencesstore) {
        owner = preferencesstore;
    }

    public final Object evaluate(final ValueSource2 avaluesource2[]) {
        owner.load();
        return owner.getValues((ComponentId) owner.currentSource.getValue());
    }
}
