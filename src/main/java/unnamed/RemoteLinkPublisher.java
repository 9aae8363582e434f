package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * Publishes the far end's link for a circuit table, worked out again whenever the far end's link
 * or its synchronisation state changes.
 */
final class RemoteLinkPublisher extends FunctionPublisher {

    RemoteLinkPublisher(CircuitTableView view, Evaluator2 function, ValueSource2 link, ValueSource2 state) {
        super(function, new ValueSource2[] { link, state });
    }
}
