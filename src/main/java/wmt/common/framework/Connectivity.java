package wmt.common.framework;

import unnamed.TerminalType;

/**
 * Tells whether two contexts of a terminal are joined: the terminal's backplane joins all the
 * places that its type has, so two contexts are connected when both have a place on it.
 */
public final class Connectivity
{
    private Connectivity()
    {
    }

    public static boolean isConnected(TerminalType type, ContextId first, ContextId second)
    {
        return CheckReturn.isEnabled(type, first) && CheckReturn.isEnabled(type, second);
    }
}
