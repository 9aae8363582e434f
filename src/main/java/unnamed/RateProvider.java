package unnamed;

/**
 * Gives the data rate of a port view in bits per second, and whether one of its ports is active.
 */
public interface RateProvider {
    long reportFailure();

    boolean hasActivePort();
}
