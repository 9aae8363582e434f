/*
 * The service that holds a terminal's logical components as a group of network nodes; its
 * listeners hear each change of the components.
 */
package wmt.common.framework;

public abstract class ComponentsModel extends AbstractService implements NodeGroup
{
    protected ComponentsModel(DataSource context) {
        super(context);
    }

    public final void addListener(ModelChangeListener listener) {
        addModelChangeListener(listener);
    }

    public final void removeListener(ModelChangeListener listener) {
        removeModelChangeListener(listener);
    }
}
