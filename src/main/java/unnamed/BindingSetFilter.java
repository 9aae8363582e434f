/*
 * Combines two slot-definition lists into a new configuration. evaluate takes one of two paths by
 * execution mode. In active mode it subtracts currentValue ports from each definition, or adds
 * zeroed copies of the other list when one list is null. It then appends an ETH_TDM definition
 * resized to a port count that may be capped by the remote binding sets. In any other mode it
 * merges both lists with RowCombiner. lookup reads back the TDM port count of that ETH_TDM
 * definition.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;

import wmt.common.framework.ExecutionMode;
import wmt.common.framework.InterfaceType;

public final class BindingSetFilter implements ConfigSource {

  /**
   * Returned as-is by getSettings; the map is not copied.
   */
  private final Map portSets;

  /**
   * When true, evaluate caps the resized port count by the remote binding sets; when false it uses
   * currentValue unchanged.
   */
  private final boolean limited;

  public BindingSetFilter(Map portSets, boolean limited) {

    this.portSets = portSets;

    this.limited = limited;
  }

  public final Map getSettings() {

    return portSets;
  }

  public final portal.publishers.Descriptor getDescriptor() {

    return new ListDescriptor(new ArrayList());
  }

  private static CircuitFilter buildEntry(HierarchyNode node, ChannelType2 channelType) {

    return new CircuitFilter(node.getKind(), InterfaceType.ethernetAndTdm, channelType);
  }

  /**
   * Ports left after the highest bound port: countPorts minus the set's last element, e.g. 9 - 5 =
   * 4; a null or empty set leaves the full countPorts.
   */
  private int computeOffset(SortedSet portSet, List slotList) {

    if ((portSet == null) || portSet.isEmpty())
      return countPorts(slotList);

    return countPorts(slotList) - ((Integer) portSet.last()).intValue();
  }

  /**
   * Port count of the UNMAPPED TDM definition plus one, e.g. 8 ports give 9; a list without such a
   * definition gives 1.
   */
  private static int countPorts(List slotList) {

    SlotDefinition slotDefinition = SlotDefinition.getFor(slotList, ChannelType2.UNMAPPED, PortType.tdm);
    if (slotDefinition == null)
      return 1;

    return slotDefinition.getSize(PortType.tdm).getPortCount() + 1;
  }

  /**
   * Resizes only the first definition that supports the port type; returns null when none does,
   * and that null is then stored in the size pair.
   */
  private static ConnectionSize resizePorts(List slotList, int n, PortType portType) {

    Iterator i = slotList.iterator();
    while (i.hasNext()) {

      SlotDefinition slotDefinition = (SlotDefinition) i.next();
      if (slotDefinition.supportsAny(portType))
        return slotDefinition.getSize(portType).setPortsDropDisplay(n);
    }

    return null;
  }

  /**
   * Subtracts n ethernet and n TDM ports from every definition of slotList under the given channel
   * type. Only when slotList is null are fallbackList's definitions added zeroed instead; when
   * both lists are null nothing is added.
   */
  private static void appendAdjusted(int n, List slotList, List fallbackList, List target, ChannelType2 channelType) {

    if (slotList != null) {

      Map amounts = new HashMap();
      amounts.put(PortType.ethernet, ValueHolder3.boxInt(n));
      amounts.put(PortType.tdm, ValueHolder3.boxInt(n));

      Iterator i = slotList.iterator();
      while (i.hasNext())
        target.add(((SlotDefinition) i.next()).subtract(channelType, amounts));

      return;
    }

    if (fallbackList == null)
      return;

    Iterator i = fallbackList.iterator();
    while (i.hasNext())
      target.add(((SlotDefinition) i.next()).zero(channelType));
  }

  public final Object evaluate(HierarchyNode node, ExecutionMode contextKind, int currentValue, int newValue, Object firstValue, Object secondValue,
      Map remoteBindingSet) {

    List firstList = (List) firstValue;
    List secondList = (List) secondValue;

    // Active mode rebuilds the definitions; any other mode just merges the two lists.
    if (contextKind.isActive()) {

      int previousValue;
      if (limited) {

        SortedSet firstSet = (SortedSet) remoteBindingSet.get(buildEntry(node, ChannelType2.ETH_TDM_AUX_WAYSIDE));
        SortedSet secondSet = (SortedSet) remoteBindingSet.get(buildEntry(node, ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT));

        // Clamped to 0..newValue and kept below the smaller offset: with offsets 4 and 9 and
        // newValue 6 the result is min(6, 4 - 1) = 3.
        previousValue = Math.max(0, Math.min(newValue, Math.min(computeOffset(firstSet, firstList), computeOffset(secondSet, secondList)) - 1));
      } else
        previousValue = currentValue;

      List returned = new ArrayList();

      appendAdjusted(currentValue, firstList, secondList, returned, ChannelType2.ETH_TDM_AUX_WAYSIDE);
      appendAdjusted(currentValue, secondList, firstList, returned, ChannelType2.ETH_TDM_AUX_WAYSIDE_ALT);

      // An empty but non-null first list falls through to the second list.
      List source = (firstList != null) && !firstList.isEmpty() ? firstList : secondList;
      if (source != null) {

        List sizes = new ArrayList();
        sizes.add(Pair.create(PortType.tdm, resizePorts(source, previousValue, PortType.tdm)));
        sizes.add(Pair.create(PortType.ethernet, resizePorts(source, previousValue, PortType.ethernet)));
        sizes.add(Pair.create(PortType.aux, ConnectionSize.createAux(0)));
        
        returned.add(new SlotDefinition(ChannelType2.ETH_TDM, sizes));
      } 

      return returned;
    }

    return new RowCombiner().merge(firstList, secondList);
  }

  /**
   * Returns the TDM port count of the ETH_TDM definition in the list, or null when the list has
   * none.
   */
  public final IntHolder lookup(Object object) {

    List list = (List) object;

    SlotDefinition slotDefinition = SlotDefinition.getFor(list, ChannelType2.ETH_TDM, PortType.tdm);
    if (slotDefinition != null) {

      ConnectionSize connectionSize = slotDefinition.getSize(PortType.tdm);
      return new IntHolder(connectionSize.getPortCount());
    }

    return null;
  }
}
