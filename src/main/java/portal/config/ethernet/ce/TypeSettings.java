package portal.config.ethernet.ce;

/**
 * The active QoS map of a port pair: whether it is in force, and the one map name that may then
 * be chosen, the map as the terminal holds it.
 */
final class TypeSettings {
  /** The name of the map as the terminal holds it. */
  static final String ENABLED_TYPE = IntegerMapping.CUSTOM;

  private final boolean enabled;

  TypeSettings(boolean enabled) {
    this.enabled = enabled;
  }

  final boolean isEnabled() {
    return this.enabled;
  }
}
