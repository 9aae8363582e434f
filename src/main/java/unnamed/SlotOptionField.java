package unnamed;

import javax.swing.JComponent;
import javax.swing.JLabel;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ComponentProvider;

/**
 * The settings row that names the slot the settings belong to; it is enabled while the group
 * source holds anything but false.
 */
final class SlotOptionField implements ComponentProvider, Refreshable3
{
    private final JLabel label;
    private final ValueSource2 group;

    SlotOptionField(Slot slot, Scope scope, ValueSource2 group)
    {
        this.label = new JLabel(slot.getDisplayName(), slot.getIcon(), JLabel.LEFT);
        this.group = group;
        group.attach(this);
        getSources();
    }

    public final JComponent getComponent()
    {
        return label;
    }

    public final void getSources()
    {
        label.setEnabled(!Boolean.FALSE.equals(group.getValue()));
    }
}
