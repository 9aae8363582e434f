/*
 * Operation whose value is the source of a strategy key built by SlotDefinition from the scope,
 * monitor, expected type and detected type. Only the monitor and the expected type are wrapped as
 * operands; the detected type is read in each computation but is not an operand. inverse always
 * throws, so the value cannot be set directly.
 */
package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedTable2;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

final class StrategyKeyOperator implements Operation {
    private final Scope context;
    private final Factories monitor;
    private final SlotProtectionManager expectedType;
    private final ConfigSource detectedType;
    private ValueSource2[] operands;
    private CompositeKey2 strategyKey;

    public StrategyKeyOperator(Scope context, Factories monitor, SlotProtectionManager expected, ConfigSource actual) {
        this.context = context;
        this.monitor = monitor;
        expectedType = expected;
        detectedType = actual;
        operands = new ValueSource2[] {new PublishedTable2(this.monitor), new PublishedTable2(expectedType)};
    }

    public final PublishedValue2[] getOperands() {
        return operands;
    }

    public final void inverse(Object value) {
        throw new UnsupportedOperationException("Can only be changed through setting expected/detected type or changing protection");
    }

    public final Object operate() {
        CompositeKey2 compositeKey;
        // A new key is built on each call, and the stored key is replaced only when the new one
        // differs, so an equal key keeps the earlier instance and its source.
        if(!(compositeKey = SlotDefinition.createStrategyKey(context, monitor, expectedType, detectedType)).equals(strategyKey)) {
            strategyKey = compositeKey;
        }
        return strategyKey.source;
    }

}
