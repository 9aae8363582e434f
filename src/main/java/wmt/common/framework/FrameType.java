package wmt.common.framework;

import unnamed.EnumBase;

/**
 * The type of bus frame that a traffic frame needs, as the terminal codes it; its name is shown
 * as the required bus type.
 */
public final class FrameType extends EnumBase
{
    public FrameType(String name, int code)
    {
        super(name, code);
    }
}
