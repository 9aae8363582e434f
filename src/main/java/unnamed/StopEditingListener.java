/*
 * Stops cell editing as soon as the editor's radio button becomes selected; a change to deselected
 * leaves editing running.
 */
package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class StopEditingListener
		implements ChangeListener
{
	StopEditingListener(RadioButtonCellEditor radiobuttoncelleditor)
	{
		editor = radiobuttoncelleditor;
	}

	public final void stateChanged(ChangeEvent changeevent)
	{
		if (editor.radioButton.isSelected())
		{
			editor.stopCellEditing();
		}
	}

	private RadioButtonCellEditor editor;
}
