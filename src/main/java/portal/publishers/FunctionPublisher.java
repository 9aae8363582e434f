/*
 * Publishes a value that a function computes from a fixed array of sources. The result lives in a
 * PublishedValue bound to all sources, with a RunLaterAction carrying a ReloadTask as the change
 * handler; that PublishedValue also handles listeners, state and activity. A write goes to an
 * Applier, which pushes the value back into the sources, and the result is then recomputed.
 * Sources that are not ValueSource2 are wrapped in PublishedTable2 first, and equality depends on
 * the function alone.
 */
package portal.publishers;

import java.util.ArrayList;

import unnamed.ContextValidator;
import unnamed.DescribedNode;
import unnamed.NamedNode;
import unnamed.Descriptions;
import unnamed.ErrorHandler;
import unnamed.LocalizedText;
import unnamed.Publisher;
import unnamed.Refreshable3;
import unnamed.TransactionManager;

public class FunctionPublisher implements ValueSource2 {

  public static ValueSource2 of(Evaluator2 handler, PublishedValue2... sources) {
    return new FunctionPublisher(handler, sources);
  }

  /** A value computed by the function from the sources, as of(Evaluator2, PublishedValue2...). */
  public static ValueSource2 create(Evaluator2 handler, PublishedValue2... sources) {
    return of(handler, sources);
  }

  public FunctionPublisher(Evaluator2 function3, PublishedValue2... sources) {
    this(wrap(sources), function3);
  }

  /** A function recomputed whenever the guarding table or the fallback value changes. */
  public static ValueSource2 withGuard(Evaluator2 function, ValueSource2 fallback, Table guard) {
    return new FunctionPublisher(function, new PublishedValue2[] { guard, fallback });
  }

  /**
   * The result keeps the same length and order. Each element that already is a ValueSource2 is
   * kept and every other one is wrapped, so [vs, table] becomes [vs, PublishedTable2(table)].
   */
  public static ValueSource2[] wrap(PublishedValue2 sources[]) {
    ValueSource2 wrapped[] = new ValueSource2[sources.length];
    for(int i = 0; i < wrapped.length; i++)
      if(sources[i] instanceof ValueSource2) {
        wrapped[i] = (ValueSource2)sources[i];
      } else {
        PublishedTable2 table = new PublishedTable2(sources[i]);
        wrapped[i] = table;
      }

    return wrapped;
  }

  public FunctionPublisher(Evaluator2 function3, final Applier handler2, PublishedValue2... sources) {
    this(wrap(sources), function3, handler2);
  }

  public FunctionPublisher(ValueSource2 sources[], Evaluator2 function2) {
    // When the function also implements Applier it handles writes itself; otherwise a
    // ReadOnlyInverse takes that role.
    this(sources, function2, (function2 instanceof Applier) ? (Applier)function2 : new ReadOnlyInverse());
  }

  public FunctionPublisher(ValueSource2 sources[], Evaluator2 function2, Applier handler1) {
    autoCompute = true;
    TransactionManager.checkThread();
    TransactionManager.runInTransaction(new ReloadAction2(this));

    this.sources = sources;
    function = function2;
    handler = handler1;
    ReloadTask task = new ReloadTask(this);
    publisher = new PublishedValue(sources, new RunLaterAction(this, task));
    // An empty source array leaves nothing to bind to, so the value is computed once here.
    if(sources != null && sources.length == 0)
      recompute();

  }

  public FunctionPublisher(ValueSource2 c1, ValueSource2 c2, Evaluator2 function2) {
    this(new ValueSource2[] { c1, c2 }, function2);
  }

  public FunctionPublisher(ValueSource2 c, Evaluator2 function1) {
    this(new ValueSource2[] {
      c
    }, function1);
  }

  public FunctionPublisher(ValueSource2 primary, Evaluator2 function2, ValueSource2 secondary, ValueSource2 secondary2) {
    this(new ValueSource2[] {
      primary, secondary, secondary2
    }, function2);
  }

  /**
   * If any source lacks a value (isEditable false), the published value is cleared. Otherwise the
   * function is evaluated, or the current value is kept when autoCompute is off, and a
   * ResultProvider function also supplies error info. A null result clears. Any Throwable is
   * printed and reported through ErrorHandler rather than thrown.
   */
  public final void recompute() {
    try {
      ErrorInfo errors = null;
      boolean ok = true;
      ValueSource2 source2[];
      int i = (source2 = sources).length;
      for(int j = 0; j < i; j++) {
        ValueSource2 source3 = source2[j];
        if(!source3.isEditable()) {
          ok = false;
          break;
        }
      }

      if(!ok) {
        publisher.clear();
        return;
      }
      Object newValue;
      if(!autoCompute) {
        newValue = publisher.getValue();

    } else {
        long startTime = System.currentTimeMillis();
        newValue = function.evaluate(sources);
        if(function instanceof ResultProvider)
          errors = ((ResultProvider)function).getResult();
        long endTime = System.currentTimeMillis();
      }
      if(newValue == null) {
        publisher.clear();
      } else {
        publisher.setValueFrom(newValue, errors);
      }
    }
    catch(Throwable t) {
      t.printStackTrace();
      ErrorHandler.report(this);
    }

  }

  public final Object getValue() {
    return publisher.getValue();
  }

  public final boolean isEditable() {
    return publisher.isEditable();
  }

  /**
   * Returns false and writes nothing when the value equals the raw published value, with two nulls
   * counting as equal. Otherwise the handler applies the value to the sources inside a
   * transaction, which is closed even if apply throws. The result is then recomputed from the
   * sources rather than set directly.
   */
  public final boolean matches(Object value) {
    if(ContextValidator.equalsNullSafe(publisher.getRawValue(), value)) {
      return false;
    } else {
      TransactionManager.beginTransaction();
      try {
        handler.apply(value, sources);
      } finally {
        TransactionManager.endTransaction();
      }
      recompute();

      return true;
    }
  }

  public final void attach(Refreshable3 callback) {
    publisher.attach(callback);
  }

  public final void detach(Refreshable3 callback) {
    publisher.detach(callback);
  }

  public final boolean isActive() {
    return publisher.isActive();
  }

  public final boolean isVisible() {
    return publisher.isVisible();
  }

  public final ErrorList getState() {
    return publisher.getState();
  }

  public String getDescription() {
    return Descriptions.describe(function);
  }

  /**
   * The function and the source array are each returned under a label.
   */
  public Object[] getChildren() {
    new ArrayList();

    return (new Object[] {
      new NamedNode(LocalizedText.operator.join(), function), new NamedNode("scalars", sources)
    });
  }

  public String toString() {
    return publisher.toString();
  }

  /**
   * Equality and the hash both use only the function.
   */
  public boolean equals(Object o) {
    if(!(o instanceof FunctionPublisher))
      return false;
    FunctionPublisher other = (FunctionPublisher)o;
    return function.equals(other.function);
  }

  public int hashCode() {
    // Example: function hash 5 gives 5.
    return function.hashCode();
  }

  private final ValueSource2 sources[];
  private final Evaluator2 function;
  private final Applier handler;
  private final PublishedValue publisher;
  /**
   * Set to true by the constructor. When false, recompute republishes the current value instead of
   * evaluating.
   */
  private boolean autoCompute;
}
