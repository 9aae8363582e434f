/*
 * Converts between a published list of ethernet sizes, one Long per channel index, and a list of
 * SlotDefinitions. operate builds one slot per size, pairing the ethernet port type with a
 * ConnectionSize made from the ethernet config value and that size. inverse reads the ethernet
 * size of each channel's slot back out of such a list and passes an updated copy of the sizes to
 * sizesValue.matches. getOperands names both publishers.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import portal.publishers.PublishedValue2;
import portal.publishers.Operation;
import portal.publishers.ValueSource2;

public final class EthernetSizeOperator implements Operation {
  private final ValueSource2 sizesValue;
  public static final BridgeFactory SERIALIZER = new EthernetSizeFactory();
  private final ValueSource2 ethernetConfigValue;

  public EthernetSizeOperator(ValueSource2 publishedvalue, ValueSource2 publishedvalue1) {
    sizesValue = publishedvalue;
    ethernetConfigValue = publishedvalue1;
  }

  public final void inverse(
      Object obj) {
    List list = (List) obj;
    // Works on a copy, so the published list is not changed in place.
    List list1 = new ArrayList((Collection) sizesValue.getValue());
    // Only channels with an ethernet slot in the given list are overwritten; the rest keep their
    // current size, e.g. sizes [a, b, c] with a slot only for channel 1 become [a, x, c].
    for (int i = 0; i < list1.size(); i++) {
      SlotDefinition slot;
      if ((slot = SlotDefinition.getFor(list, ChannelType2.fromIndex(i),
                                       PortType.ethernet)) != null) {
        list1.set(i,
                  RankTable.valueOf(slot.getSize(PortType.ethernet).
                                    getSizeBps()));
      }
    }

    sizesValue.matches(list1);
  }

  public final Object operate() {
    List list = (List) sizesValue.getValue();
    ArrayList arraylist = new ArrayList();
    int i = 0;
    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
      // The position in the list picks the channel type, so entry i describes channel i; each
      // entry must be a Long.
      long l = ( (Long) iterator.next()).longValue();
      arraylist.add(new SlotDefinition(
          ChannelType2.fromIndex(i),
          new Pair(
              PortType.ethernet,
              ConnectionSize.createEthernet( (DataWrapper) ethernetConfigValue.getValue(), l))));
      i++;
    }

    return arraylist;
  }

  public final PublishedValue2[] getOperands() {
    return new ValueSource2[] {
        sizesValue, ethernetConfigValue};
  }
}
