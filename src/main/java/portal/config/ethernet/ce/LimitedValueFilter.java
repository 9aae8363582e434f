/*
 * Restricts which values a row may take once a list of values in use holds at least a limit of
 * distinct entries, and builds publishers that feed such filters and warnings. The constructor
 * copies the list twice: a set for membership and a list that keeps duplicates for per-row
 * counting.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import portal.publishers.Column;
import portal.publishers.FunctionPublisher;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.ValueSource2;

import unnamed.Expression;
import unnamed.ObjectFilter;
import unnamed.Pair;
import unnamed.ReflectionUtil;

public final class LimitedValueFilter implements ObjectFilter, Expression {
   private final Set _unique;
   private final List _all;
   private final int _limit;
   private final Column _key;

   /** @noinspection unchecked, unchecked*/
   public LimitedValueFilter(List values, int limit, Column key) {
      this._limit = limit;
      this._key = key;
      this._unique = new HashSet(values);
      this._all = new ArrayList(values);
   }

   /**
    * When limited, only values already in the list pass; otherwise every value passes.
    */
   public final boolean applies(Pair pair) {
      return this.isLimited(pair) ? this._unique.contains(pair._y) : true;
   }

   public final boolean equals(Object other) {
      return ReflectionUtil.fieldsEqual(this, other);
   }

   public final int hashCode() {
      return ReflectionUtil.computeHashCode(this);
   }

   /**
    * Below the limit nothing is limited; a null pair counts as limited and a pair without a row
    * does not. Otherwise one occurrence of the row's own key value is removed before counting.
    * With values [A, B, B] and limit 2, a row holding A sees only {B} and may pick freely, while a
    * row holding B still sees {A, B} and is limited.
    */
   public final boolean isLimited(Pair pair) {
      if (this._unique.size() < this._limit) {
         return false;
      } else if (pair == null) {
         return true;
      } else if (pair._x == null) {
         return false;
      } else {
         // the limit is reached without counting the row's own value
         ArrayList others;
         (others = new ArrayList(this._all)).remove(((RowMap)pair._x).get(this._key));
         return new HashSet(others).size() >= this._limit ? true : false;
      }
   }

   /** @noinspection unchecked, unchecked*/
   public static ValueSource2 createLimitFilter(Table table, Column column, ValueSource2 source) {
      return new FunctionPublisher(new ListBuilderFunction(table, column, source), table, source);
   }

   public static ValueSource2 createShowWarning(ValueSource2 source) {
      return new FunctionPublisher(new LimitedValueEvaluator(source), source);
   }

   public final boolean applies(Object value) {
      return this.applies((Pair)value);
   }
}
