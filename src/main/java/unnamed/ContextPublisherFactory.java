/*
 * Makes the context publisher by narrowing the scope to the framework context, looking up the
 * first CONTEXT_PUBLISHER definition and fetching its publisher from the repository for that
 * context. The result is cast to ValueSource2.
 */
package unnamed;

import portal.publishers.DependencyContext;
import portal.publishers.ValueSource2;
import syviza.definition.Definitions;

final class ContextPublisherFactory implements PublisherFactory4 {

    public final ValueSource2 createPublisher(Scope scope,
    		wmt.common.framework.ContextId context,
    		DependencyContext repository) {
        Scope framescope = scope.withFramework(context);
        return (ValueSource2) repository.find(context,
                framescope.queryFirst(Definitions.CONTEXT_PUBLISHER));
    }

    private ContextPublisherFactory(byte b) {
    }

    /**
     * Passes a byte to the private constructor, which does nothing with it.
     */
    ContextPublisherFactory() {
        this((byte) 0);
    }
}
