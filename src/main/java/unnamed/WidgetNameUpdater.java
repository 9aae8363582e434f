package unnamed;

import portal.publishers.ValueSource2;
import wmt.common.gui.utilities.GuiMessages;

/**
 * Shows the published name in the label of a widget panel; while no name is read the label keeps
 * its default text.
 */
final class WidgetNameUpdater implements Refreshable3
{
    private final WidgetPanel owner;
    private final ValueSource2 name;

    WidgetNameUpdater(WidgetPanel owner, ValueSource2 name)
    {
        this.owner = owner;
        this.name = name;
    }

    public final void getSources()
    {
        if (name.hasValue() && name.getValue() != null)
            owner.label.setText(name.getValue().toString());
        else
            owner.label.setText(GuiMessages.defaultLabel.text());
    }
}
