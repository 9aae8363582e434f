/*
 * Takes a pair of a row value table and a column and returns false when that cell should not
 * apply. The row's slot is read from its fixedFlag entry, and boolean flags stored in the same row
 * decide the remaining columns.
 */
package unnamed;

import portal.publishers.Column;
import portal.publishers.ValueTable;

// Decides whether a table cell applies to its row.
final class ApplicabilityFilter3 implements ObjectFilter
{
    // Constructors

    ApplicabilityFilter3(SettingsPanel10 editor)
    {
    // Nothing to do
    }

    // Methods

    public boolean applies(Object cell)
    {
        Pair pair = (Pair) cell;
        ValueTable row = (ValueTable) pair._x;
        Slot slot = (Slot) row.getValue( ParameterTable.fixedFlag );
        Column column = (Column) pair._y;

        // Channel slots exclude these columns...
        if (slot.isChannel()
                && ((ParameterTable.nameKey.equals( column )) || (ParameterTable.activeFlag
                        .equals( column ))))
            return false;

        // Once the channel check has passed, the active column follows the row's cachedMinFlag
        // value alone.
        if (ParameterTable.activeFlag.equals( column ))
            return ((Boolean) row.getValue( ParameterTable.cachedMinFlag ))
                    .booleanValue();

        boolean applicable;
        if (ParameterTable.requiredFlag.equals( column )
                || ParameterTable.limitFlag.equals( column )
                || ParameterTable.thresholdFlag.equals( column ))
        {
            // Required, limit and threshold cells apply only when cachedMaxFlag and readonlyFlag
            // are both true; every other column applies.
            applicable = ((Boolean) row.getValue( ParameterTable.cachedMaxFlag ))
                    .booleanValue()
                    && ((Boolean) row.getValue( ParameterTable.readonlyFlag ))
                            .booleanValue();
        }
        else
            applicable = true;

        return applicable;
    }
}
