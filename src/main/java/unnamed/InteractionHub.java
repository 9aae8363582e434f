/*
 * Coordinates selection among UI targets: each Selectable is mapped to the list of items it shows,
 * and the hub holds one current value. Targets containing that value are selected, while targets
 * containing an item passed to updateSelection are highlighted. Mouse and key input arrive through
 * the handle methods, which set the value on a single left click and pass the events on to mouse
 * and input listeners. A click recorded by handleMouseClick opens a gesture that drag and key
 * events join and handleMouseRelease closes. When the hub is disabled, input and highlighting are
 * ignored, but setValue and subscription still work.
 */
package unnamed;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class InteractionHub {
    /**
     * Maps each Selectable target to the list of items it stands for; the same item can appear in
     * several targets, and more than once in one list.
     */
    private final Map subscribers;
    private final List changeListeners;
    private final List selectionListeners = new ArrayList();
    private final List updateListeners;
    private final List mouseListeners;
    private final List inputListeners;
    private Object value;
    /**
     * The first item ever subscribed; it is set once and not changed by unsubscribe.
     */
    private Object firstValue;
    private final boolean disabled;
    private MouseEvent lastMouseEvent;
    private final String name;

    public InteractionHub(String name, boolean disabled) {
        this.subscribers = new HashMap();
        this.changeListeners = new ArrayList();
        this.updateListeners = new ArrayList();
        this.mouseListeners = new ArrayList();
        this.inputListeners = new ArrayList();
        this.name = name;
        this.disabled = disabled;
    }

    public InteractionHub(String name) {
        this(name, false);
    }

    public final void unsubscribe(Object item, Selectable target) {
        List items;
        if ((items = (List) this.subscribers.get(target)) != null) {
            // Removes every copy of the item, since subscribe can add duplicates; a target left
            // with no items is dropped from the map.
            while (items.remove(item)) {
                ;
            }

            if (items.isEmpty()) {
                this.subscribers.remove(target);
            }

        }
    }

    public final void subscribe(Object item, Selectable target) {
        int selected = 1;
        if (this.firstValue == null) {
            this.firstValue = item;
        }

        if (!this.subscribers.containsKey(target)) {
            this.subscribers.put(target, new ArrayList());
        }

        ((List) this.subscribers.get(target)).add(item);
        // A target subscribing to the current value is selected at once, so a late subscriber
        // matches the existing selection; listeners then hear of a change.
        if (this.value != null && this.value.equals(item)) {
            target.setSelected(selected != 0);
            this.fireChanged();
        }

    }

    /**
     * Highlights each target that holds the item, clears the highlight on the rest, then passes
     * the item to the update listeners.
     */
    public final void updateSelection(Object item) {
        if (!this.disabled) {
            Iterator targets = this.subscribers.keySet().iterator();

            while (targets.hasNext()) {
                Selectable target;
                (target = (Selectable) targets.next())
                        .setHighlighted(((List) this.subscribers
                                .get(target)).contains(item));
            }

            this.fireUpdate(item);
        }
    }

    public final void clearSelection() {
        if (!this.disabled) {
            Iterator targets = this.subscribers.keySet().iterator();

            while (targets.hasNext()) {
                ((Selectable) targets.next()).setHighlighted(false);
            }

            this.fireUpdate((Object) null);
        }
    }

    public final void handleMouseClick(Object item, MouseEvent event) {
        // The event is stored even while disabled, marking the start of a gesture for later drag,
        // key and release handling.
        this.lastMouseEvent = event;
        if (!this.disabled) {
            // Only a single click of the left button changes the value; double clicks and other
            // buttons are forwarded to mouse listeners without changing it.
            if (event.getClickCount() == 1 && event.getButton() == MouseEvent.BUTTON1) {
                this.setValue(item);
            }

            this.fireMouseEvent(item, event);
        }
    }

    public final void handleKeyEvent(KeyEvent event) {
        if (!this.disabled) {
            // Keys reach input listeners only between a click and its release.
            if (this.lastMouseEvent != null) {
                Iterator listeners = this.inputListeners.iterator();

                while (listeners.hasNext()) {
                    ((InputListener) listeners.next()).keyPressed(event);
                }
            }

        }
    }

    public final void handleMouseRelease(Object item, MouseEvent event) {
        if (!this.disabled) {
            if (event.getClickCount() == 1 && event.getButton() == MouseEvent.BUTTON1) {
                this.setValue(item);
            }

            this.fireMouseEvent(item, event);
            // Input listeners get the stored click and this release as a pair; the stored event is
            // then cleared, so a later drag or key without a new click is ignored.
            if (this.lastMouseEvent != null) {
                Iterator listeners = this.inputListeners.iterator();

                while (listeners.hasNext()) {
                    ((InputListener) listeners.next())
                            .mouseReleased(this.lastMouseEvent, event);
                }
            }

            this.lastMouseEvent = null;
        }
    }

    private void fireMouseEvent(Object item, MouseEvent event) {
        Iterator handlers = this.mouseListeners.iterator();

        while (handlers.hasNext()) {
            ((MouseHandler) handlers.next())
                    .handleMouse(item, event);
        }

    }

    public final void handleMouseDrag(MouseEvent event) {
        if (!this.disabled) {
            if (this.lastMouseEvent != null) {
                if (this.lastMouseEvent != null) {
                    Iterator listeners = this.inputListeners.iterator();

                    while (listeners.hasNext()) {
                        ((InputListener) listeners.next())
                                .mouseDragged(this.lastMouseEvent, event);
                    }
                }

            }
        }
    }

    public final void handleMouseWheel(MouseWheelEvent event) {
        if (!this.disabled) {
            // input listeners are not notified of wheel events
            for (Object listener : this.inputListeners) {
            }

        }
    }

    public final void addMouseListener(MouseHandler handler) {
        this.mouseListeners.add(handler);
    }

    public final void addInputListener(InputListener listener) {
        this.inputListeners.add(listener);
    }

    public final void setValue(Object newValue) {
        // When no target holds the new value, selected becomes null so every target is deselected,
        // while value still records the new value.
        Object selected = newValue;
        Iterator keys = this.subscribers.keySet().iterator();

        boolean subscribed = false;
        while (keys.hasNext()) {
            Selectable target = (Selectable) keys.next();
            if (((List) this.subscribers.get(target)).contains(newValue)) {
                subscribed = true;
                break;
            }
        }

        if (!subscribed) {
            selected = null;
        }

        // Nothing happens when the value is unchanged, so setting the same value twice notifies
        // listeners only once; null compares equal to null.
        if (!ContextValidator.equalsNullSafe(newValue, this.value)) {
            this.value = newValue;
            Iterator targets = this.subscribers.keySet().iterator();

            while (targets.hasNext()) {
                Selectable target;
                (target = (Selectable) targets.next()).setSelected(
                        ((List) this.subscribers
                                .get(target)).contains(selected));
            }

            this.fireChanged();
        }
    }

    public final Object getValue() {
        return this.value;
    }

    public final void addChangeListener(ChangeListener listener) {
        this.changeListeners.add(listener);
    }

    private void fireChanged() {
        // Listeners are notified from copies, so a listener may add or remove listeners while
        // being notified; all change listeners run before the selection listeners.
        ArrayList listeners = new ArrayList(this.changeListeners);
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            ((ChangeListener) iterator.next()).onChange();
        }
        Iterator selections = new ArrayList(this.selectionListeners).iterator();
        while (selections.hasNext()) {
            ((SelectionListener) selections.next()).applySelection();
        }

    }

    /** Adds a listener that applies the hub's new value each time it changes. */
    public final void addListener(SelectionListener listener) {
        this.selectionListeners.add(listener);
    }

    public final void addUpdateListener(ValueSink sink) {
        this.updateListeners.add(sink);
    }

    private void fireUpdate(Object item) {
        ArrayList sinks = new ArrayList(this.updateListeners);
        Iterator iterator = sinks.iterator();

        while (iterator.hasNext()) {
            ((ValueSink) iterator.next()).accept(item);
        }

    }

    public final String toString() {
        // Prints the name, a colon and the default Object text, which is the class name and hash
        // code.
        return new StringBuffer().append(this.name).append(":").append(
                super.toString()).toString();
    }

    /**
     * Applies the hub's value to what it selects, each time the value changes.
     */
    public interface SelectionListener {
        void applySelection();
    }
}
