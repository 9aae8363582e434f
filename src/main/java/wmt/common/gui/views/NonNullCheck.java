/*
 * Evaluator that reads an optional value from the source fixed at construction and returns true
 * when it holds a value and false when that value is null, both converted by
 * CalendarFormatter.toBoolean.
 */
package wmt.common.gui.views;

import portal.publishers.OptionalValue;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;

final class NonNullCheck implements Evaluator2 {
  private ValueSource2 source;

  NonNullCheck(DetailsPanel owner, ValueSource2 source) {
    this.source = source;
  }

  public final Object evaluate(ValueSource2 publishers[]) {
    if (((OptionalValue) source.getValue()).value == null)
      return CalendarFormatter.toBoolean(false);
    else
      return CalendarFormatter.toBoolean(true);
  }
}
