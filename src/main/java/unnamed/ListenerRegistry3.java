/*
 * Status monitor that forwards active, done and fire calls to a Notifiable model and keeps its own
 * list of StatusListeners. install registers an EnableStateListener2 on the model. notifyListeners
 * sends each registered listener a StatusEvent carrying the localized enable-state text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import wmt.common.framework.StatusEvent;
import wmt.common.framework.StatusListener;
import wmt.common.framework.StatusMonitor;

public class ListenerRegistry3 implements StatusMonitor {
    private Notifiable model;
    /**
     * Package-visible so that notifyListeners can read it. Adding a listener twice stores it
     * twice, and removeListener drops only the first occurrence.
     */
    List listeners = new ArrayList();

    public ListenerRegistry3(Notifiable model) {
        this.model = model;
    }

    public final void addListener(StatusListener listener) {
        listeners.add(listener);
    }

    public final void removeListener(StatusListener listener) {
        listeners.remove(listener);
    }

    public final boolean isActive() {
        return this.model.isActive();
    }

    public final boolean isDone() {
        return this.model.isDone();
    }

    public final void start() {
    }

    public final void stop() {
    }

    public final void fire() {
        this.model.fire();
    }

    /**
     * Each call registers another EnableStateListener2 with the model, so calling install twice
     * adds two.
     */
    public final void install() {
        this.model.addListener(new EnableStateListener2(this));
    }

    // Informs a copy of the registered listeners, so they may unregister while being notified
    static void notifyListeners(ListenerRegistry3 registry, boolean enabled) {
        for (Iterator iter = new ArrayList(registry.listeners).iterator(); iter.hasNext(); ) {
            StatusListener listener = (StatusListener) iter.next();
            listener.statusChanged(new StatusEvent(registry, LocalizedText.enableStateChanged.format(new String[0]), 0, null));
        }
    }

    private ListenerRegistry3() {
    }

    public static Double toDouble(double toFormat) {
        return new Double(toFormat);
    }
}
