package unnamed;

import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * A button that refreshes its owning panel whenever its name or listeners change.
 */
final class RefreshingButton extends JButton
{
	private ButtonPanel owner;
	
	RefreshingButton(ButtonPanel owner)
	{
		super();
		this.owner = owner;
	}

	public final void setName(String name)
	{
		super.setName(name);
		ButtonPanel.refresh(owner);
	}

	public final void addActionListener(ActionListener listener)
	{
		super.addActionListener(listener);
		ButtonPanel.refresh(owner);
	}
}
