package unnamed;

import wmt.common.framework.ContextId;
import wmt.common.framework.ModelNode;
import wmt.common.framework.NetworkElement;
import wmt.common.framework.TrackerListener;

/**
 * The session with one terminal as the screens use it: its publishers, the loading of models for
 * controllers and protection groups, tasks run against the terminal, and the editing cycle of
 * pending changes (update, reload, commit, stop).
 */
public interface TaskHandle {

    /** The publishers of the terminal. */
    PublisherSource getContext();

    PublisherSource getSession();

    PublisherSource getPublisherSource();

    /** The model node of a context. */
    ModelNode nodeFor(ContextId context);

    ModelRegistry2 subscribe(FetchRequest[] requests, ModelNode observers);

    void load(StatefulController controller, ModelRegistry2 models, TrackerListener[] listeners);

    void release(StatefulController controller);

    ModelRegistry2 submit(FetchRequest[] requests, NetworkElement element);

    void run(ProtectionGroup group, ModelRegistry2 state, TrackerListener[] listeners);

    void release(ProtectionGroup group);

    /** Runs a task for the target, telling the listeners how it goes. */
    void start(Object target, TaskRequest request, TrackerListener[] listeners);

    void beginUpdate();

    void endUpdate();

    void reload();

    boolean hasPendingChanges();

    boolean canCommit();

    boolean isLocked();

    void commit(ProgressTracker tracker);

    /** Drops the pending changes. */
    void stop();

    /** Has the listener hear the session's events: a change of its pending changes or its lock. */
    void addListener(ResultListener listener);

    /** The warnings of the session, written to the log window that listens to them. */
    ModelBinder getWarnings();
}
