package wmt.common.components;

import unnamed.DottedValue;

/**
 * Protection role of a port, a policer row or a period's data: unprotected, one side of a
 * protected pair, or the combined view of both.
 */
public enum ProtectionLevel {
    NONE,
    NO_PROTECTION,
    PRIMARY,
    SECONDARY,
    FIRST,
    SECOND,
    COMBINED,
    PROTECTED,
    PRIORITY,
    PRIVILEGED;

    /**
     * Position of this level, used to index switch tables.
     */
    public final int index() {
        return ordinal();
    }

    /**
     * A simple instance is an unprotected row; otherwise its first part carries the protection
     * code, 1 for primary and 2 for secondary, as a slot's code does.
     */
    public static ProtectionLevel fromFlags(DottedValue instance) {
        if (instance == null || instance.isSimple()) {
            return NO_PROTECTION;
        }
        int code = instance.getIntPart(0);
        if (code == 1) {
            return PRIMARY;
        }
        if (code == 2) {
            return SECONDARY;
        }
        return NO_PROTECTION;
    }
}
