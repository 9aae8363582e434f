/*
 * A JButton that refreshes the owner's mirrors after its name is set or an action listener is
 * added. The superclass call comes first, so the refresh sees the new state.
 */
package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JButton;

final class RefreshingButton extends JButton
{
	private ButtonMirror owner;
	
	RefreshingButton(ButtonMirror owner)
	{
		super();
		this.owner = owner;
	}

	public final void setName(String name)
	{
		super.setName(name);
		ButtonMirror.refreshMirrors(owner);
	}

	public final void addActionListener(ActionListener listener)
	{
		super.addActionListener(listener);
		ButtonMirror.refreshMirrors(owner);
	}
}
