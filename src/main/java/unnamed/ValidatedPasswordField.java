/*
 * Wraps a password input with a validator, keeping the last accepted value. While the content is
 * invalid, it marks the field's background and tooltip. Edit and focus listeners built around this
 * object are registered in the constructor.
 */
package unnamed;

import java.awt.Color;

import wmt.common.gui.utilities.PortalLookAndFeel;

public final class ValidatedPasswordField
{
	public ValidatedPasswordField(
		PasswordInput wrap,
	    StringValidator limit
       )
	{
		field = wrap;
		validator = limit;
		// The background is captured once here. The tooltip is captured on each setValue instead,
		// so until then restoreToolTip sets it to null.
		originalBackground = field.getBackground();
		field.addEditListener(new RefreshCallback2(this));
		field.addFocusListener(new RefreshOnFocus(this));
	}

	final void restoreToolTip()
	{
		field.setToolTipText(originalToolTip);
	}

	final void restoreBackground()
	{
		field.setBackground(originalBackground);
	}

	PasswordInput field;
	String value;
	StringValidator validator;
	private Color originalBackground;
	private String originalToolTip;

	public final void setValue(String val)
	{
		this.value = val;
		field.setText(val);
		originalToolTip = field.getToolTipText();
	}

	public final String getValue()
	{
		final String inp = new String(field.getPassword());
		// An invalid entry is never returned; the last value set or committed comes back instead.
		return validator.isValid(inp) ? inp : value;
	}

	// marks the field while its content is invalid
	final void validateInput()
	{
		final String inp = new String(field.getPassword());
		if (validator.isValid(inp))
		{
			restoreBackground();
			restoreToolTip();
			return;
		}
		field.setBackground(PortalLookAndFeel.getColor("InvalidField"));
		field.setToolTipText(validator.getMessage());
	}

	// keeps a valid entry, otherwise puts the last valid value back
	final void commitInput()
	{
		if (!validator.isValid(new String(field.getPassword())))
		{
			restoreBackground();
			restoreToolTip();
			field.setText(value);
			return;
		}
		value = new String(field.getPassword());
	}
}
