/*
 * Refresh callback that enables or disables a main component and all its companions together, from
 * one Boolean source.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.Refreshable3;

final class EnableStateUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        // The value is read only when the source is editable, because && short-circuits, so a
        // non-editable source disables the components without reading the value. An editable
        // source must hold a Boolean.
        boolean flag = enabledSource.isEditable() && ((Boolean)enabledSource.getValue()).booleanValue();
        component.setEnabled(flag);
        JComponent acomponent[] = companions;
        for(int i = 0, j = acomponent.length; i < j; i++)
        {
            JComponent component1;
            component1 = acomponent[i];
            component1.setEnabled(flag);
        }
    }

    private portal.publishers.ValueSource2 enabledSource;
    private JComponent component;
    private JComponent companions[];

    EnableStateUpdater(ShowingBinder showingbinder, portal.publishers.ValueSource2 valuesource, JComponent component, JComponent[] componentcompanions)
    {
        enabledSource = valuesource;
        this.component = component;
        companions = componentcompanions;
    }
}
