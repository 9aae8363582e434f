/*
 * Opens the circuit edit dialog for the target cell's current CircuitNames, owned by the window
 * holding the table, and writes the dialog's result back into the cell.
 */
package unnamed;

import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;

final class PickerActionListener
implements ActionListener {

	private Callback table;
	private ActionCell2 targetCell;

	PickerActionListener( Callback table, ActionCell2 targetCell ) {
		this.table = table;
		this.targetCell = targetCell;
	}

	public final void actionPerformed( final ActionEvent e ) {
		// The window ancestor is cast to Frame, so a table held in any other kind of window fails
		// the cast; whatever showDialog returns is stored without a check.
		final CircuitNames results = CircuitEditPanel.showDialog( (Frame) SwingUtilities.getWindowAncestor( table.getComponent() ), (CircuitNames) targetCell.getValue() );
		targetCell.setValue( results );
	}

}
