/*
 * The listeners of the object definitions: each ComponentListener2 hears, as a ValueChangeEvent,
 * that the definitions were loaded again.
 */
package wmt.common.framework;

import java.util.EventListener;
import java.util.EventObject;

import unnamed.ListenerRegistry;

final class SimpleListenerRegistry extends ListenerRegistry
{
    SimpleListenerRegistry() {
        super(ComponentListener2.class, ValueChangeEvent.class);
    }

    protected final void dispatch(EventListener listener, EventObject event) {
        ((ComponentListener2) listener).onEvent((ValueChangeEvent) event);
    }
}
