package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

/**
 * Focus handling of the text fields: a validated field keeps or reverts its text on leaving, and
 * the password dialog's user field drops the dialog's window focus handler once it has the focus
 * (a filtered field's is FocusDelegate2).
 */
final class FieldFocusListener implements FocusListener
{
    private final ValidatedField validatedField;
    private final PasswordDialog dialog;
    private final WindowFocusRequester focusHandler;

    FieldFocusListener(ValidatedField field)
    {
        this(field, null, null);
    }

    FieldFocusListener(PasswordDialog dialog, WindowFocusRequester focusHandler)
    {
        this(null, dialog, focusHandler);
    }

    private FieldFocusListener(ValidatedField validatedField, PasswordDialog dialog,
                               WindowFocusRequester focusHandler)
    {
        this.validatedField = validatedField;
        this.dialog = dialog;
        this.focusHandler = focusHandler;
    }

    public final void focusGained(FocusEvent event)
    {
        if (validatedField != null)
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
        if (validatedField != null)
        {
            ValidatedField.commitOrRevert(validatedField);
        }
    }
}
