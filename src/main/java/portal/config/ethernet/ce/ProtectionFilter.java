/*
 * Decides whether a column applies to a row, given a Pair of the row's table and the column. With
 * protectedOnly set, rows for unprotected ports keep only the slot, label and description columns.
 * The mode setting is dropped when the slot lacks mode support or its use is DISABLED. The port
 * setting applies only to port slots, and every other column applies.
 */
package portal.config.ethernet.ce;

import java.util.Arrays;

import portal.publishers.Column;
import portal.publishers.ValueTable;

import unnamed.Slot;
import unnamed.Pair;
import unnamed.ObjectFilter;

import syviza.definition.MibDefinitions;
import syviza.definition.EthernetPortUse;

final class ProtectionFilter implements ObjectFilter
{

    
    final public boolean applies(
        Object pair) {
        Pair uipair = (Pair)pair;
        ValueTable table = (ValueTable)uipair._x;
        Column column = (Column)uipair._y;
        Slot slot = (Slot)table.getValue(CePortColumns.SLOT);
        if(protectedOnly && slot.isPort() && !slot.isProtected()) {
            return Arrays.asList(new Column[] {
                CePortColumns.SLOT, MibDefinitions.PORT_LABEL, CePortColumns.DESCRIPTION
            }).contains(column);
        }
        if(MibDefinitions.MODE_SETTING.equals(column)) {
            if(!slot.supportsMode() || table.getValue(CePortColumns.PORT_KEYS.mode()) == EthernetPortUse.DISABLED) {
                return false;
            }
        } else
        if(MibDefinitions.PORT_SETTING.equals(column))
            return slot.isPort();
        return true;
    }

    ProtectionFilter(Gev3PortConfigPanel gev3portconfigpanel, boolean protectedOnly)
    {
        this.protectedOnly = protectedOnly;
    }

    private boolean protectedOnly;
}
