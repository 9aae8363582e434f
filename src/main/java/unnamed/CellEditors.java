package unnamed;

import portal.config.ethernet.ce.SynchSettings;
import syviza.definition.MibDefinitions;

/**
 * Cell editors for the port tables' list columns.
 */
public final class CellEditors {

    private CellEditors() {
    }

    /**
     * An editor for a VLAN membership list: numbers and ranges such as "1-10,20", as long as the
     * membership object allows, refused when the list does not parse.
     */
    public static TextEditor create() {
        return new TextEditor(EditableTableCell.formatterFor(MibDefinitions.vlanMembers), new StringConverter(), new SynchSettings(), SynchSettings.FORMAT);
    }
}
