package portal.publishers;

/**
 * Describes what a configuration source offers; subclasses say how.
 */
public class Descriptor {
}
