package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The text of the remote end's details for the channel shown in a circuit table: the remote
 * node's detail value, or nothing while it is not known.
 */
final class LinkDetailFunction implements Evaluator2 {

    private final RemoteNode remoteNode;

    LinkDetailFunction(CircuitTableView view, CircuitKey key, RemoteNode remoteNode) {
        this.remoteNode = remoteNode;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object detail = remoteNode.getDetailValue().getValue();
        return detail == null ? "" : detail.toString();
    }
}
