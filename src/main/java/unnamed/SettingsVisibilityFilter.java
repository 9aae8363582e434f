package unnamed;

import portal.publishers.ValueTable;

/**
 * Row filter of the user table: a row is shown unless it is marked disabled.
 */
final class SettingsVisibilityFilter implements ObjectFilter {

    SettingsVisibilityFilter(SnmpUserPanel panel) {
    }

    public final boolean applies(Object row) {
        if (!(row instanceof ValueTable)) {
            return true;
        }
        return !Boolean.TRUE.equals(((ValueTable) row).getValue(SnmpUserPanel.disabledFlag));
    }
}
