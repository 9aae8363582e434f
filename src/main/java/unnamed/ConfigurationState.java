package unnamed;

/**
 * States of a configuration that no ResourceStatus stands for.
 */
final class ConfigurationState {

    /** No status reported yet: the configuration's ResourceState holds none. */
    static final ResourceStatus UNSET = null;

    private ConfigurationState() {
    }
}
