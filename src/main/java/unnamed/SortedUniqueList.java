/*
 * Evaluator that returns the elements of the source collection with duplicates dropped and in
 * natural order, as a read-only list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.TreeSet;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

final class SortedUniqueList implements Evaluator2 {
    private ValueSource2 source;

    SortedUniqueList(ValueSource2 source) {
        this.source = source;
    }

        public final Object evaluate(ValueSource2[] values) {
        Collection data = (Collection) this.source.getValue();
        // The TreeSet both removes duplicates and sorts, so [3, 1, 3] gives [1, 3]; the elements
        // must be mutually comparable, as TreeSet requires.
        return Collections.unmodifiableList(new ArrayList(new TreeSet(data)));
    }
}
