package unnamed;

/**
 * A listener that is subscribed to publishers and runs its getSources step whenever one of them
 * changes; each subclass decides what that step does.
 */
public abstract class PublisherTrigger implements Refreshable3 {

    public abstract void getSources();
}
