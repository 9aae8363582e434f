/*
 * Creates a value publisher for a context id within a scope and dependency context.
 */
package unnamed;

import portal.publishers.DependencyContext;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

interface PublisherFactory4 {
   ValueSource2 createPublisher(Scope scope, ContextId contextId, DependencyContext context);
}
