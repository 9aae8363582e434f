package portal.publishers;

import unnamed.EnumBase;
import unnamed.EnumTable;
import unnamed.IntHolder;
import unnamed.Messages;
import unnamed.EnumLookupException;

/**
 * This evaluator converts the numeric codes of a table column to the values
 * of an enum table. Codes that are not in the enum table are replaced by the
 * default value.
 */
public final class CellConverter implements CellEvaluator {
    /**
     * This stores the enum table used to look up the codes.
     */
    private EnumTable enumTable;
    /** This stores the view used to access the current table. */
    private final TableView view;
    /** This stores the default value used for unknown codes. */
    private final EnumBase port;
    /** This stores the column from which we read the values. */
    private final Column column;
    /**
     * Create the converter for the given view, column, enum table and default
     * value.
     */
    public CellConverter(TableView view, Column column, EnumTable enumTable,
            EnumBase port) {
        this.view = view;
        this.column = column;
        this.enumTable = enumTable;
        this.port = port;
    }

    /** Convert the given cell value to the enum table's value. */
    private EnumBase resolveCell(ValueTable cell) {
        // A cell holding a non-number fails the cast; a null code fails the assertion when
        // assertions are on.
        Number t = (Number) cell.getValue(column);
        assert t != null;
        final int x;
        try {
            return enumTable.lookup(x = t.intValue());
        } catch (EnumLookupException ex) {
            // One unknown code triggers a pass over the whole column, so every bad cell is reset
            // and reported, not just this one.
            markInvalidCells();
            // The default is returned for this cell even though the column now holds its code.
            return port;
        }
    }

    /**
     * Set every cell of the column whose code is not in the enum table to
     * the default value and report it.
     */
    private void markInvalidCells() {
        for (int i = 0; i < view.getRowCount(); i++) {
            // The whole view is scanned, and a null cell in it throws here.
            int x = ((Number)view.getValue(i,column)).intValue();
            try {
                enumTable.lookup(x);
            } catch (EnumLookupException ex) {
                // outside of the enum table's range
                view.setValue(i, column, new IntHolder(port.getCode()));
                // The message shows the rejected code and the default that replaced it.
                view.addMessage(Messages.invalidCode.format(new String[] {
                        Integer.toString(x),
                        port.toString(),
                        }));
            }
        }
    }

    /**
     * Store the code of the given enum value in the cell.
     */
    public final boolean assign(ValueTable cell, Object value) {
        EnumBase vs = (EnumBase) value;
        // Only the code is stored; a value that is not an enum value fails the cast.
        return cell.setValue(column, new IntHolder(vs.getCode())); // integer value
    }
    /**
     * Return the enum value for the cell's code, or the default value if the
     * code is not in the enum table.
     */
    public final Object evaluate(ValueTable cell) {
        return resolveCell(cell);
    }
}
