package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueTable;

/**
 * A Publisher an a source of a scalar within this published table.
 *
 */
public final class PublisherBinding {
    /** Publisher to the source table. */
    private final ValueTable publisher;
    /** Descriptor of the scalar value. */
    private final ColumnDescriptor source;

    /**
     * Create a new instance of PublisherBinding object.
     * @param publisher Publisher to the source table.
     * @param source Descriptor of the scalar value.
     */
    public PublisherBinding(final ValueTable publisher, final ColumnDescriptor source) {
        this.publisher = publisher;
        this.source = source;
    }

    /**
     * Getter for property publisher.
     * @return Value of property publisher.
     */
    public final ValueTable getPublisher() {
        return this.publisher;
    }

    /**
     * Getter for property source.
     * @return Value of property source.
     */
    public final ColumnDescriptor getSource() {
        return this.source;
    }

    /**
     * Return a column from the descriptor.
     * @return publisher column from the descriptor.
     */
    public final Column getOutputPublisher() {
        // Fails if the descriptor was null at construction.
        return this.source.getKey();
    }
}
