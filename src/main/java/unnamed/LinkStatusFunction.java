package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The text of the remote end's link status for the channel shown in a circuit table: the
 * remote node's status, or nothing while it is not known.
 */
final class LinkStatusFunction implements Evaluator2 {

    private final RemoteNode remoteNode;

    LinkStatusFunction(CircuitTableView view, RemoteNode remoteNode, CircuitKey key) {
        this.remoteNode = remoteNode;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object status = remoteNode.getStatusValue().getValue();
        return status == null ? "" : status.toString();
    }
}
