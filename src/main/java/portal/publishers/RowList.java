/*
 * Holds a row list and a size together, and never changes them; instances are compared and hashed
 * field by field through ReflectionUtil. The one-argument constructor takes the size from the list
 * at construction, while the two-argument form accepts any size, so sizeMaximum need not equal the
 * number of rows.
 */
package portal.publishers;

import java.util.Collections;
import java.util.List;

import unnamed.Expression;
import unnamed.ReflectionUtil;
import unnamed.ValueHolder3;

public final class RowList
         implements Expression
{
      public RowList(List rows)
      {
          this(ValueHolder3.boxInt(rows.size()), rows);
      }

      public RowList(Integer size, List rows)
      {
          this._size = size;
          // unmodifiableList wraps without copying, so later changes to the passed list show
          // through getRows.
          this._rows  = Collections.unmodifiableList(rows);
      }

      public final boolean equals(Object _o)
      {
          return ReflectionUtil.fieldsEqual(this, _o);
      }

      public final int hashCode()
      {
          return ReflectionUtil.computeHashCode(this);
      }

      public final List getRows()
      {
          return _rows;
      }

      public final Integer sizeMaximum()
      {
          return _size;
      }

      public final String toString()
      {
          return _rows.toString();
      }

      private final List    _rows;
      private final Integer _size;
  }
