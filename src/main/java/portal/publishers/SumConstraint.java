/*
 * An Operation that ties total to extra plus the sum of the term values, all of them IntHolder
 * values. operate yields total's value. getResult returns null when the terms plus extra equal
 * total, and otherwise an ErrorMessage showing the sum, extra and total. inverse writes a new
 * total and sets extra to that total minus the terms. create wraps one in an OperationScalar.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.IntHolder;
import unnamed.Messages;
import unnamed.LocalizedText;

public final class SumConstraint implements ResultProvider, Operation {
    private final ValueSource2[] terms;

    private final ValueSource2 total;

    private final ValueSource2 extra;

    private SumConstraint(ValueSource2 total, ValueSource2 extra, ValueSource2... terms) {
        this.total = total;
        this.extra = extra;
        this.terms = terms;
    }

    public final PublishedValue2[] getOperands() {
        List operands;
        {
            (operands = new ArrayList()).add(total);
            operands.add(extra);
            operands.addAll((Arrays.asList((terms))));
        }
        return ((PublishedValue2[]) operands.toArray(new PublishedValue2[0]));
    }

    public final ErrorInfo getResult() {
        IntHolder sum = IntHolder.ZERO;
        {
            ValueSource2[] termsArray = terms;
            for (int termsIndex = 0, termsEnd = (termsArray).length; termsIndex < termsEnd; termsIndex++) {
                sum = sum.add(((IntHolder) (termsArray[termsIndex])
                        .getValue()));
            }
        }
        // Terms 2 and 3 with extra 1 sum to 6, so a total of 6 gives null and a total of 7 gives
        // the mismatch message.
        if (sum.add((IntHolder) extra.getValue()).compareTo(total.getValue()) == 0) return null;
        return (new ErrorMessage((new StringBuffer()
                .append(LocalizedText.multicastOrBroadcastSubLayer.join(new String[]{}))
                .append(" ").append(sum).append(" + ").append(extra.getValue())
                .append(LocalizedText.secondaryUpper.join(new String[]{}))
                .append(" ").append(total.getValue()).toString())));
    }

    public static ValueSource2 create(ValueSource2 total, ValueSource2 extra, ValueSource2 terms) {
        // A single term is passed here, as a varargs array of one.
        return new OperationScalar(new SumConstraint(total, extra, terms));
    }

    public final void inverse(Object value) {
        IntHolder delta = ((IntHolder) value);
        // Starts from the new value and subtracts each term. For a value of 10 with terms 2 and 3,
        // extra is set to 5 and total to 10, which getResult then accepts.
        IntHolder sum = (delta);
        {
            ValueSource2[] termsArray = terms;
            for (int termsIndex = 0, termsEnd = (termsArray).length; termsIndex < termsEnd; termsIndex++) {
                sum = sum.subtract(((IntHolder) (termsArray[termsIndex])
                        .getValue()));
            }
        }
        // extra is written before total.
        extra.matches(sum);
        total.matches((delta));
    }

    public final Object operate() {
        // The result is total's current value, as it stands.
        return ((IntHolder) total.getValue());
    }
}
