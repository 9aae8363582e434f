package portal.ui.widgets;

import portal.publishers.ValueSource2;

import unnamed.Refreshable3;
import unnamed.EnumBase;

/**
 * Refresher for radio selector.
 */
final class RadioRefresher implements Refreshable3
{
	/**
	 * Constructs a new radio refresher for the given field.
	 *
	 * @param radioSelector - the field to update.
	 * @param selection - the source for the selection.
	 * @param enabled - the source for the enabled state.
	 */
	RadioRefresher(
		RadioSelector radioSelector, ValueSource2 selection, ValueSource2 enabled)
	{
		owner = radioSelector;
		valueSource = selection;
		enabledSource = enabled;
	}

	//================
	// Public Methods
	//================

	@Override public void getSources()
	{
		// Until every bound source is ready, the extra button is hidden and all buttons are
		// disabled.
		var isReady = owner.selectionBinder.allReady();
		if (isReady)
		{
			var index = 0;
			// The flag stays set while buttons change, so the change listener does not echo back;
			// finally clears it even if a lookup throws.
			owner.updating = true;
			try
			{
				var isChosen = false;
				for (var radioButton : owner.buttons)
				{
					// The first equal choice wins; later duplicates are never selected.
					if (owner.choices[index].equals(valueSource.getValue()))
					{
						radioButton.setSelected(true);
						isChosen = true;
						break;
					}
					index++;
				}
				// A value with no button is shown in red on the extra button and selected, which
				// clears the real buttons through the group.
				owner.otherButton.setVisible(!isChosen);
				if (!isChosen)
				{
					owner.otherButton.setText("<html><font color='#ff0000'>" +
						((EnumBase)valueSource.getValue()).getLabel() + "<font></html>");
					owner.otherButton.setSelected(true);
				}
			}
			finally
			{
				owner.updating = false;
			}
		}
		else
		{
			owner.otherButton.setVisible(false);
		}
		// The enabled source is read only when ready, so && keeps an unready source from being
		// unboxed.
		owner.label.setEnabled(isReady &&
			(Boolean)enabledSource.getValue());
		for (var radioButton : owner.buttons)
		{
			radioButton.setEnabled(isReady &&
				(Boolean)enabledSource.getValue());
		}
	}

	//============
	// Fields
	//============

	/**
	 * The selector being updated.
	 */
	private RadioSelector owner;

	/**
	 * The source for the selected value.
	 */
	private ValueSource2 valueSource;

	/**
	 * Source for the enabled state.
	 */
	private ValueSource2 enabledSource;
}
