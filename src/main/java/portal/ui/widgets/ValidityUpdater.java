/*
 * Refresh callback that enables a group of components only when a gate value and a ConditionSpec
 * source are both editable and the spec is valid. An invalid spec also puts its text in each
 * component's tooltip.
 */
package portal.ui.widgets;

import javax.swing.JComponent;

import unnamed.ConditionSpec;
import unnamed.Refreshable3;

final class ValidityUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        // When the gate is not editable, the components are disabled whatever the spec says.
        boolean flag = gate.isEditable() && validity.isEditable() && ((ConditionSpec)validity.getValue()).isValid();
        for(int i = 0; i < components.length; i++)
        {
            container.setManagedEnabled(components[i], flag);
            // The tooltip depends on validity alone, not the gate: an invalid spec shows its text
            // even when the gate is not editable.
            if(validity.isEditable() && !((ConditionSpec)validity.getValue()).isValid())
            {
                components[i].setToolTipText(((ConditionSpec)validity.getValue()).getText());
            } else
            {
                components[i].setToolTipText(null);
            }
        }

    }

    private portal.publishers.PublishedValue2 gate;
    private portal.publishers.ValueSource2 validity;
    private JComponent components[];
    private wmt.common.gui.views.ManagedPanel container;

    ValidityUpdater(portal.publishers.PublishedValue2 publishedvalue, portal.publishers.ValueSource2 valuesource, JComponent acomponent[], wmt.common.gui.views.ManagedPanel managedpanel)
    {
        gate = publishedvalue;
        validity = valuesource;
        components = acomponent;
        container = managedpanel;
    }
}
