package unnamed;

import portal.publishers.Strategy;

/**
 * The strategy for a port whose unit is of the ALTERNATE type.
 */
final class AlternateStrategy extends Strategy {
}
