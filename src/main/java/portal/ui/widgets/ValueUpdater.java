/*
 * Refresh callback that publishes into the owner's enabledSource a value that is true only when
 * the function publisher is editable and holds TRUE.
 */
package portal.ui.widgets;

import unnamed.CalendarFormatter;
import unnamed.Refreshable3;

final class ValueUpdater
    implements Refreshable3
{

    public final void getSources()
    {
        // The publisher's value is read only when it is editable, so an uneditable publisher
        // yields false without reading the value.
        owner.enabledSource.publish(CalendarFormatter.toBoolean(source.isEditable() && ((Boolean)source.getValue()).booleanValue()));
    }

    private portal.publishers.FunctionPublisher source;
    private ComboBoxField owner;

    ValueUpdater(ComboBoxField comboboxfield, portal.publishers.FunctionPublisher functionpublisher)
    {
        owner = comboboxfield;
        source = functionpublisher;
    }
}
