package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * The copy button's action: copies the rows selected in the view's circuit table.
 */
final class CopyAction extends AbstractAction {

    private final CircuitTableView owner;

    CopyAction(CircuitTableView owner) {
        super(MessageStrings.copyLabel.join(new String[0]));
        this.owner = owner;
    }

    public final void actionPerformed(ActionEvent e) {
        CopyHandler.copy(owner.circuitTable.getSelectionValue().getValue());
    }
}
