package wmt.common.app;

/**
 * An optional feature of the screens, named by the engineering preference that switches it on.
 */
public final class Feature {

    /** Settings the terminal marks obsolete are offered in the selection lists. */
    public static final Feature OBSOLETE_SETTINGS = new Feature("EngObsoleteSettings");

    /** The key of the preference that switches the feature on. */
    final String key;

    private Feature(String key) {
        this.key = key;
    }
}
