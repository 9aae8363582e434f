/*
 * Groups the scaled spacing value of each table row by the row's frequency band, producing a map
 * from band to a list of values in row order. Rows whose band is not among FrequencyBandType's
 * listed values are skipped, and the evaluation arguments are not used.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class IndexGroupAggregator implements portal.publishers.Evaluator2 {

  private portal.publishers.Table rows;

  IndexGroupAggregator(portal.publishers.Table rows) {
    this.rows=rows;
  }

  public final Object evaluate(portal.publishers.ValueSource2[] vargs) {
    Map collectMap = new HashMap();
    for(int i = 0; i < rows.getRowCount(); i++) {
      FrequencyBandType band = (FrequencyBandType)rows.getValue(i, syviza.definition.MibDefinitions.frequencyBand);
      if(!FrequencyBandType.TYPE.getValues().contains(band)) {
        continue;
      }
      IntHolder spacing = (IntHolder)rows.getValue(i, syviza.definition.MibDefinitions.rfConfigCapabilityTxRxSpacing);
      ((List)CollectionUtils.putIfAbsent(collectMap, band, new ArrayList())).add(new IntHolder(Publisher.toScaledDecimal(spacing.intValue())));
    }

    return collectMap;
  }
}
