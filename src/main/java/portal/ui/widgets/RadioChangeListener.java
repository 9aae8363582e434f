package portal.ui.widgets;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Listens for changes in radio buttons.
 */
final class RadioChangeListener implements ChangeListener
{
	/**
	 * Constructs the listener.
	 *
	 * @param s - the field to listen to.
	 */
	RadioChangeListener(RadioSelector s)
	{
		owner = s;
	}

	//================
	// Public Methods
	//================

	@Override public void stateChanged(ChangeEvent event)
	{
		// Changes are ignored until a bound source holds a value.
		if (owner.selectedSource == null || !owner.selectedSource.hasValue())
		{
			return;
		}
		var index = 0;
		// Changes caused by the refresher itself are ignored, so pushing a value into the buttons
		// never writes it back to the source.
		if (owner.updating)
		{
			return;
		}
		for (var radioButton : owner.buttons)
		{
			if (radioButton.isSelected())
			{
				// The index is taken from the button's position, so buttons and choices must stay
				// in the same order.
				owner.selectedSource.matches(owner.choices[index]);
				return;
			}
			index++;
		}
	}

	//=============
	// Fields
	//=============

	/**
	 * The field to listen to.
	 */
	private RadioSelector owner;
}
