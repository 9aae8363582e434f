package unnamed;

import wmt.common.framework.ModelChangeEvent;
import wmt.common.framework.ModelChangeListener;

/**
 * Refreshes the owner panel on every model change, whatever the event carries.
 */
final class ModelRefreshListener implements ModelChangeListener
{
    ModelRefreshListener(ModelPanel modelpanel)
    {
        owner = modelpanel;
    }


    public final void modelChanged(ModelChangeEvent event)
    {
        owner.refresh();
    }


    private ModelPanel owner;
}
