package unnamed;

import wmt.common.framework.ManagedService;

/**
 * A model of the capacity a terminal carries: its rate in bits per second, and whether that
 * capacity is in use.
 */
public interface RateSource extends ManagedService {
    long getRate();

    boolean isEnabled();
}
