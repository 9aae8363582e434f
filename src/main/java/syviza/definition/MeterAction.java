package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

/**
 * The actions a policer's meter may take on a packet that exceeds a rate: the PolicerCmd values.
 */
public final class MeterAction
{
    public static final MeterAction DEFAULT = new MeterAction(PolicerCmd.policerCmd);

    private final EnumTable commands;

    private MeterAction(EnumTable commands)
    {
        this.commands = commands;
    }

    /**
     * The actions to choose from, in the order of their codes.
     */
    public EnumBase[] choices()
    {
        return commands.allValues();
    }
}
