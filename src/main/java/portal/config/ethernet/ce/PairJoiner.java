/*
 * Joins two value tables for one column by calling ButtonField.buildGroup and copying its two
 * halves into a new Pair.
 */
package portal.config.ethernet.ce;

import portal.publishers.Column;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;
import portal.ui.widgets.ButtonField;

import unnamed.Joiner;
import unnamed.Pair;

final class PairJoiner implements Joiner {
    
    
    final public Pair join(Column ccolumn,
        ValueTable firstTable,
        ValueTable secondTable,
        ValueSource2 readOnly) {
        Pair uipair = ButtonField.buildGroup(ccolumn, firstTable, secondTable);
        return new Pair(uipair._x, uipair._y);
    }

}
