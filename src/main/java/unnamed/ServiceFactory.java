package unnamed;

import portal.publishers.Operation;

/**
 * Makes the operation that publishes the service entries of one kind of module for a scope.
 */
public interface ServiceFactory {

    Operation create(Scope scope);
}
