/*
 * Evaluator that ignores its sources and reads the flag directly: true when the flag's number is
 * non-zero and, if an expected value was given, the flag's value equals it.
 */
package unnamed;

/**
 * Condition that is true if the flag is on and its value matches the expected value
 */
final class MatchCondition implements portal.publishers.Evaluator2 {
    private ConfigurableValue2 flag;
    private Object expected;

    MatchCondition(ToggleMenuEntry item, ConfigurableValue2 flag, Object expected) {
        this.flag = flag;
        this.expected = expected;
    }

    public final Object evaluate(portal.publishers.ValueSource2[] sources) {
        boolean flagON = this.flag.getNumber().intValue() != 0;
        // A null expected value matches any value.
        boolean valueMatch = (this.expected == null) || (this.expected.equals(this.flag.getValue()));
        return CalendarFormatter.toBoolean(flagON && valueMatch);
    }
}
