/*
 * Enables the owner's table only when the source holds a value that is Boolean true, and shows the
 * header text in grey otherwise, or in the owner's header colour when enabled.
 */
package unnamed;

import java.awt.Color;

final class TableEnableListener implements Refreshable3 {
    private Callback owner;
    private portal.publishers.ValueSource2 dataSource;

    TableEnableListener(Callback owner, portal.publishers.ValueSource2 dataSource) {
        this.owner = owner;
        this.dataSource = dataSource;
    }

    public final void getSources() {
        // hasValue is checked first, so getValue is read only when a value exists.
        boolean enabled = dataSource.hasValue() && (Boolean)dataSource.getValue();
        owner.table.setEnabled(enabled);
        owner.table.getTableHeader().setForeground(enabled ? owner.headerColor : Color.gray);
    }
}
