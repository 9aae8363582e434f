package unnamed;

/**
 * Marks a value set bound to the objects of one scope, as ObjectBinding is.
 */
public interface SourceBinding {
}
