package unnamed;

/**
 * Shows the status label of a circuit table view while its active port can be connected.
 */
final class SelectionRefresher implements Refreshable3 {
    private final CircuitTableView owner;

    SelectionRefresher(CircuitTableView owner) {
        this.owner = owner;
    }

    public final void getSources() {
        owner.statusLabel.setVisible(owner.hasConnectable());
    }
}
