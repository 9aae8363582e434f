package unnamed;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import portal.config.circuits.table.MultiCastCircuitModuleTable;

/**
 * Copy is enabled while the circuit table has a selection: a row, or a non-empty set of rows.
 */
final class CopyEnabledFunction implements Evaluator2 {

    private final CircuitTableView owner;

    private final ValueSource2 selection;

    private final MultiCastCircuitModuleTable columns;

    CopyEnabledFunction(CircuitTableView owner, ValueSource2 selection, MultiCastCircuitModuleTable columns) {
        this.owner = owner;
        this.selection = selection;
        this.columns = columns;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object selected = selection.getValue();
        if (selected instanceof Collection) {
            return Boolean.valueOf(!((Collection) selected).isEmpty());
        }
        return Boolean.valueOf(selected != null);
    }
}
