/*
 * Collapses table rows into groups and expands them back. groupRows merges table rows that share
 * an index value and have equal editable columns, and gives each group the set of source-table
 * rows whose key points at any of its rows. filterRows writes the groups back, with one table row
 * per set member, and repoints each source-table row's key at its own copy. Source keys are
 * one-based table row numbers, and index values are one-based group numbers, with zero meaning
 * unused.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;

public final class RowGrouper implements RowSource
{
	private final Table table;
    private final Table sourceTable;
    private final Column keyColumn;
    private final Column indexColumn;
    private final Column extraColumn;
    /**
     * Column added to each grouped row to hold its SortedSet of source-table row indexes.
     */
    private final Column setColumn;
    /**
     * Uses {@link #groupRows} to apply the given functionality to <code>table</code>.
     */
    public RowGrouper(Table table, Column index, Table extra, Column key, Column extra2, Column t, Column extra3)
    {
        this.table = table;
		indexColumn = index;
        sourceTable = extra;
        keyColumn = key;
		setColumn = t;
		extraColumn = extra3;
	}

    public final Column[] getColumns3()
    {
        final ArrayList columns = new ArrayList(Arrays.asList(table.getColumns()));
        // The set column is appended after the table's own columns so that grouped rows can carry
        // it.
        columns.add(setColumn);
        return (Column[]) columns.toArray(new Column[0]);
	}

    public final List getRows2()
	{
		return groupRows(table, indexColumn, sourceTable, keyColumn, null, new HashMap(), setColumn, extraColumn);
	}

    public final List filterRows(List rows)
    {
        final Map keyToCount = new HashMap();
        for (int row = 0; row < sourceTable.getRowCount(); row++)
        {
            final int key = ((IntHolder) sourceTable.getValue(row, keyColumn)).intValue() - 1;
            final int count = ((Integer) CollectionUtils.putIfAbsent(keyToCount, ValueHolder3.boxInt(key), ValueHolder3.boxInt(0))).intValue();
            keyToCount.put(ValueHolder3.boxInt(key), ValueHolder3.boxInt(count + 1));
		}

        // Copies beyond the first in a group go after all the group rows, starting at row
        // rows.size().
        int extraIndex = rows.size();
        int n = 1;
		for (int row = 0; row < rows.size(); ++row)
		{
            ((RowMap) rows.get(row)).setRow(table, row);
            final List keys = new ArrayList();
            // Every copy of group row r gets the same one-based group number n.
            table.setValue(row, indexColumn, new IntHolder(n));
            keys.add(ValueHolder3.boxInt(row));
            final SortedSet t;
            if ((t = (SortedSet)((RowMap) rows.get(row)).get(setColumn)) != null)
			{
                final int size = t.size();
				// A set of size s needs s - 1 extra copies, so each source row gets its own table
				// row; an empty set or a set of one needs none.
				for (int i = 1; i < size; ++i)
				{
                    keys.add(ValueHolder3.boxInt(extraIndex));
                    ((RowMap) rows.get(row)).setRow(table, extraIndex);
                    table.setValue(extraIndex++, indexColumn, new IntHolder(n));
                }

                int j = 0;
                // Set members, taken in ascending order, are matched with the keys list in order.
                // With two groups and a first-group set of {4, 7}, row 0 and the extra row 2 hold
                // that group, source row 4 gets key 1 and source row 7 gets key 3.
                for (Iterator it = t.iterator(); it.hasNext();)
                {
                    sourceTable.setValue(((Integer) it.next()).intValue(), keyColumn, new IntHolder(((Integer) keys.get(j++)).intValue() + 1));
                }
            }
            ++n;
        }

        // Rows past the last copy are marked unused with index zero.
        for (int row = extraIndex; row < table.getRowCount(); ++row) table.setValue(row, indexColumn, IntHolder.ZERO);
        return null;
    }

	public final Observable[] getChildSources()
	{
		return new Observable[] {sourceTable, table};
	}

	public final Integer getCount()
	{
        final List<RowMap> rows = getRows2();
        int count = 0;
		for (RowMap row: rows)
		{
			// Each group row stands for as many table rows as its set has members, and at least
			// one: 5 table rows and one group whose set has 3 members give 5 - 2 = 3.
			count += Math.max(0, ((SortedSet) row.get(setColumn)).size() - 1);
        }
        return ValueHolder3.boxInt(table.getRowCount() - count);
    }

	private static Integer findExistingGroup(ArrayList existingRows, IntHolder key, RowMap newRow, Map keyToSet)
    {
		final Set directGroupCheck;
		// The candidate groups are those first created from a row with the same index value; a row
		// joins one only if every editable column is equal.
		if ((directGroupCheck = (Set) keyToSet.get(key)) != null)
        {
            for (Iterator it = directGroupCheck.iterator(); it.hasNext();)
			{
                int group;
                if ((group = ((Integer) it.next()).intValue()) < existingRows.size())
				{
                    final RowMap rowToCompare = (RowMap) existingRows.get(group);
                    boolean rowsEqual = true;
					for (Column column : rowToCompare.getColumns())
					{
						if (column.isEditable() && !(rowToCompare).get(column).equals(newRow.get(column)))
						{
							rowsEqual = false;
							break;
                        }
                    }

                    if (rowsEqual) return ValueHolder3.boxInt(group);
                }
            }
        }
        return null;
    }

	public static List groupRows(Table table, Column indexColumn, Table extraTable, Column key, Column filterColumn, Map hashMap, Column set, Column startCount)
	{
		Map directGroupCheck = new HashMap();
        for (int n = 0; n < extraTable.getRowCount(); n++)
        {
            if (filterColumn == null || ((Boolean) extraTable.getValue(n, filterColumn)).booleanValue())
			{
                // Each source row is filed under the zero-based table row its key points at; with
                // a filter column, only rows whose Boolean in that column is true are filed.
                Set set2 = (Set) CollectionUtils.putIfAbsent(directGroupCheck, ValueHolder3.boxInt(((IntHolder) extraTable.getValue(n, key)).intValue() - 1), new HashSet());
                set2.add(ValueHolder3.boxInt(n));
            }
        }
		ArrayList existingRows = new ArrayList();
        Map keyToRow = new HashMap();
        int count = 0;

		for (int n = 0; n < table.getRowCount(); n++)
		{
			final IntHolder savedKey = (IntHolder) table.getValue(n, indexColumn);
            final RowMap newRow = new RowMap(table, n);
			Integer group = findExistingGroup(existingRows, savedKey, newRow, keyToRow);
			final SortedSet t = new TreeSet();
			Set source = (Set) directGroupCheck.get(ValueHolder3.boxInt(n));
			// A row with index zero and no source rows pointing at it is dropped.
			boolean emptyGroup = savedKey.intValue() == 0 && source == null;
			if (!emptyGroup)
			{
				if (source != null)
				{
					t.addAll(source);
				}

				if (group == null)
				{
					// startCount numbers new groups 0, 1, 2 in the order they are created, and the
					// group is indexed under the row's index value for later matches.
					existingRows.add(newRow.set(set, t).set(startCount, ValueHolder3.boxInt(count++)));
					((Set) CollectionUtils.putIfAbsent(keyToRow, savedKey, new HashSet())).add(ValueHolder3.boxInt(existingRows.size() - 1));
					// hashMap receives, for each one-based table row, the one-based group it ended
					// in: with rows indexed 1, 1, 2 and the first two equal, it gets 1 to 1, 2 to
					// 1 and 3 to 2.
					hashMap.put(ValueHolder3.boxInt(n + 1), ValueHolder3.boxInt(existingRows.size()));
                }
                else
				{
                    final RowMap existing = (RowMap) existingRows.get(group);
                    // Merging unions the new row's source set with the group's set, and the group
                    // keeps the values of its first row.
                    t.addAll((Collection) existing.get(set));
                    existingRows.set(group, existing.set(set, t));
                    hashMap.put(ValueHolder3.boxInt(n + 1), ValueHolder3.boxInt(group.intValue() + 1));
                }
            }
        }
		for (int n = 0; n < existingRows.size(); ++n)
		{
			// Group index values are renumbered from 1 to the group count, replacing the index
			// values they were matched on.
			existingRows.set(n, ((RowMap) existingRows.get(n)).set(indexColumn, new IntHolder(n + 1)));
        }
		return existingRows;
	}
}
