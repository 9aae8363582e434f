package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Publishes the list of ports that can be connected to the selected one.
 */
final class ValueSupplier5 implements Evaluator2 {

    private final ConnectableSource owner;

    ValueSupplier5(ConnectableSource owner) {
        this.owner = owner;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return owner.collectConnectables();
    }
}
