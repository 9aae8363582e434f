/*
 * Publishes whether a list contains a value. An instance tests a fixed element against the List
 * held by a ValueSource2 and returns the answer through CalendarFormatter.toBoolean. The static
 * factories wrap column-based evaluators in a FunctionPublisher built over a table.
 */
package unnamed;

import java.util.List;

public class ContainsPredicate2 implements portal.publishers.Evaluator2 {

  public final Object evaluate(portal.publishers.ValueSource2[] sources) {
    // The source's value must be a List; the sources argument is not read, and contains relies on
    // the list's equals.
    return CalendarFormatter.toBoolean(((List)collection.getValue()).contains(element));
  }

  ContainsPredicate2(portal.publishers.ValueSource2 list, Object val) {
    collection = list;  
    element = val;
  }

  public ContainsPredicate2() {
  }

  public static portal.publishers.ValueSource2 containsFor(portal.publishers.Table table, portal.publishers.Column elements, portal.publishers.Column compared) {
    // The same table goes both to the evaluator and to the publisher as its source.
    return new portal.publishers.FunctionPublisher((portal.publishers.Evaluator2)(new ColumnContainsEvaluator(table, elements, compared)), (portal.publishers.ValueSource2)table);
  }

  public static portal.publishers.ValueSource2 containsBy(portal.publishers.Table table, ValueExtractor xor, portal.publishers.Column tmap) {
    return new portal.publishers.FunctionPublisher((portal.publishers.Evaluator2)(new ExtractorContainsEvaluator(table, xor, tmap)), (portal.publishers.PublishedValue2)table);
  }

  private portal.publishers.ValueSource2 collection;
  private Object element;
}
