package unnamed;

import portal.publishers.Operator;

final class DeltaOperatorFactory implements ServiceFactory {
    /**
     * Creates a new operator per call.
     */
    public final Operator create(Scope _class) {
        return new DeltaOperator(_class);
    }
}
