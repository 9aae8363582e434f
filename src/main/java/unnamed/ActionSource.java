package unnamed;

/**
 * Source object of the action events that an ActionDispatcher hands to its listeners.
 */
public class ActionSource {
}
