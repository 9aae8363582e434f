/*
 * A callback that passes one publisher, together with the registry it came from, to
 * PublisherRegistry.update whenever getSources is invoked.
 */
package unnamed;

final class PublisherUpdateTask
    implements Refreshable3
{
    private ViewController publisher;
	private PublisherRegistry owner;

    PublisherUpdateTask(PublisherRegistry registry, ViewController publisher)
    {
        super();
        this.owner = registry;
        this.publisher = publisher;
    }

    public final void getSources()
    {
        PublisherRegistry.update(owner, publisher);
    }
}
