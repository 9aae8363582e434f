/*
 * Evaluates to a list taken from the data source. In ssmAuto mode the list is narrowed to just the
 * fixed entry, or to a new empty list if that entry is absent. In every other mode the data list
 * is returned unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import syviza.definition.SynceArtMode;

final class ContainsSelector
        implements Evaluator2 {

    private ValueSource2 state;
    private ValueSource2 data;
    private Object entry;

    ContainsSelector(final TabListBuilder stl, final ValueSource2 state, final ValueSource2 data, final Object entry) {
        this.state = state;
        this.data = data;
        this.entry = entry;
    }

    public final Object evaluate(final ValueSource2 args[]) {

        if (SynceArtMode.ssmAuto.equals(state.getValue())) {
            if (((List) data.getValue()).contains(entry)) {
                // Arrays.asList yields a fixed-size list holding only the entry.
                return Arrays.asList(new Object[]{entry});
            } else {
                return new ArrayList();
            }
        } else {
            return (List) data.getValue();
        }
    }
}
