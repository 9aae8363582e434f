package unnamed;

/**
 * Keeps the ports of the circuit table view's list whose connectable end can be connected.
 */
final class MirrorFunction implements ObjectFilter {
    private final CircuitTableView view;

    MirrorFunction(CircuitTableView view) {
        this.view = view;
    }

    public final boolean applies(Object candidate) {
        PortInfo info = (PortInfo) candidate;
        return info != null && CircuitPanel.isConnectable(info.getConnectable());
    }
}
