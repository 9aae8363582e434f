package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.ValueSource2;

/**
 * A read-only view of a value publisher: it publishes the source's value and follows its
 * changes, but offers no way to write it.
 */
public final class PublisherWrapper implements ValueSource2 {
    private final ValueSource2 source;

    public PublisherWrapper(ValueSource2 source) {
        this.source = source;
    }

    /** The wrapped publisher. */
    public final ValueSource2 getSource() {
        return source;
    }

    public final Object getValue() {
        return source.getValue();
    }

    /** Writes nothing: the view is read-only. */
    public final boolean matches(Object value) {
        return false;
    }

    public final boolean isEditable() {
        return source.isEditable();
    }

    public final boolean isVisible() {
        return source.isVisible();
    }

    public final ErrorList getState() {
        return source.getState();
    }

    public final void attach(Refreshable3 listener) {
        source.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        source.detach(listener);
    }

    public final boolean isActive() {
        return source.isActive();
    }

    /** The publisher's value, published read-only. */
    public static ValueSource2 wrap(ValueSource2 source) {
        return new PublisherWrapper(source);
    }
}
