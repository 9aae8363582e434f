package unnamed;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

/**
 * Joins a flag and a value: the result is the value while the flag holds true, and no value
 * otherwise. Editing the result writes the value and sets the flag.
 */
final class OperationPair implements Operation {
    private final ValueSource2 flag;
    private final ValueSource2 value;

    OperationPair(ValueSource2 flag, ValueSource2 value) {
        this.flag = flag;
        this.value = value;
    }

    public final Object operate() {
        if (Boolean.TRUE.equals(flag.getValue()))
            return value.getValue();
        return null;
    }

    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[] { flag, value };
    }

    public final void inverse(Object edited) {
        value.matches(edited);
        flag.matches(CalendarFormatter.toBoolean(edited != null));
    }
}
