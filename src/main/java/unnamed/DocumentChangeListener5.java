/*
 * Sends every document change, whether insert, remove or attribute change, to the static
 * SpinnerUnitEditor.applyTextToSpinner for its owner, so any edit triggers the same update.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentChangeListener5 implements DocumentListener
{
	private SpinnerUnitEditor owner;

	DocumentChangeListener5(SpinnerUnitEditor model)
	{
		owner = model;
	}

	public final void changedUpdate(DocumentEvent e)
	{
		SpinnerUnitEditor.applyTextToSpinner(owner);
	}

	public final void insertUpdate(DocumentEvent e)
	{
		SpinnerUnitEditor.applyTextToSpinner(owner);
	}

	public final void removeUpdate(DocumentEvent e)
	{
		SpinnerUnitEditor.applyTextToSpinner(owner);
	}
}
