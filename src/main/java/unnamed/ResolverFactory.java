/*
 * Supplies models by passing each Scope to PublisherCombiner.create. It keeps no state.
 */
package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.ModelHost;

final class ResolverFactory implements ModelProvider {

    ResolverFactory(ModelHost function) {
    }

    public final ValueSource2 provideModel(Scope db) {
        return PublisherCombiner.create(db);
    }
}
