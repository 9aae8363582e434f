package unnamed;

/**
 * Makes the rule that a buffer profile's model value stands for.
 */
public interface BufferProfileFactory {
    ObjectRule wrapCollection(Object value);
}
