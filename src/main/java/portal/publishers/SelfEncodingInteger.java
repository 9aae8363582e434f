package portal.publishers;

import unnamed.IntHolder;

/**
 * An integer that is its own encoding.
 */
public class SelfEncodingInteger extends IntHolder {
    /**
     * Create a new self encoding integer with the int value of the given
     * IntHolder.
     */
    public SelfEncodingInteger(IntHolder bi) {
        // Only the int value is kept; any other state of the given holder is not copied.
        super(bi.intValue());
    }
    public IntHolder getEncoding() {
        // The holder encodes as itself.
        return this;
    }
}
