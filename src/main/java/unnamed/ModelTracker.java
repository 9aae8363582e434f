/*
 * Keeps one ModelBinding for each model in a ModelRegistry2 and drives the host's update state
 * around them. setModels stops the old bindings, creates new ones and then calls activate.
 * activate detaches every binding, opens a host update and marks the host active. shutdown
 * attaches each binding, sends it a null model change, marks the host inactive and ends the
 * update. forwardModelChange passes one model change to the host inside its own begin and end
 * update bracket.
 */
package unnamed;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.HashSet;
import java.util.Set;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelValue;
import wmt.common.framework.ValidatedModel;
import wmt.common.framework.ModelHost;

public final class ModelTracker {
    final ModelHost host;
    private ModelRegistry2 models = null;
    private final Set trackers = new HashSet();

    public ModelTracker(ModelHost host2) {
        ContextValidator.requireNonNull(host2);
        this.host = host2;
    }

    public final void setModels(ModelRegistry2 models2) {
        ContextValidator.requireNonNull(models2);
        this.models = models2;
        if (this.models != null) {
            // Old bindings are stopped before new ones are made, because createTrackers asserts
            // that the set is empty.
            stopTrackers();
            createTrackers();
            activate();
            return;
        }
        throw new IllegalStateException("Models have not been set.");
    }

    private void createTrackers() {
        assert this.trackers.size() == 0;
        for (ValidatedModel model : this.models.getModels()) {
            this.trackers.add(new ModelBinding(this, model));
        }
    }

    private void stopTrackers() {
        for (ModelBinding tracker : (Set<ModelBinding>) this.trackers) {
            tracker.detach();
        }
        this.trackers.clear();
    }

    public final void shutdown() {
        if (this.trackers != null) {
            try {
                // Iterates a copy of the set, so changes to trackers during the loop don't disturb
                // the iteration.
                for (ModelBinding tracker : new ArrayList<ModelBinding>(this.trackers)) {
                    tracker.attach();
                    ModelBinding.handleModelChange(tracker, null);
                }
            } catch (ConcurrentModificationException e) {
                throw e;
            }
        }
        // Marks the host inactive and ends the update that activate began.
        this.host.setInactive(true);
        this.host.endUpdate();
    }

    public final void activate() {
        if (this.trackers != null) {
            for (ModelBinding tracker : (Set<ModelBinding>) this.trackers) {
                tracker.detach();
            }
        }
        this.host.beginUpdate();
        this.host.setInactive(false);
    }

    // Forwards a model change to the host inside an update bracket; failures are only logged.
    static void forwardModelChange(ModelTracker tracker, ModelEvent change, ModelValue value) {
        tracker.host.beginUpdate();
        try {
            // Any Throwable is caught and printed, so endUpdate still runs and the bracket stays
            // balanced.
            tracker.host.modelChanged(change, value);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        tracker.host.endUpdate();
    }
}
