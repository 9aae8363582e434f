package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Turns the current connectable index into a port resolver over it.
 */
final class AddressMapper implements Evaluator2 {
    private final ValueSource2 addresses;

    AddressMapper(ValueSource2 addresses) {
        this.addresses = addresses;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return new Publisher((ConnectableIndex) addresses.getValue());
    }
}
