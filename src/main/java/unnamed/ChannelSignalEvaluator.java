package unnamed;

import java.util.HashMap;

import portal.publishers.ValueSource2;

/**
 * The view of a module panel that the selection points at: the signal's current value is a
 * circuit key, and the view registered under that key in the panel's map is the result (null when
 * no view is registered for it).
 */
final class ChannelSignalEvaluator implements portal.publishers.Evaluator2 {
    private final ModulePanel owner;
    private final ValueSource2 signal;
    private final HashMap views;

    ChannelSignalEvaluator(ModulePanel owner, ValueSource2 signal, HashMap views) {
        this.owner = owner;
        this.signal = signal;
        this.views = views;
    }

    public final Object evaluate(ValueSource2[] values) {
        return views.get(signal.getValue());
    }
}
