/*
 * Orders two RowMaps by the value each holds in one column, using a supplied Comparator whose sign
 * is flipped for descending order. Instances never change: setAscending returns a new comparator,
 * and equality and hashing are computed by ReflectionUtil from the fields.
 */
package portal.publishers;

import java.util.Comparator;

import unnamed.CalendarFormatter;
import unnamed.Expression;
import unnamed.ReflectionUtil;
import unnamed.SortOrder;

public final class OrderedRowComparator
         implements SortOrder, Expression
{
      public OrderedRowComparator
      (Comparator comparator,
       Column column,
       Boolean ascending)
      {
          this._comparator = comparator;
          this._column     = column;
          this._ascending  = ascending;
      }

      public final int compare(RowMap _lhs, RowMap _rhs)
      {
        // Example: if the comparator returns -2 for 3 against 7, ascending gives -2 and descending
        // gives 2, which puts the row holding 7 first.
        int multiplier = _ascending.booleanValue() ? 1 : -1;

        return multiplier *
                _comparator.compare(_lhs.get(_column), _rhs.get(_column));
      }

      public final boolean equals(Object _o)
      {
          return ReflectionUtil.fieldsEqual(this, _o);
      }

      public final int hashCode()
      {
          return ReflectionUtil.computeHashCode(this);
      }

      public final boolean isAscending()
      {
          return _ascending;
      }

      public final SortOrder setAscending
      (boolean ascending)
      {
          // The comparator and column are kept, so only the direction differs from this instance.
          return new OrderedRowComparator
          (this._comparator, this._column, CalendarFormatter.toBoolean(ascending));
      }

      private final Comparator _comparator;
      private final Column     _column;
      private final Boolean    _ascending;
  };
