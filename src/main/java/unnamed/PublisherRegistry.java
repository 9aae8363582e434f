/*
 * Keeps every registered view controller with its store, tracks which ones are active, and
 * coordinates loading them. register records the controller, passes its store to the view factory
 * and adds a PublisherUpdateTask hook to it, while update and trackActivation keep
 * activePublishers in step with isActive and then call getSources on every listener. start creates
 * a view from the factory, attaches it to each active controller and starts it; with no active
 * controller it refreshes the caller directly and starts the poller, and commit later finishes the
 * created view and starts the poller. reset, refresh and onContextChange walk all registered
 * controllers.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.Observable;
import wmt.common.framework.ContextId;
import wmt.common.gui.utilities.EdtRunner;

public final class PublisherRegistry implements PublisherHost, ContextListener {

    private final ViewFactory4 factory;
    /**
     * Controllers whose isActive was true at registration or at their last tracked change; start,
     * printEvents and hasRunning read it.
     */
    final Set activePublishers;
    /**
     * Refreshable3 listeners that are told through getSources after each activation change.
     */
    final Set listeners;
    /**
     * The view made by the last start that found active controllers; it is null after a start that
     * found none, and then commit does nothing.
     */
    private InteractiveView activeTask;
    /**
     * Controller to the store it had at registration; the methods here walk only the keys and ask
     * each controller for its current store.
     */
    Map publisherValues;

    public PublisherRegistry(ViewFactory4 viewFactory) {
        activePublishers = new HashSet();
        listeners = new HashSet();
        publisherValues = new HashMap();
        factory = viewFactory;
    }

    /**
     * Registering the same controller again leaves one map entry and one set entry, but addHook is
     * called again on every call.
     */
    public final void register(ViewController viewcontroller) {
        publisherValues.put(viewcontroller, viewcontroller.getStore());
        factory.handleEvent(viewcontroller.getStore());
        if (viewcontroller.isActive())
            activePublishers.add(viewcontroller);
        viewcontroller.addHook(new PublisherUpdateTask(this, viewcontroller));
    }

    /** Registers the controller, as register(ViewController). */
    public final void add(ViewController viewcontroller) {
        register(viewcontroller);
    }

    /** Tells the listener of activation changes, as addListener(Refreshable3). */
    public final void add(Refreshable3 refreshable) {
        addListener(refreshable);
    }

    /** Whether an active controller is still running, as hasRunning(). */
    public final boolean hasPending() {
        return hasRunning();
    }

    /**
     * Resets every registered controller that needs it (isVisible: it holds edits) and reloads its
     * publisher; the others keep their values until refresh reads them again.
     */
    public final void reset() {
        for (Iterator iterator = publisherValues.keySet().iterator(); iterator.hasNext();) {
            ViewController controller;
            if (!(controller = (ViewController)iterator.next()).isVisible())
                continue;
            // The controller is reset before its store, so the store reloads after the
            // controller's own state is cleared.
            controller.reset();
            (controller.getStore()).reset();
        }
    }

    /** Reads every registered publisher from the terminal again. */
    public final void refresh() {
        for (Iterator iterator = publisherValues.keySet().iterator(); iterator.hasNext();) {
            ((ViewController)iterator.next()).getStore().refresh();
        }
    }

    /** Cleans up every registered publisher, as cleanUp(). */
    public final void stopAll() {
        cleanUp();
    }

    /** The framework context changed: controllers that use it are reloaded. */
    public final void setFramework(ContextId contextid) {
        onContextChange(contextid);
    }

    public final void cleanUp() {
        PublisherCleaner cleaner;
        // Cleanup and polling are handed to EdtRunner as tasks bound to this registry.
        EdtRunner.run(cleaner = new PublisherCleaner(this));
    }

    private void startPoller() {
        PublisherPoller poller;
        EdtRunner.run(poller = new PublisherPoller(this));
    }

    public final boolean hasActivePublishers() {
        if (!activePublishers.isEmpty())
            return true;
        return false;
    }

    public final void addListener(Refreshable3 refreshable) {
        listeners.add(refreshable);
    }

    /**
     * Ends a start that found active controllers: the view is finished, then polling begins, just
     * as start does at once when none were active.
     */
    public final void commit() {
        if (activeTask == null)
            return;
        activeTask.finish();
        startPoller();
    }

    /**
     * True as soon as one active controller is visible; an empty active set gives false.
     */
    public final boolean hasRunning() {
        for (Iterator iterator = activePublishers.iterator(); iterator.hasNext();) {
            ViewController controller;
            if ((controller = (ViewController)iterator.next()).isVisible())
                return true;
        }
        return false;
    }

    /**
     * A new EventPrinter is attached to each active controller; inactive ones get none.
     */
    public final void printEvents() {
        for (Iterator iterator = activePublishers.iterator(); iterator.hasNext();) {
            ViewController controller;
            (controller = (ViewController)iterator.next()).attach(new EventPrinter(this));
        }
    }

    /**
     * Every active controller is attached to the same new view before that view's start is called.
     */
    public final void start(Refreshable2 f) {
        if (!hasActivePublishers()) {
            activeTask = null;
            f.refresh();
            startPoller();
            return;
        }
        activeTask = factory.createView(f);
        for (Iterator iterator = activePublishers.iterator(); iterator.hasNext();) {
            ViewController controller;
            (controller = (ViewController)iterator.next()).attach(activeTask);
        }

        activeTask.start();
    }

    /**
     * A Refreshable is only refreshed, even if it is also a ViewController; a ViewController is
     * reset together with its store; any other observable is left as it is.
     */
    public static void refreshOne(Observable observable) {
        if (observable instanceof Refreshable) {
            Refreshable refreshable;
            (refreshable = (Refreshable)observable).refresh();
            return;
        }
        if (observable instanceof ViewController) {
            ViewController controller;
            (controller = (ViewController)observable).reset();
            (controller.getStore()).reset();
        }
    }

    /**
     * Only controllers that match the context are touched, and their stores are refreshed rather
     * than reset as reset() does.
     */
    public final void onContextChange(ContextId contextid) {
        for (Iterator iterator = publisherValues.keySet().iterator(); iterator.hasNext();) {
            ViewController controller;
            if ((controller = (ViewController)iterator.next()).matches(contextid)) {
                controller.reset();
                (controller.getStore()).refresh();
            }
        }

    }

    /** The controller's activation changed, as trackActivation. */
    static void update(PublisherRegistry registry, ViewController controller) {
        trackActivation(registry, controller);
    }

    // Tracks whether the controller is active and notifies all listeners.
    static void trackActivation(PublisherRegistry registry, ViewController controller) {
        if (controller.isActive()) {
            registry.activePublishers.add(controller);
        } else {
            registry.activePublishers.remove(controller);
        }
        // Listeners are called after the active set has changed, so any of them that asks
        // hasActivePublishers or hasRunning sees the new state.
        for (Iterator iterator = registry.listeners.iterator(); iterator.hasNext();) {
            ((Refreshable3)iterator.next()).getSources();
        }
    }
}
