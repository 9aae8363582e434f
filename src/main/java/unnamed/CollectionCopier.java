package unnamed;

import java.util.Collection;
import java.util.HashSet;

import portal.publishers.DependencyContext;
import portal.publishers.ValueResolver;
import portal.publishers.ValueSource2;
import wmt.common.app.AppException;

/**
 * Implementation of the ValueResolver interface that creates and returns a
 * new Collection instance whose contents are a copy of the value published
 * for this particular Scope.
 *
 */
final class CollectionCopier implements ValueResolver {
    /**
     * Returns a new HashSet, so callers may modify the result without altering the published
     * collection.
     */
    public final Object resolve(Scope scope, DependencyContext context) throws AppException {
        ValueSource2 set = (ValueSource2)context.require(scope.getFramework(), PublisherFactory7.createPublisher(scope));
        return new HashSet((Collection)set.getValue());
    }


}
