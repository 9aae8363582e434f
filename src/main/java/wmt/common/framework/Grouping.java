/*
 * Enum-style grouping of a report row (the GROUPING column). Only the default grouping, code 0,
 * is named; the report table starts its grouping column from it.
 */
package wmt.common.framework;

import unnamed.EnumBase;

public final class Grouping extends EnumBase {
    public static final Grouping DEFAULT = new Grouping("Default", 0);

    private Grouping(String name, int code) {
        super(name, code);
    }
}
