package unnamed;

import wmt.common.framework.PropertyKey;

/**
 * Joins the toggle values of the two sides of a protected pair: a flag holds only when it holds on
 * both sides; any other value is taken from the first side that has one.
 */
final class IxJoiner implements Handler2 {

    public final Object combine(PropertyKey key, Object first, Object second) {
        if (first instanceof Boolean && second instanceof Boolean) {
            return CalendarFormatter.toBoolean(((Boolean) first).booleanValue() && ((Boolean) second).booleanValue());
        }
        return first != null ? first : second;
    }
}
