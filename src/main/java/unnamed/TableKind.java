package unnamed;

/**
 * The context search rules of the module-table screens: the plug-in, crypto plug-in and system
 * control screens pick one module (a component or chassis context), while the parts, problems,
 * history and performance screens accept any valid context, the terminal included.
 */
public final class TableKind {

    public static final ContextSearchRule PLUGINS = ContextSearchRule.childRule;

    public static final ContextSearchRule CRYPTO_PLUGINS = ContextSearchRule.childRule;

    public static final ContextSearchRule SYSTEM_CONTROLS = ContextSearchRule.childRule;

    public static final ContextSearchRule UNITS = ContextSearchRule.leafRule;

    public static final ContextSearchRule HISTORY = ContextSearchRule.leafRule;

    public static final ContextSearchRule PERFORMANCE = ContextSearchRule.leafRule;

    private TableKind() {
    }
}
