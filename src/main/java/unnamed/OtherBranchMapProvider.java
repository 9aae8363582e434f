/*
 * Builds, for the selected endpoint, a map from each endpoint for which a connection's other
 * returns non-null to the set of units on that connection. The source values passed to evaluate
 * are ignored; the three sources are read directly.
 */
package unnamed;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * Factory for a mapping of endpoint to their connected neighbors.
 */
final class OtherBranchMapProvider
  implements Evaluator2
{
  private ValueSource2 selectedItem;
  private ValueSource2 connectionsMap;
  private ValueSource2 disabledMap;

  /**
   * Create a OtherBranchMapProvider object.
   */
  OtherBranchMapProvider(ValueSource2 selectedItem,
    ValueSource2 connectionsMap, ValueSource2 disabledMap)
  {
    this.selectedItem = selectedItem;
    this.connectionsMap = connectionsMap;
    this.disabledMap = disabledMap;
  }

  public Object evaluate(ValueSource2[] sourceElements)
  {
    ContextId selectedId = (ContextId)this.selectedItem.getValue();
    Map otherBranchMap = new HashMap();

    for (Iterator i = ((Map)this.connectionsMap.getValue()).keySet().iterator(); i.hasNext(); )
    {
      Connection nextConnection = (Connection)i.next();

      ContextId otherId;
      if ((otherId = nextConnection.other(selectedId)) != null)
      {
        Set skippedBranches = (Set)((Map)this.disabledMap.getValue()).get(this.selectedItem.getValue());
        Set connectedUnits = (Set)((Map)this.connectionsMap.getValue()).get(nextConnection);

        HashSet otherUnits;
        if (skippedBranches != null)
        {
          // The connection's set is copied before narrowing, so the map it came from is not
          // changed; when the selected endpoint has an entry in the disabled map, only units also
          // in the stripped set are kept.
          otherUnits = new HashSet(connectedUnits);
          otherUnits.retainAll(Rule.strip(skippedBranches));
        }
        else
        {
          otherUnits = new HashSet(connectedUnits);
        }

        // If two connections give the same other endpoint, the later one in the map's iteration
        // order replaces the earlier.
        otherBranchMap.put(otherId, otherUnits);
      }
    }

    return otherBranchMap;
  }
}
