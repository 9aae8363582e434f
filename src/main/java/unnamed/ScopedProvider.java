package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * The connection size of each circuit end of a scope whose unit is there: the scope's circuit
 * sizes, less those of slots the factories report empty or unknown.
 */
final class ScopedProvider implements Operation
{
  private final ValueSource2 sizes;
  private final Factories factories;

  ScopedProvider(Scope scope, Factories factories)
  {
    this.sizes = SynchChannels.createUnitPortMapProvider(scope);
    this.factories = factories;
  }

  public PublishedValue2[] getOperands()
  {
    return new PublishedValue2[] { sizes, factories };
  }

  /** The sizes are derived from the circuits, so they are not edited here. */
  public void inverse(Object value)
  {
  }

  /** Map of CircuitKey to ConnectionSize. */
  public Object operate()
  {
    Map result = new HashMap();
    Map all = (Map) sizes.getValue();
    if (all == null)
      return result;
    for (Iterator it = all.entrySet().iterator(); it.hasNext();)
    {
      Map.Entry entry = (Map.Entry) it.next();
      ContextId context = ((CircuitKey) entry.getKey()).getContextId();
      // Contexts other than slots have no port state and are always kept.
      if (!Factories.isSupported(context) || factories.getColumn(context).isPresent())
        result.put(entry.getKey(), entry.getValue());
    }
    return result;
  }
}
