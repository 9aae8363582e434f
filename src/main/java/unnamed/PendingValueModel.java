package unnamed;

/**
 * A model that holds a current value together with a pending one that waits for the next update.
 */
public interface PendingValueModel {
}
