package syviza.definition;

import unnamed.EnumBase;

/**
 * Enum-style mode of a count limit. Only the default mode, code 0, is named; the report table
 * starts its limit count column from it.
 */
public final class LimitMode extends EnumBase {
    public static final LimitMode DEFAULT = new LimitMode("Default", 0);

    private LimitMode(String name, int code) {
        super(name, code);
    }
}
