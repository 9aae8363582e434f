package unnamed;

import portal.publishers.MutableTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.RowMap;

/**
 * Removes single positions from the ranges of table rows.
 */
public final class RowSplitter implements PublisherRunnable {
    /**
     * Removes position <code>number</code> from the range of the given row.
     * A row whose range has one position is removed; a position in the
     * middle splits the row in two.
     */
    static void splitRange(MutableTable mutableTable, Integer row, int number) {
        // A null row or a position at or past the end of the range leaves the table unchanged, so
        // callers may pass any index without checking it first.
        if (row == null || ((ValueSet) mutableTable.getValue(row.intValue(), CircuitBuilder.endpoints[0].second)).getSize() <= number)
            return;
        final int originalRowVal = row.intValue();
        RowMap temp = new RowMap(mutableTable, originalRowVal);
        int originalLength = ((ValueSet) temp.get(CircuitBuilder.endpoints[0].second)).getSize();
        // Removing the only position would leave an empty range, so the whole row is dropped.
        if (originalLength == 1) {
            mutableTable.removeRow(originalRowVal);
            return;
        }
        // Dropping the first or last position only moves one bound, so the row stays a single row.
        if (number == 0) {
            temp = RowSplitter.shiftBounds(temp, 1, 0);
            temp.setRow(mutableTable, originalRowVal);
        } else if (number + 1 == originalLength) {
            temp = RowSplitter.shiftBounds(temp, 0, 1);
            temp.setRow(mutableTable, originalRowVal);
        } else {
            // The second copy must be read from the table before x is written back at line 37, or
            // it would see the already shortened row.
            RowMap remainder = new RowMap(mutableTable, originalRowVal);
            // Example: length 5, number 2 keeps positions 0..1 in the original row, and the new
            // row at line 38 keeps positions 3..4.
            RowMap x = RowSplitter.shiftBounds(temp, 0, originalLength - number);
            x.setRow(mutableTable, originalRowVal);
            x = RowSplitter.shiftBounds(remainder, number + 1, 0);
            mutableTable.addRow(x);
        }
    }

    /**
     * Narrows the boundaries and the names associated with this
     * row entry by the given amounts at the start and at the end.
     */
    private static RowMap shiftBounds(RowMap rowMap, int startIndex, int endIndex) {
        // The length is read before the loop changes the bounds, because the name extract below
        // needs the old length.
        int rowLength = ((ValueSet) rowMap.get(CircuitBuilder.endpoints[0].second)).getSize();

        for (PublisherPair j : CircuitBuilder.endpoints) {
            ValueSet existing = (ValueSet) rowMap.get(j.second);
            // Every endpoint column is narrowed by the same amounts, so all of them keep the same
            // size.
            ValueSet newValue = new ValueSet(existing.getMin() + startIndex, existing.getMax() - endIndex);
			rowMap = rowMap.set(j.second, newValue);
        }

        CircuitNames circuitList = (CircuitNames) rowMap.get(CircuitBuilder.circuitNameKey);
        // Example: length 5, start 1, end 0 extracts names 1..4, matching the narrowed bounds.
        circuitList = circuitList.extract(startIndex, rowLength - 1 - endIndex);
        rowMap = rowMap.set(CircuitBuilder.circuitNameKey, circuitList);
        return rowMap;
    }

    public PublishedValue2[] getSources() {

        return new PublishedValue2[] {null};

    }

    public void run() {
        splitRange(null, ConflictChecker.findFirstConflict(null, null, null), 0);
    }
}
