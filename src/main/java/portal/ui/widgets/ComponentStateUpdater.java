/*
 * Refresh callback that sets the managed enabled state of a group of components from whether one
 * published value is editable.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.Refreshable3;

final class ComponentStateUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        // Every component gets the same flag; only the value's editability is read, never its
        // content.
        for(int i = 0; i < components.length; i++)
        {
            container.setManagedEnabled(components[i], value.isEditable());
        }

    }

    private JComponent components[];
    private wmt.common.gui.views.ManagedPanel container;
    private portal.publishers.PublishedValue2 value;

    ComponentStateUpdater(JComponent acomponent[], wmt.common.gui.views.ManagedPanel managedpanel, portal.publishers.PublishedValue2 publishedvalue)
    {
        components = acomponent;
        container = managedpanel;
        value = publishedvalue;
    }
}
