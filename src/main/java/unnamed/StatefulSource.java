package unnamed;

/**
 * Marks a row source that keeps a value and error state of its own, which a combined table resets
 * before it invalidates its rows.
 */
public interface StatefulSource {
}
