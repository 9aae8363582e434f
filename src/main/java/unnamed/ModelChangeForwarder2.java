package unnamed;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelEvent;

/**
 * Hears of changes in the services that a service group's scheduler runs and has the group report
 * its progress again.
 */
final class ModelChangeForwarder2 implements ModelChangeListener {
    private final ServiceGroup target;

    ModelChangeForwarder2(ServiceGroup target) {
        this.target = target;
    }

    public final void modelChanged(ModelEvent event) {
        target.reportProgress();
    }
}
