/*
 * Groups table rows by key value and merges each group into one row of value sets, then can write
 * unambiguous values back to the table. getRows2 asks collectGroups for the key groups, maps every
 * key value to the sorted row indices of its whole group, and emits one RowMap per group. Each
 * RowMap maps every target column to the set of distinct values its source column holds across the
 * group's rows. filterRows takes such RowMaps and, through applyDefaults, copies any target column
 * whose set has exactly one value into the source column of each row of the group. The mapping is
 * shared by all these methods and always holds the key-to-default pair added by the constructor.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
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
import portal.publishers.ValueSource2;

import unnamed.ValueHolder3;

public final class CellGroupBuilder implements RowSource {
  @Override
  public final List getRows2() {
    // Every member of one group gets an equal index set, so a row can later find its whole group
    // through its own key value alone.
    Map map = new HashMap();

    for (Iterator iterator = collectGroups().iterator(); iterator.hasNext();) {
      Set set;

      for (Object value: (set = (Set)iterator.next())) {
        SortedSet indices = new TreeSet();

        for (int i = 0; i < table.getRowCount(); i++) {
          // A row belongs to the group when its key is any member of the group, not just the
          // current value.
          if (set.contains(table.getValue(i, keyCc)))
            indices.add(ValueHolder3.boxInt(i));
        }

        map.put(value, indices);
      }
    }

    List list = new ArrayList();
    Set set = new HashSet();

    // Rows are scanned in table order, so each group's RowMap appears at the position of its
    // lowest row index. For keys A, B, C on rows 0 to 2 and the group {A, B}, row 0 yields a
    // RowMap built from rows 0 and 1, row 1 is skipped, and row 2 yields one built from row 2
    // alone.
    for (int i = 0; i < table.getRowCount(); i++) {
      if (!set.contains(ValueHolder3.boxInt(i))) {
        Map map1 = new HashMap();
        SortedSet sortedSet;

        if ((sortedSet = (SortedSet)map.get(table.getValue(i, keyCc))) != null) {
          // Marking the whole group as covered keeps its other rows from producing a duplicate
          // RowMap.
          set.addAll(sortedSet);

          for (Iterator indexIter = mapping.entrySet().iterator(); indexIter.hasNext();) {
            Map.Entry entry = (Map.Entry)indexIter.next();
            Set _set = new HashSet();

            for (Iterator iterator1 = sortedSet.iterator(); iterator1.hasNext(); )
              _set.add(table.getValue(((Integer)iterator1.next()).intValue(), (Column)entry.getKey()));

            // Results are keyed by the target column, and the set drops repeated values, so a
            // column that agrees across the group has exactly one element.
            map1.put(entry.getValue(), _set);
          }

          list.add(new RowMap(map1));
        }
      }
    }

    return list;
  }
/**
 * Returns the groups from groupSource plus a one-element group for each key value in the table
 * that no given group contains, so every row falls in some group.
 */
private Set collectGroups() {
    Set set = new HashSet((Collection)groupSource.getValue());
    Set seen = new HashSet();
    for (Iterator schedIter = set.iterator(); schedIter.hasNext();)
      seen.addAll((Set)schedIter.next());

    for (int i = 0; i < table.getRowCount(); i++) {
        Object source;
        // A key value shared by several ungrouped rows still yields one group, because equal
        // singleton sets collapse in the result set.
        if (!seen.contains(source = table.getValue(i, keyCc))) {
            HashSet hashSet;
            (hashSet = new HashSet()).add(source);
            set.add(hashSet);
        }
    }
    return set;
}

  /**
   * Reads the key values of each merged row from the default column, finds every table row with
   * one of those keys and pushes the merged values onto it. It always returns null.
   */
  public final List filterRows(List rows) {
      List<RowMap> templateList = (List<RowMap>) rows;
      for (RowMap rowMap: templateList) {
          Set getResult = (Set)rowMap.get(defaultValue);
          List list = new ArrayList();

          for (Iterator iterator = getResult.iterator(); iterator.hasNext(); ) {
              Object value = iterator.next();

              for (int i = 0; i < this.table.getRowCount(); ++i) {
                  if (value.equals(this.table.getValue(i, this.keyCc))) {
                      list.add(ValueHolder3.boxInt(i));
                  }
              }
          }

          for (Iterator iterator = list.iterator(); iterator.hasNext(); )
              applyDefaults(rowMap, ((Integer)iterator.next()).intValue());
      }
    return null;
  }

/**
 * Walks each source-to-target column pair. A value is written into the source column only when the
 * merged set holds a single value, the target is not the key column and both columns are editable,
 * so a group whose values differ is left unchanged.
 */
private void applyDefaults(RowMap row, int rowIndex) {
    Set candidates;
    for (Iterator mapIter = mapping.entrySet().iterator(); mapIter.hasNext(); ) {
        Map.Entry entry = (Map.Entry)mapIter.next();
        // Get candidate values for the column from the row
        if ((candidates = (Set)row.get((Column)entry.getValue())).size() == 1 && !keyCc.equals(entry.getValue()) &&  ((Column)entry.getKey()).isEditable() && ((Column)entry.getValue()).isEditable()) {
            // If there's only one candidate, set the value in the table
            table.setValue(rowIndex, (Column)entry.getKey(), candidates.iterator().next());
        }
    }
}

  public final Integer getCount() {
    return null;
  }
  private final Column defaultValue;
  private final Column keyCc;
  private final Map mapping;
  private final ValueSource2 groupSource;
  private final Table table;

  /**
   * The key-to-default pair is added first, so getColumns3 always includes the default column and
   * filterRows can read the key values from it.
   */
  public CellGroupBuilder(ValueSource2 gsource, Table table_obj, Column keyCm, Column defaultCm) {
    mapping = new HashMap();
    groupSource = gsource;
    table = table_obj;
    mapping.put(keyCm, defaultCm);
    keyCc = keyCm;
    defaultValue = defaultCm;
  }

  public final void putMapping(Column column1, Column column2) {
    mapping.put(column1, column2);
  }

  @Override
  public final Column[] getColumns3() {
      // Columns follow the HashMap's iteration order, not the order of putMapping calls.
      Column[] columns = new Column[mapping.size()];
      int i = 0;
      for(Iterator iterator = mapping.values().iterator(); iterator.hasNext(); i++)
          columns[i] = (Column)iterator.next();

    return columns;
  }
  @Override
  public final Observable[] getChildSources() {
    // These are the two inputs the rows are computed from.
    return new Observable[] { table, groupSource } ;
  }
}
