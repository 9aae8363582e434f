package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * The link state of the far end of the circuit shown in a circuit table, as text; nothing while
 * the far end is not synchronised or its link is not known.
 */
final class RemoteLinkFunction implements Evaluator2 {
    private final RemoteNode remoteNode;
    private final ValueSource2 remoteState;

    RemoteLinkFunction(CircuitTableView view, CircuitKey key, RemoteNode remoteNode, ValueSource2 remoteState) {
        this.remoteNode = remoteNode;
        this.remoteState = remoteState;
    }

    public final Object evaluate(ValueSource2[] sources) {
        Object link = remoteNode.getLinkValue().getValue();
        if (!Boolean.TRUE.equals(remoteState.getValue()) || link == null)
            return "";
        return link.toString();
    }
}
