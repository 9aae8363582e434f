/*
 * Caret listener that calls DurationField.previewText with false for the owning field, but only
 * while the field is editable and the caret mark is at least 10.
 */
package portal.ui.widgets;

import javax.swing.JFormattedTextField;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

final class FormattedCaretListener
    implements CaretListener
{

    private DurationField owner;

    FormattedCaretListener(DurationField duration)
    {
        owner = duration;
    }

    public final void caretUpdate(CaretEvent event)
    {
        JFormattedTextField source = (JFormattedTextField)event.getSource();
        if(event.getMark() >= 10 && source.isEditable())
            DurationField.previewText(owner, (JFormattedTextField)event.getSource(), false);
    }
}
