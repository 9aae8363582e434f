/*
 * Refresh callback that enables or disables one component through its ManagedPanel, following a
 * Boolean value source.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.Refreshable3;

final class EnableUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        // A non-editable source means disabled, and getValue is then not called; an editable
        // source must hold a Boolean or the cast fails.
        container.setManagedEnabled(component, condition.isEditable() && ((Boolean)condition.getValue()).booleanValue());
    }

    private wmt.common.gui.views.ManagedPanel container;
    private JComponent component;
    private portal.publishers.ValueSource2 condition;

    EnableUpdater(wmt.common.gui.views.ManagedPanel managedpanel, JComponent component1, portal.publishers.ValueSource2 valuesource)
    {
        container = managedpanel;
        component = component1;
        condition = valuesource;
    }
}
