/*
 * Evaluator that gathers, in row order, the PRICING_SCHEME value of each table row whose
 * RX_VCAT_PAID flag is true.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.MutableTable;
import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

final class SelectedValuesCollector implements Evaluator2 {
    private MutableTable table;

    SelectedValuesCollector(MutableTable table) {
        this.table = table;
    }

        public final Object evaluate(ValueSource2[] sources) {
        MutableTable model = this.table;
        List tributaries = new ArrayList();
        for (int i = 0; i < model.getRowCount(); i++) {
            // The flag is unboxed with no null check, so every row must hold a Boolean in this
            // column.
            Boolean isSelected = (Boolean) model.getValue(i, MibDefinitions.RX_VCAT_PAID);
            if (isSelected.booleanValue()) {
                tributaries.add(model.getValue(i, MibDefinitions.PRICING_SCHEME));
            }
        }
        return tributaries;
    }
}
