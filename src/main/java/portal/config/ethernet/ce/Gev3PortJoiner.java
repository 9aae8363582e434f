/*
 * Merges the two rows that share a key into the result for one column. For a GEv3 channel slot, or
 * a port slot whose sub-index is 4, it builds one row holding the non-null rows as a list under
 * that column. A change set is added when the editable values of the two rows differ. Any other
 * slot is delegated to the button field's group builder.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Column;
import portal.publishers.PublishedTable3;
import portal.publishers.RowChangeSet;
import portal.publishers.RowMap;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.ComponentId;
import unnamed.ContextValidator;
import unnamed.Joiner;
import unnamed.CollectionUtils;
import unnamed.DottedValue;
import unnamed.Pair;
import unnamed.Slot;

final class Gev3PortJoiner
  implements Joiner
{
  public final Pair join(Column column, ValueTable first, ValueTable second, ValueSource2 swapOrder)
  {
    ValueTable keyRow;
    Pair result;
    if (first != null)
      keyRow = first;
    else {
      keyRow = second;
    }
    // The slot key is read from whichever row is present, preferring the first.
    Slot slot = Slot.find(ComponentId.DAC_GEv3, (DottedValue)keyRow.getValue(PublishedTable3.keyColumn));

    if ((slot.isChannel()) || ((slot.isPort()) && (slot.getSubIndex() == 4)))
    {
      ValueTable left = first;
      ValueTable right = second;

      List rows = new ArrayList();

      // When swapOrder is true the second row becomes the left one. That decides which row
      // supplies the merged row's values and the list order.
      if (((Boolean)swapOrder.getValue()).booleanValue()) {
        ValueTable swapped = left;
        left = right;
        right = swapped;
      }

      ValueTable source = left != null ? left : right;

      RowMap rowMap = new RowMap(source);

      DottedValue key = (DottedValue)rowMap.get(PublishedTable3.keyColumn);
      rowMap = rowMap.set(PublishedTable3.keyColumn, key);

      RowChangeSet changeSet = RowChangeSet.GOOD;
      // The change set stays GOOD unless both rows exist. The comparison covers editable columns
      // only and stops at the first mismatch. For example, if only a name column differs, one
      // change set entry is added.
      if ((left != null) && (right != null)) {
        Column[] columns = source.getColumns();
        int i = 0; for (int count = columns.length; i < count; i++) {
          Column current = columns[i];
          if (current.isEditable())
          {
            if (!ContextValidator.equalsNullSafe(left.getValue(current), right.getValue(current)))
            {
              changeSet = changeSet.add(new RowChangeSet(left, right, swapOrder));

              break;
            }
          }
        }
      }
      // Nulls are dropped, so with only the first row present the list holds that single row.
      rows.add(rowMap.set(column, Arrays.asList(CollectionUtils.removeNulls(new ValueTable[] { left, right }))));

      result = new Pair(rows, changeSet);
    } else {
      result = portal.ui.widgets.ButtonField.buildGroup(column, first, second);
    }
    return new Pair(result._x, result._y);
  }
}
