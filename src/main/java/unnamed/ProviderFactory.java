package unnamed;

import portal.publishers.ConstantValue;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

/**
 * Supplies the status rows of a unit: the active alarms table of a scope. As a ModelProvider it
 * publishes that table for each scope that the protection chain chooses.
 */
public final class ProviderFactory implements ModelProvider {

    public ProviderFactory() {
    }

    /** The active alarms of the scope. */
    public static Table status(Scope scope) {
        return new ActiveAlarmsTable(scope, (byte) 0);
    }

    /** The active alarms of the scope, as status(scope). */
    public static Table forScope(Scope scope) {
        return status(scope);
    }

    /** The active alarms of the scope, as status(scope). */
    public static Table createProvider(Scope scope) {
        return status(scope);
    }

    public final ValueSource2 provideModel(Scope scope) {
        return ConstantValue.of(status(scope));
    }
}
