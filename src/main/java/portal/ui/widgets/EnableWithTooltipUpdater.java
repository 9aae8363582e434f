/*
 * Refresh callback that sets a component's managed enabled state from a Boolean source and, when
 * asked, copies its tooltip from a second string source.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.Refreshable3;
import unnamed.StringUtils2;

final class EnableWithTooltipUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        container.setManagedEnabled(component, condition.isEditable() && ((Boolean)condition.getValue()).booleanValue());
        // With showTooltip false, the component's existing tooltip is left untouched.
        if(showTooltip)
        {
            // Starting from null means a non-editable or blank tooltip source clears the tooltip
            // instead of leaving the previous text in place.
            String s = null;
            if(tooltipSource.isEditable() && !StringUtils2.isBlank((String)tooltipSource.getValue()))
            {
                s = (String)tooltipSource.getValue();
            }
            component.setToolTipText(s);
        }
    }

    private wmt.common.gui.views.ManagedPanel container;
    private JComponent component;
    private portal.publishers.ValueSource2 condition;
    private boolean showTooltip;
    private portal.publishers.ValueSource2 tooltipSource;

    EnableWithTooltipUpdater(wmt.common.gui.views.ManagedPanel managedpanel, JComponent component1, portal.publishers.ValueSource2 valuesource, boolean flag, portal.publishers.ValueSource2 valuesource1)
    {
        container = managedpanel;
        component = component1;
        condition = valuesource;
        showTooltip = flag;
        tooltipSource = valuesource1;
    }
}
