/*
 * Swing button that takes its text from an Action's "ShortName" value, or "Name" when that is
 * absent, plus its icon, enabled state, tooltip and mnemonic.
 */
package unnamed;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;

public class ActionButton extends JButton
{
	public ActionButton()
	{
	}

	public ActionButton(Action a)
	{
		// JButton's setAction calls configurePropertiesFromAction, so the overridden rules below
		// apply.
		this();
		setAction(a);
	}

	protected void configurePropertiesFromAction(Action a)
	{
		if (a != null)
		{
			if (a.getValue("ShortName") != null)
			{
				setText((String) a.getValue("ShortName"));
			}
			else
			{
				setText((String) a.getValue("Name"));
			}

			setIcon((Icon) a.getValue("SmallIcon"));
			setEnabled(a.isEnabled());

			setToolTipText((String) a.getValue("ShortDescription"));

			Integer keyset = (Integer) a.getValue("MnemonicKey");

			// When MnemonicKey is absent or the Action is null, the earlier mnemonic stays.
			if (keyset != null)
			{
				setMnemonic(keyset.intValue());
			}
		}
		else
		{
			setText(null);
			setIcon(null);
			setEnabled(true);
			setToolTipText(null);
		}
	}

}
