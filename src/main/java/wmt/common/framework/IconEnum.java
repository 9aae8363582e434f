package wmt.common.framework;

import syviza.definition.EnumValue;
import wmt.common.gui.utilities.IconResource;

/**
 * An enumerated value with an icon and a tool tip, such as a severity. Each subclass lists its
 * values in order through values(), and the values compare by their place in that list.
 */
public abstract class IconEnum extends EnumValue implements Comparable
{
    /** The code the next value gets: values are coded in the order they are made. */
    private static int nextCode;

    private final IconResource iconDescriptor;

    private final String toolTip;

    protected IconEnum(String name, IconResource iconDescriptor, String toolTip)
    {
        super(name, nextCode++);
        this.iconDescriptor = iconDescriptor;
        this.toolTip = toolTip;
    }

    /** The values of this type, in their fixed order. */
    protected abstract EnumValue[] values();

    public final IconResource getIconDescriptor()
    {
        return iconDescriptor;
    }

    /** The tool tip, which describes the value. */
    public final String getDescription()
    {
        return toolTip;
    }

    /** The place of this value in values(), or -1 if it is not listed there. */
    public final int ordinal()
    {
        EnumValue[] all = values();
        for (int i = 0; i < all.length; i++)
        {
            if (all[i] == this)
                return i;
        }
        return -1;
    }

    public final int compareTo(Object other)
    {
        return ordinal() - ((IconEnum) other).ordinal();
    }
}
