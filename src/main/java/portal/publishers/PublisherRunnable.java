package portal.publishers;

/**
 * A task that depends on a set of published sources.
 */
public interface PublisherRunnable extends Runnable {

	/**
	 * The sources this task depends on.
	 */
    PublishedValue2[] getSources();

    /**
     * What follows the run, once its transaction is closed (RunnableAction): nothing more, as the
     * trigger runs its task at most once; run again then, a task met its sources unready (the plug-in
     * view's context task read the reloading unit types: NullPointerException at ContextSource).
     */
    default void fire() { }

}
