/*
 * Wraps one value operand: operate reads its value and inverse passes a value back through
 * matches.
 */
package unnamed;

import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/** Operation over a single value operand; instances are equal when they share a context. */
public final class InvertibleOperation2 implements Expression, Operation
{
  private final ValueSource2 _tx;
  private final ContextId _context;

  public final boolean equals(Object obj)
  {
    if(obj == null) {
      return false;
    }
    if(getClass() != obj.getClass()) {
      return false;
    }
    // Compares the contexts by identity, not equals, so two instances match only when they hold
    // the same ContextId object. The operand plays no part.
    return _context == ((InvertibleOperation2)obj)._context;
  }

  public final int hashCode()
  {
    // Hashes on the context alone, which agrees with equals ignoring the operand.
    return _context.hashCode();
  }

  InvertibleOperation2(ContextId context,
      ValueSource2 tx)
  {
    _context = context;
    _tx = tx;
  }

  public final Object operate()
  {
    return _tx.getValue();
  }

  public final void inverse(Object value)
  {
    _tx.matches(value);
  }

  public final PublishedValue2[] getOperands()
  {
    return new PublishedValue2[] { _tx };
  }
}
