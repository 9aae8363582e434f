/*
 * Fans out action events from a LabeledCheckBox to any number of registered ActionListeners.
 * Listeners are kept in a Swing EventListenerList under the ActionListener class. Both adding and
 * dispatching resolve that class once and cache it in a static field. Each incoming event reaches
 * every registered listener as one pre-built event whose source is the check box.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.event.EventListenerList;

final class ActionEventMulticaster2
implements ActionListener {
    /**
     * Stores listeners as a flat sequence of class and listener pairs, which actionPerformed walks
     * two entries at a time.
     */
    private EventListenerList listenerList;
    private ActionEvent actionEvent;
    private LabeledCheckBox source;
    // ActionListener.class, resolved lazily
    private static Class componentClass;

    ActionEventMulticaster2(LabeledCheckBox source) {
        this.source = source;
        this.listenerList = new EventListenerList();
        // Built once with id 0 and a null command and reused for every dispatch, so listeners
        // cannot tell incoming events apart by their command.
        this.actionEvent = new ActionEvent((Object)this.source, 0, null);
    }

    public final void addActionListener(ActionListener actionListener) {
        EventListenerList eventListenerList = this.listenerList;
        Class listenerClass = componentClass;
        if (listenerClass == null) {
            listenerClass = new ActionListener[0].getClass().getComponentType();
            ActionEventMulticaster2.componentClass = listenerClass;
        }
        // EventListenerList keeps duplicates, so a listener added twice is called twice per event.
        eventListenerList.add(listenerClass, actionListener);
    }

    public final void actionPerformed(ActionEvent actionEvent) {
        Object[] listeners;
        // Starts at the last pair (length minus 2) and steps back by two, so listeners run in
        // reverse order of adding; with three listeners the length is 6 and the class entries read
        // are at 4, 2 and 0, while an empty list gives -2 and no call.
        int n = (listeners = this.listenerList.getListenerList()).length - 2;
        while (n >= 0) {
            Object object = listeners[n];
            Class listenerClass = componentClass;
            if (listenerClass == null) {
                listenerClass = new ActionListener[0].getClass().getComponentType();
                ActionEventMulticaster2.componentClass = listenerClass;
            }
            // Compares class entries by identity, so only entries stored under
            // ActionListener.class are invoked.
            if (object == listenerClass) {
                // forwards the event created for the source, not the received one
                ((ActionListener)listeners[n + 1]).actionPerformed(this.actionEvent);
            }
            n -= 2;
        }
    }
}
