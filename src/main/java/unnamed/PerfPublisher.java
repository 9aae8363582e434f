package unnamed;

/**
 * The port of a performance resource, reached through the scope of its terminal: the link values
 * of the port's charts are read through it.
 */
public final class PerfPublisher extends Pair2 {
    private final PerfResource resource;

    public PerfPublisher(Scope scope, PerfResource resource) {
        super(scope, resource.getSlot());
        this.resource = resource;
    }

    public final PerfResource getResource() {
        return resource;
    }
}
