package unnamed;

/**
 * Gives the largest count that may be chosen for a value.
 */
public interface CountLimit {

    int maxFor(int value);
}
