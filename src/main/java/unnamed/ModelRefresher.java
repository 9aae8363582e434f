package unnamed;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.Refreshable;

/**
 * Notifies the model's change listeners before the model's own follow-up refresh step. Made for
 * an alarm history panel instead, it hands on the panel's protection data each time it changes.
 */
final class ModelRefresher implements Refreshable, Evaluator2
{
    private PortalPublisherService model;
    private ValueSource2 source;
    
    ModelRefresher(final PortalPublisherService model) {
        super();
        this.model = model;
    }
    
    ModelRefresher(final AlarmHistoryPanel panel, final ValueSource2 source) {
        super();
        this.source = source;
    }

    /** The current protection data of the alarm history panel. */
    public final Object evaluate(final ValueSource2[] sources) {
        return this.source.getValue();
    }

    @Override
    public final void refresh() {
        this.model.notifyModelChangeListeners();
        PortalPublisherService.access$900(this.model);
    }
}
