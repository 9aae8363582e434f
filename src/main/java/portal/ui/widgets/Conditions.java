package portal.ui.widgets;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;
import unnamed.ConditionSpec;

/**
 * Enabling conditions for widgets: a boolean condition joined with the reason shown while it does
 * not hold.
 */
public final class Conditions
{
    private Conditions()
    {
    }

    /**
     * A ConditionSpec that is valid with no text while the condition is TRUE, and invalid with the
     * reason's text otherwise.
     */
    public static ValueSource2 withReason(ValueSource2 condition, ValueSource2 reason)
    {
        return new FunctionPublisher(new ReasonFunction(condition, reason), condition, reason);
    }

    private static final class ReasonFunction implements Evaluator2
    {
        private final ValueSource2 condition;
        private final ValueSource2 reason;

        ReasonFunction(ValueSource2 condition, ValueSource2 reason)
        {
            this.condition = condition;
            this.reason = reason;
        }

        public final Object evaluate(ValueSource2[] sources)
        {
            if (Boolean.TRUE.equals(condition.getValue())) {
                return new ConditionSpec(true, "");
            }
            return new ConditionSpec(false, String.valueOf(reason.getValue()));
        }
    }
}
