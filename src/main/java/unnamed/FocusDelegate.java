/*
 * Focus listener that forwards focus gained and focus lost events to the matching callbacks of a
 * SelectionTrackEditor, without passing on the event objects.
 */
package unnamed;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusDelegate implements FocusListener
{
	private SelectionTrackEditor target;

	FocusDelegate(SelectionTrackEditor editor)
	{
		target = editor;
	}

	public final void focusGained(FocusEvent focusevent)
	{
		target.onFocusGained();
	}

	public final void focusLost(FocusEvent focusevent)
	{
		target.onFocusLost();
	}
}
