/*
 * An evaluator that picks a ContextId from the list in source and wraps it with the ValueSource2
 * that the selector yields for the scope set to that context. The sources argument to evaluate is
 * not read.
 */
package portal.publishers;

import java.util.List;

import unnamed.OperationKind;
import unnamed.Scope;
import unnamed.ValueEvaluator;
import wmt.common.framework.ContextId;

public class SourceResolver implements Evaluator2
{
  private ValueSource2                source;
  private ValueSource2                mode;
  private ValueEvaluator selector;
  private Scope                       keyFunction;

  SourceResolver( ValueSource2 source,
                  ValueSource2 mode,
                  ValueEvaluator selector,
                  Scope keyFunction )
  {
    this.source = source;
    this.mode = mode;
    this.selector = selector;
    this.keyFunction = keyFunction;
  }

  public final Object evaluate( ValueSource2[] sources )
  {
    List values = (List) this.source.getValue();
    OperationKind kind = (OperationKind) this.mode.getValue();
    // Example: for the list [a, b] with mode DOUBLE the result is b; with any other mode it is a;
    // for [a] with DOUBLE it is a, and an empty list gives null.
    ContextId context = values.size() == 0 ? null
                        : ( OperationKind.DOUBLE.equals( kind ) && values.size() > 1 ) ? (ContextId) values.get( 1 )
                            : (ContextId) values.get( 0 );
    return context == null ? null
            : new WrappedOperator( context,
                                   ( (ValueSource2) this.selector.evaluate( this.keyFunction.withFramework( context ) ) ) );
  }

  public SourceResolver()
  {
  }

  /**
   * Every list element must be a ValueSource2, or toArray throws ArrayStoreException; the elements
   * become the inputs of a MapMerger publisher.
   */
  public static ValueSource2 fromList( List l )
  {
    return new FunctionPublisher( new MapMerger( l ),
                                  (PublishedValue2[]) ( l.toArray( new ValueSource2[ 0 ] ) ) );
  }
}
