/*
 * Builds locations for contexts that stand apart from the model tree.
 */
package wmt.common.framework;

public final class LocationUtils
{
    private LocationUtils() {
    }

    /**
     * The location named by the context's text, such as "slot1".
     */
    public static Location locationOf(ContextId context) {
        return new NamedLocation(context.getText());
    }
}
