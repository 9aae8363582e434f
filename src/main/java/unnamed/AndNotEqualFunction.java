package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Enables the BER mode choice only while the state is not ber and the test mode is not BER 10^-6,
 * which sets the BER mode by itself.
 */
final class AndNotEqualFunction implements Evaluator2 {
    private final ValueSource2 state;
    private final ValueSource2 testMode;

    AndNotEqualFunction(SettingsPanel12 owner, ValueSource2 state, ValueSource2 testMode) {
        this.state = state;
        this.testMode = testMode;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return CalendarFormatter.toBoolean(state.getValue() != BerMode.ber
                && !TestMode.BER_10_6.equals(testMode.getValue()));
    }
}
