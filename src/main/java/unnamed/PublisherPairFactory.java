/*
 * Evaluator that builds a new BufferPool over the table and binding fixed at construction each
 * time it is evaluated, ignoring its arguments.
 */
package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

    final class PublisherPairFactory implements Evaluator2 {

    PublisherPairFactory(final portal.publishers.Table table, final ObjectBinding desc) {
        publisher = table;
        descriptor = desc;
    }

    @Override
    public final Object evaluate(final ValueSource2[] args) {
        return new BufferPool(publisher, descriptor);
    }

    private portal.publishers.Table publisher;
    private ObjectBinding descriptor;
}
