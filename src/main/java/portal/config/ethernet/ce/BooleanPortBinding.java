/*
 * Maps a Boolean cell onto a protocol row: evaluate reads the enabled column, and assign writes it
 * back after setting the mode column to ALL when the value is true.
 */
package portal.config.ethernet.ce;

final class BooleanPortBinding implements portal.publishers.CellEvaluator {
    BooleanPortBinding(TpidSettingsPanel v) {}

    public final boolean assign(portal.publishers.ValueTable table, Object object) {
        Boolean compValue = (Boolean) object;
        if (compValue.booleanValue()) table.setValue(syviza.definition.ProtocolColumns.modeColumn, syviza.definition.AcceptedVlanFrameType.ALL);
        // Only the enabled write decides the result; the mode write's outcome is ignored.
        return table.setValue(syviza.definition.ProtocolColumns.enabledColumn, compValue);
    }

    public final Object evaluate(portal.publishers.ValueTable table) {
        return (Boolean) table.getValue(syviza.definition.ProtocolColumns.enabledColumn);
    }
}
