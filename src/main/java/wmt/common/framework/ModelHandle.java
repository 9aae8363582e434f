package wmt.common.framework;

import unnamed.StateEvent;
import unnamed.StateListener2;

/**
 * Listens to the bound fields of a module's property group and tells the module's model-change
 * listeners of each change.
 */
public final class ModelHandle implements StateListener2
{
    private final AbstractService owner;

    public ModelHandle(AbstractService owner)
    {
        this.owner = owner;
    }

    public final void stateChanged(StateEvent event)
    {
        owner.notifyModelChangeListeners();
    }
}
