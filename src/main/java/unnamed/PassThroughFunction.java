package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * The downstream value of a circuit's detail panel: the given function worked out again whenever
 * the type roles or the endpoints change.
 */
final class PassThroughFunction extends FunctionPublisher {
    PassThroughFunction(ConnectableTablePanel owner, Evaluator2 function, ValueSource2 typeRoles, ValueSource2 endpoints) {
        super(function, typeRoles, endpoints);
    }
}
