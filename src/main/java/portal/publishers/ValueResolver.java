/*
 * Resolves a value from a scope and a dependency context, possibly throwing AppException.
 */
package portal.publishers;

import unnamed.Scope;
import wmt.common.app.AppException;

public interface ValueResolver
{

    public abstract Object resolve(Scope scope, DependencyContext dependencycontext)
        throws AppException;
}
