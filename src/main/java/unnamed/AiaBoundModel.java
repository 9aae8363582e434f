package unnamed;

/**
 * Model bound to an AIA value; ListenerBinding reads its class's assertion status.
 */
final class AiaBoundModel {
}
