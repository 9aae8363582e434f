/*
 * Returns the store's entries for the component held by the operand. The store is loaded, its
 * names for that component are read, and each non-empty name is looked up as an entry.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class NameListFunction
    implements Evaluator2 {

    private ValueSource2 operand;
    private PreferencesStore owner;

    NameListFunction(final PreferencesStore preferencesstore, final ValueSource2 valuesource2) {
        owner = preferencesstore;
        operand = valuesource2;
    }

    public final Object evaluate(final ValueSource2 avaluesource2[]) {
        owner.load();
        final List list = owner.getNames((ComponentId) operand.getValue());
        final List list1 = new ArrayList();
        for (final String s : (List<String>) list) {
            // Empty names are skipped, so names "a", "" and "b" give a list of two entries.
            if (s.length() > 0) {
                list1.add(owner.getEntry((ComponentId) operand.getValue(), s));
            }
        }

        return list1;
    }
}
