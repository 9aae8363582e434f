package unnamed;

import portal.publishers.Table;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

/**
 * Builds the capability rows of a report model for a scope: one row per capability, with every
 * object the model's defaults name.
 */
final class CapabilityPublisherFactory implements ColumnSource {

    private static final ObjectDef[] columns = {
        MibDefinitions.initialCountColumn, MibDefinitions.flagModeColumn, MibDefinitions.limitCountColumn,
        MibDefinitions.slotCount, MibDefinitions.grouping, MibDefinitions.bitRate, MibDefinitions.entryCount,
        MibDefinitions.autoFlag, MibDefinitions.lockedFlag, MibDefinitions.groomingFlag,
        MibDefinitions.channelFlag, MibDefinitions.label, MibDefinitions.withinLimit,
        MibDefinitions.bestSlotCount, MibDefinitions.spareCount
    };

    /**
     * The model is accepted but not kept.
     */
    CapabilityPublisherFactory(ReportTableModel model) {
    }

    public final Table getTable(Scope scope) {
        return scope.queryList(columns);
    }
}
