package unnamed;

import portal.publishers.Strategy;

/**
 * The strategy for a port that is unavailable or of no special unit type: the behaviour that the
 * strategy interface gives by default.
 */
final class DefaultStrategy extends Strategy {
}
