package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.FunctionPublisher;
import portal.publishers.ValuePublisher;
import portal.publishers.ValueSource2;

/**
 * A read-only view of a value publisher: it publishes the source's value and follows its
 * changes, but offers no way to write it.
 */
public final class PublisherWrapper implements Evaluator2 {
    private final ValuePublisher source;

    public PublisherWrapper(ValuePublisher source) {
        this.source = source;
    }

    /** The wrapped publisher. */
    public final ValuePublisher getSource() {
        return source;
    }

    public final Object evaluate(ValueSource2[] sources) {
        return source.getValue();
    }

    /** The publisher's value, published read-only. */
    public static ValueSource2 wrap(ValuePublisher source) {
        return new FunctionPublisher(new PublisherWrapper(source), source);
    }
}
