package wmt.common.framework;

import unnamed.IntHolder;

/**
 * Constants shared by the framework's views: the size of the icons in table cells, and the
 * default (zero) value of a count.
 */
public final class FrameworkConstants
{
    /** The width and height, in pixels, of an icon in a table cell. */
    public static final Integer ICON_SIZE = Integer.valueOf(16);

    /** The value of a count that has none. */
    public static final IntHolder defaultValue = IntHolder.ZERO;

    private FrameworkConstants()
    {
    }
}
