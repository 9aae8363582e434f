package unnamed;

/**
 * Whether a view shows its toolbar: enabled or disabled, under codes 1 and 0.
 */
public final class ToolbarMode extends EnumBase {

    public static final ToolbarMode DISABLED = new ToolbarMode("Disabled", 0);
    public static final ToolbarMode ENABLED = new ToolbarMode("Enabled", 1);

    ToolbarMode(String name, int code) {
        super(name, code);
    }
}
