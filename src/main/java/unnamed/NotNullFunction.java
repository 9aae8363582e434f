package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ProtectionState;

/**
 * True when the value is anything other than the ProtectionState.NONE marker, compared by reference.
 */
final class NotNullFunction implements Evaluator2
{
    private ValueSource2 value;
    
    NotNullFunction(final ValueSource2 value) {
        super();
        this.value = value;
    }
    
    public final Object evaluate(final ValueSource2[] array) {
        return CalendarFormatter.toBoolean(this.value.getValue() != ProtectionState.NONE);
    }
}
