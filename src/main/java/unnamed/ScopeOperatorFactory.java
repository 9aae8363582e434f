package unnamed;

import portal.publishers.Operator;

final class ScopeOperatorFactory implements ServiceFactory {
    /**
     * Creates a new operator per call.
     */
    public Operator create(Scope s) {
        return new ScopeOperator(s);
    }
}
