package unnamed;

import portal.publishers.ValueTable;

/**
 * Edit filter of the user table: every cell is editable except the permissions of the only
 * administrator, so the last administrator cannot be demoted.
 */
final class AccessFilter implements ObjectFilter {

    AccessFilter(SnmpUserPanel panel) {
    }

    /**
     * The candidate is a pair of the row and the column.
     */
    public final boolean applies(Object candidate) {
        Pair cell = (Pair) candidate;
        if (!SnmpUserPanel.enabledFlag.equals(cell._y)) {
            return true;
        }
        Object onlyAdmin = ((ValueTable) cell._x).getValue(SnmpUserPanel.onlyAdminFlag);
        return !Boolean.TRUE.equals(onlyAdmin);
    }
}
