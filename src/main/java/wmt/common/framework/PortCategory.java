/*
 * Enum-style category of a port type: a dedicated port carries one kind of traffic, a shared one
 * divides its bandwidth between kinds, and the default one is neither.
 */
package wmt.common.framework;

import unnamed.EnumBase;

public final class PortCategory extends EnumBase {
    public static final PortCategory DEFAULT = new PortCategory("Default", 0);

    public static final PortCategory DEDICATED = new PortCategory("Dedicated", 1);

    public static final PortCategory SHARED = new PortCategory("Shared", 2);

    private PortCategory(String name, int code) {
        super(name, code);
    }
}
