package portal.publishers;

/**
 * A task that depends on a set of published sources.
 */
public interface PublisherRunnable extends Runnable {

	/**
	 * The sources this task depends on.
	 */
    PublishedValue2[] getSources();

    /** Runs the work, as run(). */
    default void fire() { run(); }

}
