package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Focus handling of the text fields: a filtered field edits between gaining and losing focus, a
 * validated field keeps or reverts its text on leaving, and the password dialog's user field
 * drops the dialog's window focus handler once it has the focus.
 */
final class FieldFocusListener implements FocusListener
{
    private final FilteredTextField filteredField;
    private final ValidatedField validatedField;
    private final PasswordDialog dialog;
    private final WindowFocusRequester focusHandler;

    FieldFocusListener(FilteredTextField field)
    {
        this(field, null, null, null);
    }

    FieldFocusListener(ValidatedField field)
    {
        this(null, field, null, null);
    }

    FieldFocusListener(PasswordDialog dialog, WindowFocusRequester focusHandler)
    {
        this(null, null, dialog, focusHandler);
    }

    private FieldFocusListener(FilteredTextField filteredField, ValidatedField validatedField,
                               PasswordDialog dialog, WindowFocusRequester focusHandler)
    {
        this.filteredField = filteredField;
        this.validatedField = validatedField;
        this.dialog = dialog;
        this.focusHandler = focusHandler;
    }

    public final void focusGained(FocusEvent event)
    {
        if (filteredField != null)
        {
            filteredField.beginEdit();
        }
        else if (validatedField != null)
        {
            ValidatedField.updateValidity(validatedField);
        }
        else if (dialog != null)
        {
            dialog.removeWindowFocusListener(focusHandler);
        }
    }

    public final void focusLost(FocusEvent event)
    {
        if (event.isTemporary())
        {
            return;
        }
        if (filteredField != null)
        {
            filteredField.endEdit(true);
        }
        else if (validatedField != null)
        {
            ValidatedField.commitOrRevert(validatedField);
        }
    }
}
