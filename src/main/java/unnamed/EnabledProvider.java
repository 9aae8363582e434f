package unnamed;

/**
 * A service that tells whether the feature it stands for is enabled on the terminal.
 */
public interface EnabledProvider extends
        wmt.common.framework.ManagedService {
    boolean isEnabled();
}
