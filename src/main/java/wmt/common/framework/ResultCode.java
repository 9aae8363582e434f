/*
 * A fixed set of result codes, each with a short code string and a localized description.
 * Instances are equal only to themselves and are ordered by creation.
 */
package wmt.common.framework;

import unnamed.ContextValidator;
import unnamed.LocalizedText;
import unnamed.Messages;

public final class ResultCode implements Comparable {

    public static final ResultCode SUCCESS = new ResultCode("S", LocalizedText.optionSlot.join(new String[0]));
    /**
     * This has the same code "S" as SUCCESS, so toString cannot tell the two apart, but equals
     * can.
     */
    public static final ResultCode SUCCESS_ALT = new ResultCode("S", LocalizedText.optionSlotOdu.join(new String[0]));
    public static final ResultCode CODE_C2 = new ResultCode("c2", LocalizedText.nccSlot.join(new String[0]));
    public static final ResultCode FAILURE = new ResultCode("F", Messages.resultFailure.join(new String[0]));
    /**
     * The slot of a unit mounted outdoors, away from the terminal's chassis.
     */
    public static final ResultCode REMOTE = new ResultCode("R", LocalizedText.outdoorUnit.join(new String[0]));
    private final String code;
    private final String description;
    /**
     * Set from the static counter as each instance is built. The constants are created in the
     * order written, so SUCCESS is 0 and REMOTE is 4.
     */
    private final int ordinal = nextOrdinal++;
    private static int nextOrdinal;

    static {
        // creates one more instance, then restarts the ordinal counter
        new ResultCode("AOU", "AOU");
        nextOrdinal = 0;
    }

    private ResultCode(String code, String description) {
        ContextValidator.requireNonNull(code, description);
        this.code = code;
        this.description = description;
    }

    public final String getDescription() {
        return description;
    }

    public final String toString() {
        return code;
    }

    /**
     * Equality is by identity, which matches the inherited identity hashCode.
     */
    public final boolean equals(Object obj) {
        return this == obj;
    }

    public final int compareTo(Object other) {
        if (!(other instanceof ResultCode)) {
            return 1;
        }
        ResultCode that = (ResultCode) other;
        return ordinal - that.ordinal;
    }
}
