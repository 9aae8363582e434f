package unnamed;

import portal.publishers.ErrorList;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;
import wmt.common.framework.ModelChangeNotifier;

/**
 * Publishes what a supplier reads from a report view model, read again on every change of the
 * model. Nothing is published while the supplier has nothing to give.
 */
final class ModelValuePublisher implements ValueSource2 {
    private final PublishedValue value = new PublishedValue();
    private final ValueSupplier supplier;

    ModelValuePublisher(ReportViewContract model, ValueSupplier supplier) {
        this.supplier = supplier;
        if (model instanceof ModelChangeNotifier) {
            ((ModelChangeNotifier) model).addModelChangeListener(new ModelChangeListener4(this));
        }
        refresh();
    }

    /** Reads the supplier again and publishes a changed result. */
    final void refresh() {
        Object current = supplier.get();
        if (current != null) {
            value.matches(current);
        }
    }

    public final Object getValue() {
        return value.getValue();
    }

    /** The value comes from the model alone and cannot be set. */
    public final boolean matches(Object condition) {
        return false;
    }

    public final boolean isEditable() {
        return value.isEditable();
    }

    public final boolean isVisible() {
        return value.isVisible();
    }

    public final ErrorList getState() {
        return value.getState();
    }

    public final void attach(Refreshable3 listener) {
        value.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        value.detach(listener);
    }

    public final boolean isActive() {
        return value.isActive();
    }
}
