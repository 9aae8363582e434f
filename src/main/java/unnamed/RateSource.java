package unnamed;

/**
 * A model of the capacity a terminal carries: its rate in bits per second, and whether that
 * capacity is in use.
 */
public interface RateSource {
    long getRate();

    boolean isEnabled();
}
