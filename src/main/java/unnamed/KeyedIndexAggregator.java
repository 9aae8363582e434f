/*
 * Builds a one-entry map from the key source's current value to the scaled spacing values of the
 * table's leading rows.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class KeyedIndexAggregator implements portal.publishers.Evaluator2 {

  private portal.publishers.Table table;
  private portal.publishers.ValueSource2 keySource;

  KeyedIndexAggregator(portal.publishers.Table table, portal.publishers.ValueSource2 keySource) {
    this.table = table;
    this.keySource = keySource;
  }

  public final Object evaluate(portal.publishers.ValueSource2[] vargs) {
    List list = new ArrayList();
    // Collects the values up to the first zero entry
    for(int i = 0; ; i++) {
      IntHolder spacing;
      // Example: spacings 5, 7, 0, 9 give the scaled forms of 5 and 7 only; without any zero, the
      // row count ends the loop.
      if(i >= table.getRowCount() || (spacing=(IntHolder) table.getValue(i, syviza.definition.MibDefinitions.rfConfigCapabilityTxRxSpacing)).intValue()==0) 
        break;
      list.add(new IntHolder(Publisher.toScaledDecimal(spacing.intValue())));
    }
    Map map = new HashMap();
    map.put(keySource.getValue(), list);
    return map;
  }
}
