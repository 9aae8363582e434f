package unnamed;

/**
 * The tributary performance model that a tributary performance view is built over.
 */
public interface Channel2 {
}
