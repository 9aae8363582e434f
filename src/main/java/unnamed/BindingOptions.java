package unnamed;

/**
 * Options of a BindingSpec; only the default options are used.
 */
public enum BindingOptions {
    DEFAULT
}
