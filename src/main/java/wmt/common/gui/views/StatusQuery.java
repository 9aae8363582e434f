package wmt.common.gui.views;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.ObjectBinding;

/**
 * Evaluates to a value read through a binding
 */
final class StatusQuery implements Evaluator2 {
    private ObjectBinding source;

    /*
     * Sets objects for later retrieval
     * @param owner The owning panel
     * @param supplier Provides the query result
     */
    StatusQuery(RouteSettingsPanel owner, ObjectBinding supplier) {
        this.source = supplier;
    }

    /**
     * The input sources are ignored, so the value is whatever the binding's target reports when
     * evaluate is called.
     */
    public final Object evaluate(ValueSource2[] sources) {
        return source.getTarget().getStatus();
    }
}
