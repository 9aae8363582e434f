/*
 * Merges two IntHolder values passed as plain Objects, keeping the larger one unless either equals
 * -1; the KeyMask argument is never consulted.
 */
package unnamed;

import wmt.common.framework.PropertyKey;

/**
 * Combines two values into their maximum, or into -1 if either of them is -1.
 */
final class NoOpCallback implements Handler2 {
    public Object combine(PropertyKey notice, Object leftValue, Object rightValue) {
        IntHolder val1 = (IntHolder) leftValue;
        IntHolder val2 = (IntHolder) rightValue;
        // Default is max of subordinates, but if either is error, use error
        int errorVal = -1, v1 = val1.intValue(), v2 = val2.intValue();
        // Example: 3 and 7 give 7, while -1 and 7 give -1.
        if ((v1 != errorVal) && (v2 != errorVal)) {
            return new IntHolder(Math.max(v1, v2));
        } else {
            return new IntHolder(-1.0);
        }
    }
}
