package unnamed;

import portal.publishers.Transformer2;

/**
 * Gives the severity of the alarm view in an alarm row's state column.
 */
final class AlarmCircuitAccessor implements Transformer2 {

    AlarmCircuitAccessor(ToolbarTablePanel panel) {
    }

    public final Object transform(Object value) {
        return ((AlarmView) value).getSeverity();
    }
}
