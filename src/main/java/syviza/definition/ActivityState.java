package syviza.definition;

import unnamed.EnumBase;

/**
 * Whether a parameter row is in use: inactive (0) or active (1).
 */
public final class ActivityState extends EnumBase
{
    public static final ActivityState inactive = new ActivityState("Inactive", 0);
    public static final ActivityState active = new ActivityState("Active", 1);

    static
    {
        EnumBase.registerValues(new ActivityState[] { inactive, active }, ActivityState.class);
    }

    private ActivityState(String name, int code)
    {
        super(name, code);
    }
}
