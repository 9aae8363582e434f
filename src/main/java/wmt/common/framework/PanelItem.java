package wmt.common.framework;

import javax.swing.JComponent;

/**
 * One panel of a PanelItemGroup: the component it shows, and whether it is always available
 * whatever the model's state.
 */
public abstract class PanelItem
{
    private final PanelItemGroup parent;
    private boolean alwaysAvailable;

    protected PanelItem(PanelItemGroup parent)
    {
        this.parent = parent;
        parent.add(this);
    }

    public final PanelItemGroup getParent()
    {
        return parent;
    }

    protected final void setAlwaysAvailable()
    {
        alwaysAvailable = true;
    }

    public final boolean isAlwaysAvailable()
    {
        return alwaysAvailable;
    }

    public abstract JComponent getComponent();
}
