package unnamed;

import wmt.common.framework.RefreshCallback;

/**
 * Notifies the model's change listeners before the model's own follow-up refresh step.
 */
final class ModelRefresher implements RefreshCallback
{
    private PortalPublisherService model;
    
    ModelRefresher(final PortalPublisherService model) {
        super();
        this.model = model;
    }
    
    @Override
    public final void refresh() {
        this.model.notifyModelChangeListeners();
        PortalPublisherService.access$900(this.model);
    }
}
