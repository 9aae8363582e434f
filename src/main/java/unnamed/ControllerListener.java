package unnamed;

/**
 * The listener that a model controller hands out for the changes it applies; it carries no state
 * of its own.
 */
public class ControllerListener {
}
