package wmt.common.framework;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import unnamed.Mode;

/**
 * The line-rate modes that a port keeps as they are: the primary group (E1) and the secondary
 * group (E3); the other modes are normalized to one of them.
 */
public final class ModeGroups
{
    public static final Set primaryGroup = group(new Mode[] { Mode.SPEED_ONE_MBPS });

    public static final Set secondaryGroup = group(new Mode[] { Mode.SPEED_THREE_MBPS });

    private ModeGroups()
    {
    }

    private static Set group(Mode[] modes)
    {
        Set set = new HashSet();
        for (int i = 0; i < modes.length; i++)
            set.add(modes[i]);
        return Collections.unmodifiableSet(set);
    }
}
