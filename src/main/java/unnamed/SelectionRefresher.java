package unnamed;

/**
 * Shows the status label of a circuit table view while its active port can be connected, and
 * shows the circuits of the chosen port in the view (as RowRunMerger does for the other tabs).
 */
final class SelectionRefresher implements Refreshable3 {
    private final CircuitTableView owner;

    SelectionRefresher(CircuitTableView owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.statusLabel.setVisible(owner.hasConnectable());
        if (owner.activeValue.hasValue()) {
            CircuitKey connectable = ((PortInfo) owner.activeValue.getValue()).getConnectable();
            owner.viewContext.update(portal.config.circuits.table.MultiCastCircuitModuleTableFactory.createTable(owner.context, connectable), connectable);
        }
    }
}
