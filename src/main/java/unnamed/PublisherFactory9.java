package unnamed;

import portal.publishers.NamedColumn;
import portal.publishers.Operation;

/**
 * Makes the service entries of a basic unit: one entry per row of its support-status table.
 * TRUE_PUBLISHER is the column under which those rows carry their support state.
 */
final class PublisherFactory9 implements ServiceFactory {

    static final NamedColumn TRUE_PUBLISHER = new NamedColumn("supportState", false);

    public final Operation create(Scope scope) {
        return new ErrorListOperation(scope);
    }
}
