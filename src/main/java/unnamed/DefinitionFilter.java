package unnamed;

import portal.publishers.TableFilter;
import portal.publishers.ValueTable;
import syviza.definition.MibDefinitions;
import syviza.definition.ModulationType;

/**
 * Keeps the report rows whose flag mode is defined, that is not NONE.
 */
final class DefinitionFilter implements TableFilter {

    private final ReportTableModel owner;

    DefinitionFilter(ReportTableModel owner) {
        this.owner = owner;
    }

    public final boolean applies(ValueTable row) {
        Object mode = row.getValue(MibDefinitions.flagModeColumn);
        return mode != null && mode != ModulationType.NONE;
    }
}
