/*
 * Refresh callback that enables a component from a Boolean source and, when a fixed tooltip is
 * given, shows that tooltip only while the component is disabled.
 */
package portal.ui.widgets;

import java.awt.Container;

import javax.swing.JComponent;

import unnamed.Refreshable3;

final class TooltipEnableUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        boolean flag = condition.isEditable() && ((Boolean)condition.getValue()).booleanValue();
        Container container = component.getParent();
        // When the parent is a ManagedPanel, the change goes through it; otherwise the component
        // is enabled directly.
        if(container instanceof wmt.common.gui.views.ManagedPanel)
        {
            ((wmt.common.gui.views.ManagedPanel)container).setManagedEnabled(component, flag);
        } else
        {
            component.setEnabled(flag);
        }
        if(tooltip != null)
        {
            // Enabled components get no tooltip; disabled ones show the fixed text.
            component.setToolTipText(flag ? null : tooltip);
        }
    }

    private portal.publishers.ValueSource2 condition;
    private JComponent component;
    private String tooltip;

    TooltipEnableUpdater(portal.publishers.ValueSource2 valuesource, JComponent component1, String s)
    {
        condition = valuesource;
        component = component1;
        tooltip = s;
    }
}
