/*
 * Supplies the choices for a range cell: the cell's current ValueRange plus every other range of
 * the same size whose values avoid the limited unusable set, returned in TreeSet order.
 */
package unnamed;

import java.util.Set;
import java.util.TreeSet;

import javax.swing.JTable;

final class RangeChoicesProvider implements ChoiceSource
{
    private JTable table;
    private RangeTableCell owner;

    RangeChoicesProvider(RangeTableCell outer, JTable table)
    {
        this.owner = outer;
        this.table = table;
    }

    @Override
    public Object[] enumerateCandidates(int col, int row)
    {
        ValueRange initialRange = (ValueRange) this.table.getValueAt(row, col);
        // A TreeSet needs ValueRange to be comparable, and it keeps only one of any candidates
        // that compare equal.
        TreeSet candidates = new TreeSet();
        int desired = initialRange.getRange().getSize();

        // The current value plus every other range of the same size that
        // avoids the limited unusable values.
        candidates.add(initialRange);
        Set forbidden = initialRange.getLimitedCannotUse();
        // Starts run from 1 up to absoluteMax minus size plus 1, so the last range ends exactly at
        // absoluteMax; for example, size 3 and max 10 give starts 1 to 8, the last range being 8
        // to 10.
        int upperBound = initialRange.getAbsoluteMax() - desired + 1;
        for (int start = 1; start <= upperBound; ++start) {
            // The current start is skipped because the current range is already in the set.
            if (start == initialRange.getMin())
                continue;
            ValueSet range = new ValueSet(start, start + desired - 1);
            // Candidates keep the original cannot-use set, maximum and priority sizes.
            if (!range.containsAny(forbidden))
                candidates.add(new ValueRange(range, range, desired,
                        initialRange.getCannotUse(), initialRange.getAbsoluteMax(),
                        initialRange.getPrioritySizes()));
        }

        return candidates.toArray();
    }
}
