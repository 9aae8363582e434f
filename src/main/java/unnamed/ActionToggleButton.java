/*
 * A toggle button that takes its text, icon, enabled state, tooltip, mnemonic and selection from
 * an Action. When the button's model is a SelectableToggleModel, selection goes through that
 * model's direct setter.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JToggleButton;

public final class ActionToggleButton extends JToggleButton
{

	protected final void configurePropertiesFromAction(Action action)
	{
		if(action != null)
		{
			// A non-null "ShortName" wins over "Name", so an action can show a shorter label on
			// the button than elsewhere.
			if(action.getValue("ShortName") != null)
				setText((String)action.getValue("ShortName"));
			else
				setText((String)action.getValue("Name"));
			setIcon((Icon)action.getValue("SmallIcon"));
			setEnabled(action.isEnabled());
			setToolTipText((String)action.getValue("ShortDescription"));
			Integer integer = (Integer)action.getValue("MnemonicKey");
			if(integer != null)
				setMnemonic(integer.intValue());
			// Selection is read as a Boolean stored under BaseAction.ACTION_COMMAND_NAME; when
			// absent, the current selection is left as it is.
			Boolean boolean1 = (Boolean)action.getValue(BaseAction.ACTION_COMMAND_NAME);
			if(boolean1 != null)
				setSelectedValue(boolean1.booleanValue());
		} else
		{
			// Without an action the button is reset to blank, enabled and unselected.
			setText(null);
			setIcon(null);
			setEnabled(true);
			setToolTipText(null);
			setSelected(false);
		}
	}

	public final void setSelectedValue(boolean flag)
	{
		// SelectableToggleModel gets setSelectedDirect instead of the normal selection setter.
		if(getModel() instanceof SelectableToggleModel)
			((SelectableToggleModel)getModel()).setSelectedDirect(flag);
		else
			setSelected(flag);
	}
}
