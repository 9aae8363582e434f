/*
 * Supplies a model for a Scope by building a PublisherCombiner on it and combining the two sources
 * given at construction.
 */
package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.ModelHost;

final class PairFactory implements ModelProvider {
    private ValueSource2 left, right;

    PairFactory(ModelHost function, ValueSource2 left, ValueSource2 right) {
        this.left = left;
        this.right = right;
    }

    public final ValueSource2 provideModel(Scope db) {
        return new PublisherCombiner(db).combine(this.left, this.right);
    }
}
