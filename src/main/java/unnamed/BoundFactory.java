/*
 * Supplies a model for a Scope by building a PublisherCombiner on it and calling combineWith with
 * the two sources given at construction.
 */
package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.framework.ModelHost;

final class BoundFactory implements ModelProvider {
    private ValueSource2 left, right;

    BoundFactory(ModelHost function, ValueSource2 left, ValueSource2 right) {
        this.left = left;
        this.right = right;
    }

    public final ValueSource2 provideModel(Scope db) {
        return new PublisherCombiner(db).combineWith(this.left, this.right);
    }
}
