/*
 * Model change listener that asks the LicenseAgreementDialog given at construction to refresh its
 * state on every model event, whatever the event holds.
 */
package unnamed;

import wmt.common.framework.ModelEvent;
import wmt.common.framework.ModelChangeListener;

final class ModelRefreshListener implements ModelChangeListener
{
    ModelRefreshListener(LicenseAgreementDialog modelpanel)
    {
        owner = modelpanel;
    }


    public final void modelChanged(ModelEvent event)
    {
        owner.refreshState();
    }


    private LicenseAgreementDialog owner;
}
