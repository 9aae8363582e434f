/*
 * Turns each circuit row into one Link per channel and publishes the whole map to a consumer. Keys
 * are 1-based "row:channel" strings. Row 0, channel index 2 gives "1:3". Nothing runs until both
 * the circuit table and the label map have values, and the map is published once after all rows
 * are filled. The map is cleared before the rows are filled, so keys from earlier runs do not
 * stay.
 */
package unnamed;

import java.util.Map;

import portal.publishers.MutableTable;
import portal.publishers.PublishedValue;
import portal.publishers.ValueSource2;

/**
 * Fills a map with one link per channel of every circuit row, keyed by
 * "row:channel", and publishes the map.
 */
final class CircuitMapPopulator implements Refreshable3 {
   private MutableTable circuits;
   private ValueSource2 mapPublisher;
   private Map resultMap;
   private PublishedValue resultConsumer;

   CircuitMapPopulator(final MutableTable table,
         final ValueSource2 labels,
         final Map result,
         final PublishedValue consumer) {
      this.circuits = table;
      this.mapPublisher = labels;
      this.resultMap = result;
      this.resultConsumer = consumer;
   }

   public final void getSources() {
      if (circuits.hasValue() && mapPublisher.hasValue()) {
         resultMap.clear();
         for (int count = 0; count < circuits.getRowCount(); count++) {
            final CircuitKey firstKey =
                  (CircuitKey) circuits.getValueAt(count, SynchChannels.PAIRS[0].first);
            final ValueSet firstConnections =
                  (ValueSet) circuits.getValueAt(count, SynchChannels.PAIRS[0].second);
            final CircuitKey secondKey =
                  (CircuitKey) circuits.getValueAt(count, SynchChannels.PAIRS[1].first);
            final ValueSet secondConnections =
                  (ValueSet) circuits.getValueAt(count, SynchChannels.PAIRS[1].second);
            final CircuitNames circuitNames =
                  (CircuitNames) circuits.getValueAt(count, SynchChannels.bNameKey);
            boolean uniFlag =
                  ((Boolean) circuits.getValueAt(count, CircuitBuilder.uniFlagKey)).booleanValue();
            // The channel count comes from the first range only. Each channel number is the index
            // plus the range's minimum: if the first range's minimum is 5, index 0 becomes channel
            // 5 on that side. The second side uses its own minimum.
            for (int index = 0; index < firstConnections.getSize(); index++) {
               final Link link =
                     new Link(circuitNames.getCircuitName(index), 
                           PortInfo.makeDisplay((Map) mapPublisher.getValue(), firstKey),
                           index + firstConnections.getMin(),
                           PortInfo.makeDisplay((Map) mapPublisher.getValue(), secondKey), index
                           + secondConnections.getMin(), uniFlag);
               resultMap.put((count + 1) + ":" + (index + 1), link);
            }
         }
         resultConsumer.matches(resultMap);
      }
   }

}
