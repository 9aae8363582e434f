package wmt.common.app;

import unnamed.DialogContext;

/**
 * Host checks of the start-up dialog's host table.
 */
public final class HostUtils {

    private HostUtils() {
    }

    /** True for the host the last start connected to, which the table lists first. */
    public static boolean isPreferred(Object host) {
        DialogContext last = Launcher.lastHost();
        return last != null && host != null && last.getName().equalsIgnoreCase(host.toString());
    }
}
