package portal.ui.widgets;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import unnamed.IntHolder;

/**
 * Writes the interval of the chosen option into the widget's source: 60, 600 or off (-1); the
 * custom option opens the duration field for editing instead.
 */
final class IntervalActionListener implements ActionListener
{
	IntervalActionListener(IntervalWidget owner)
	{
		this.owner = owner;
	}

	public final void actionPerformed(ActionEvent event)
	{
		Object option = event.getSource();
		// Only the custom option leaves the duration field editable.
		owner.customField.setEditing(option == owner.optionCustom);
		if (option == owner.optionCustom)
		{
			owner.customField.focus();
			return;
		}
		// Nothing is written until bind has set the source.
		if (owner.value == null)
		{
			return;
		}
		if (option == owner.option60)
		{
			owner.value.matches(new IntHolder(60));
		}
		else if (option == owner.option600)
		{
			owner.value.matches(new IntHolder(600));
		}
		else if (option == owner.optionOff)
		{
			owner.value.matches(new IntHolder(-1));
		}
	}

	private IntervalWidget owner;
}
