package portal.ui.widgets;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import unnamed.ItemType;

import wmt.common.app.Launcher;

/**
 * Launches the label's value on a left click.
 */
final class ClickOpenHandler extends MouseAdapter
{
	/**
	 * Constructs a click-open event handler.
	 *
	 * @param widget - the label to open.
	 */
	ClickOpenHandler(CursorLabelWidget widget)
	{
		owner = widget;
	}
	
	//=============
	// Public Methods
	//=============
	
	@Override public void mouseClicked(MouseEvent event)
	{
		// Only the primary button launches, and only when the source holds a value; the value must
		// be an ItemType.
		if (event.getButton() == MouseEvent.BUTTON1)
		{
			if (owner.valueSource.hasValue())
			{
				Launcher.launch((ItemType)owner.valueSource.getValue());
			}
		}
	}
	
	//=============
	// Fields
	//=============

	/**
	 * The label to open.
	 */
	private CursorLabelWidget owner;
}
