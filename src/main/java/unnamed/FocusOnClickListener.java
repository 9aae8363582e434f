/*
 * Moves keyboard focus to the owning SpinnerUnitEditor's textField whenever the mouse is pressed
 * or clicked on the listened component.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class FocusOnClickListener extends MouseAdapter
{
	private SpinnerUnitEditor owner;

	FocusOnClickListener(SpinnerUnitEditor model)
	{
		super();
		owner = model;
	}

	public final void mousePressed(MouseEvent e)
	{
		owner.textField.requestFocus();
	}

	public final void mouseClicked(MouseEvent e)
	{
		owner.textField.requestFocus();
	}
}
