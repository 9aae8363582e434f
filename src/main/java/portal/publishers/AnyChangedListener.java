package portal.publishers;

import unnamed.Refreshable3;

/**
 * Updates a composite publisher whenever any of its sources changes: the composite holds a fresh
 * value while every source has one, and none otherwise.
 */
final class AnyChangedListener implements Refreshable3 {
    private final CompositePublisher owner;
    private final ValueSource2[] sources;

    AnyChangedListener(CompositePublisher owner, ValueSource2[] sources) {
        this.owner = owner;
        this.sources = sources;
    }

    public final void getSources() {
        for (int i = 0; i < sources.length; i++) {
            if (!sources[i].isEditable()) {
                owner.delegate.clear();
                return;
            }
        }
        // A new object each time, so the listeners hear of every change.
        owner.delegate.matches(new Object());
    }
}
