package unnamed;

/**
 * The state of a sensor view set that holds nothing beyond what its interface gives.
 */
final class DefaultSensorState implements SensorState {
}
