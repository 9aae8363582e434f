package unnamed;

/**
 * Access mode of a BindingSpec; only the default mode is used.
 */
public enum BindingMode {
    DEFAULT
}
