package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Commits a validated password field when it loses the focus, so invalid text is replaced by the
 * last valid value.
 */
final class RefreshOnFocus extends FocusAdapter
{
	private ValidatedPasswordField owner;

	RefreshOnFocus(ValidatedPasswordField owner)
	{
		this.owner = owner;
	}

	public final void focusLost(FocusEvent event)
	{
		owner.commitInput();
	}
}
