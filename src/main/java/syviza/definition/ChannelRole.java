package syviza.definition;

import unnamed.EnumBase;

/**
 * The role of a channel in a protected pair: the primary (0) or the secondary (1) channel.
 */
public final class ChannelRole extends EnumBase {

    public static final ChannelRole PRIMARY = new ChannelRole("PRIMARY", 0);
    public static final ChannelRole SECONDARY = new ChannelRole("SECONDARY", 1);

    static {
        EnumBase.register(new ChannelRole[]{PRIMARY, SECONDARY}, ChannelRole.class);
    }

    private ChannelRole(String name, int code) {
        super(name, code);
    }
}
