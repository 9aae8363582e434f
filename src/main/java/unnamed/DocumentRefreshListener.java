/*
 * Every insert, removal or attribute change in a watched document makes the SnmpUserDialog rerun
 * validateInput, so the check follows each edit.
 */
package unnamed;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class DocumentRefreshListener
    implements DocumentListener
{

    DocumentRefreshListener(SnmpUserDialog snmpuserdialog)
    {
        owner = snmpuserdialog;
    }

    public final void removeUpdate(DocumentEvent documentevent)
    {
        owner.validateInput();
    }

    public final void insertUpdate(DocumentEvent documentevent)
    {
        owner.validateInput();
    }

    /**
     * Attribute changes are treated the same as text edits.
     */
    public final void changedUpdate(DocumentEvent documentevent)
    {
        owner.validateInput();
    }

    private SnmpUserDialog owner;
}
