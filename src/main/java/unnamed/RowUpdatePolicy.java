package unnamed;

/**
 * When a table built from event rows publishes its rows again: ON_CHANGE republishes only when a
 * row's content changes.
 */
public final class RowUpdatePolicy extends EnumBase {
    public static final RowUpdatePolicy ON_CHANGE = new RowUpdatePolicy("On change", 0);

    private RowUpdatePolicy(String name, int code) {
        super(name, code);
    }
}
