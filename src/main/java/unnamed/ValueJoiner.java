package unnamed;

import java.util.Collection;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValueSource2;

/**
 * Joins published values: several into one text, or a value with a list into whether the list
 * holds it.
 */
public final class ValueJoiner {

    private ValueJoiner() {
    }

    /**
     * The texts of the parts' values, in order, separated by single spaces; a part with no value
     * adds nothing.
     */
    public static ValueSource2 join(ValueSource2[] parts) {
        return new FunctionPublisher(parts, new TextJoin());
    }

    /**
     * Whether the list published by the second source holds the value of the first.
     */
    public static ValueSource2 join(ValueSource2 value, ValueSource2 list) {
        return new FunctionPublisher(value, list, new Membership());
    }

    /** Joins the values' texts. */
    private static final class TextJoin implements Evaluator2 {
        public final Object evaluate(ValueSource2[] sources) {
            StringBuffer text = new StringBuffer();
            for (int i = 0; i < sources.length; i++) {
                Object part = sources[i].getValue();
                if (part == null) {
                    continue;
                }
                if (text.length() > 0) {
                    text.append(' ');
                }
                text.append(part.toString());
            }
            return text.toString();
        }
    }

    /** Tells whether the second source's list holds the first source's value. */
    private static final class Membership implements Evaluator2 {
        public final Object evaluate(ValueSource2[] sources) {
            Object list = sources[1].getValue();
            return CalendarFormatter.toBoolean(list instanceof Collection
                    && ((Collection) list).contains(sources[0].getValue()));
        }
    }
}
