package unnamed;

/**
 * Something that redraws itself from its current value when asked.
 */
public interface RefreshTarget {
    void refresh();
}
