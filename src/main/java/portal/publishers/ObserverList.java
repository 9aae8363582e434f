/*
 * Tracks the observers of an owner callback and the child Observables that owner depends on. The
 * owner is hooked onto the children only while at least one observer is registered. The first
 * attach hooks it onto every child, a detach that leaves no observers unhooks it, and children
 * added while active are hooked at once. clear passes an ActionInvoker to the tracker's
 * forEachSafe.
 */
package portal.publishers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.ActionInvoker;
import unnamed.PriorityBucketMap;
import unnamed.Refreshable3;

public final class ObserverList implements Observable {
    private PriorityBucketMap tracker = new PriorityBucketMap();

    private final Refreshable3 owner;

    private List observers = new ArrayList();

    public ObserverList(Refreshable3 owner) {
        this.owner = owner;
    }

    public final void attach(Refreshable3 m) {
        // Checked before m is added, so the children are hooked only on the step from no observers
        // to one.
        if (!isActive()) {
            for (Iterator iter = observers.iterator(); iter.hasNext(); ) {
                Observable child;
                (child = ((Observable) iter.next())).attach(owner);
            }
        }
        // Observers are stored in the tracker under key 0.
        tracker.add(0, m);
    }

    public final void detach(Refreshable3 m) {
        tracker.remove2(m);
        // Checked after m is removed, so the children are unhooked only when the last observer
        // leaves.
        if (!isActive()) {
            for (Iterator iter = observers.iterator(); iter.hasNext(); ) {
                Observable child;
                (child = ((Observable) iter.next())).detach(owner);
            }
        }
    }

    public final boolean isActive() {
        boolean ret;
        if (tracker.size() != 0) ret = true; else ret = false;
        return ret;
    }

    public final void addChild(Observable child) {
        if (isActive()) child.attach(owner);
        observers.add(child);
    }

    public final void clear() {
        tracker.forEachSafe(new ActionInvoker());
    }

    public final void removeChild(Observable child) {
        // The owner is detached from the child whether or not the list is active.
        child.detach(owner);
        observers.remove(child);
    }

    /** Adds an observer, as attach(Refreshable3). */
    public final void addListener(Refreshable3 m) {
        attach(m);
    }

    public final void removeListener(Refreshable3 m) {
        // Same as detach(Refreshable3).
        detach(m);
    }

    /** Whether anyone observes, as isActive(). */
    public final boolean hasListeners() {
        return isActive();
    }

    /** Adds a child observable, as addChild(Observable). */
    public final void addSource(ValueSource2 child) {
        addChild(child);
    }

    public final void removeSource(ValueSource2 child) {
        // Same as removeChild(Observable).
        removeChild(child);
    }

    /** Tells every observer, as clear() does. */
    public final void trigger() {
        clear();
    }
}
