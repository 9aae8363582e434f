/*
 * Builds a new ScopeOperator for the given scope on each create call.
 */
package unnamed;

import portal.publishers.Operation;

final class ScopeOperatorFactory implements ServiceFactory, BridgeFactory {
    public Operation create(Scope s) {
        return new ScopeOperator(s);
    }
}
