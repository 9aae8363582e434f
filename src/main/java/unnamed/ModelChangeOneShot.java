/*
 * Runs onReady at most once: on the first model change for which isReady holds, it stops
 * listening. The constructor registers with the model. The synchronized unregister flag lets only
 * one caller, either a change or release, remove the listener, and only a change that wins this
 * triggers onReady.
 */
package unnamed;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ValidatedModel;

public abstract class ModelChangeOneShot implements ModelChangeListener {
    private ValidatedModel model;
    private boolean unregistered;

    public ModelChangeOneShot(ValidatedModel model) {
        ContextValidator.requireNonNull(model);
        this.model = model;
        this.model.addModelChangeListener(this);
    }

    protected abstract boolean isReady();

    protected abstract void onReady();

    public final void modelChanged(ModelEvent event) {
        // isReady is tested first, so a change that is not ready leaves the listener registered
        // for the next one.
        if(this.isReady() && this.unregister()) {
            this.onReady();
        }

    }

    public final void release() {
        this.unregister();
    }

    private synchronized boolean unregister() {
        if(this.unregistered) {
            return false;
        } else {
            this.model.removeModelChangeListener(this);
            this.unregistered = true;
            return true;
        }
    }
}
