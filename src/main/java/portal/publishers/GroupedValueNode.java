package portal.publishers;

import unnamed.Factories;
import unnamed.Refreshable3;
import wmt.common.framework.ContextId;

/**
 * Publishes a source's value for one context only while the context's entry among the factories
 * is enabled; otherwise it holds no value.
 */
public final class GroupedValueNode implements ValueSource2 {
    final PublishedValue group = new PublishedValue();
    final ValueSource2 source;

    public GroupedValueNode(ContextId key, Factories rule, ValueSource2 source) {
        this.source = source;
        group.bindArray(new Observable[] { rule, source }, new GuardedAction(this, rule, key));
    }

    public final Object getValue() {
        return group.getValue();
    }

    /** Writes go to the source; the group follows once the source publishes. */
    public final boolean matches(Object value) {
        return source.matches(value);
    }

    public final boolean isEditable() {
        return group.isEditable();
    }

    public final boolean isVisible() {
        return group.isVisible();
    }

    public final ErrorList getState() {
        return group.getState();
    }

    public final void attach(Refreshable3 listener) {
        group.attach(listener);
    }

    public final void detach(Refreshable3 listener) {
        group.detach(listener);
    }

    public final boolean isActive() {
        return group.isActive();
    }
}
