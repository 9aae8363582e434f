/*
 * Turns a context name that the terminal reports, such as "Terminal" or "slot 1a", into the
 * registered name of its context; a name that no context has is kept as it is.
 */
package wmt.common.framework;

public final class ContextNames
{
    private ContextNames() {
    }

    public static String canonical(String name) {
        try {
            return ContextId.fromString(name).getName();
        } catch (IllegalArgumentException e) {
            return name;
        }
    }
}
