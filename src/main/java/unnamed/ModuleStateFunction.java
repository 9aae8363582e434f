package unnamed;

import portal.config.circuits.table.MultiCastCircuitModuleTable;
import portal.publishers.Evaluator2;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * The state of the module shown in a circuit table: how many of its rows carry a directed
 * circuit, that is a direction other than NONE.
 */
final class ModuleStateFunction implements Evaluator2 {

    private final Table module;

    private final MultiCastCircuitModuleTable columns;

    ModuleStateFunction(CircuitTableView view, Table module, MultiCastCircuitModuleTable columns) {
        this.module = module;
        this.columns = columns;
    }

    public final Object evaluate(ValueSource2[] sources) {
        int count = 0;
        for (int row = 0; row < module.getRowCount(); row++) {
            Object direction = module.getValue(row, columns.direction());
            if (direction instanceof EdgeDirection && ((EdgeDirection) direction).isDirected())
                count++;
        }
        return new Integer(count);
    }
}
