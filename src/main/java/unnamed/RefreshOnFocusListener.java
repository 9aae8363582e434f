package unnamed;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Selects the whole name in the item picker's combo box when its editor gains the focus, so typing
 * replaces it.
 */
final class RefreshOnFocusListener extends FocusAdapter
{
	private ItemPickerDialog dialog;

	RefreshOnFocusListener(ItemPickerDialog dialog)
	{
		this.dialog = dialog;
	}

	public final void focusGained(FocusEvent event)
	{
		dialog.selectComboText();
	}
}
