/*
 * Supplies sensor-monitor outputs for a hierarchy node and its direct children. Each output is
 * built by a SensorDataMonitor configured with the group's flags, label, context and list of type
 * codes. The static code arrays define the selectable type sets. describe recognises which set a
 * group holds in order to pick its title, and createHandler marks base-type groups by their first
 * code. createSnapshot builds a one-type throwaway group to produce a single row.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import wmt.common.app.AppPreferences;
import syviza.definition.MibDefinitions;

public final class ChannelGroup implements SourceGroup {
   private final HierarchyNode source;
   private final PublisherSource context;
   /**
    * The type codes the monitors show. describe compares this array by identity with the static
    * sets, so callers pass the arrays returned by the getters.
    */
   private final int[] types;
   private final int flags;
   private final boolean startable;
   private static final int[] baseCodes = new int[]{1, 75, 76, 13, 4, 2, 5, 25};
   private static final int[] extraCodes = new int[]{59, 60, 61, 62, 68, 63, 64};
   private static final int[] altCodes = new int[]{66, 67, 78, 69, 79, 70, 80, 71, 81, 77};
   private static final int[] lastCodes = new int[]{73, 74};

   public ChannelGroup(int flags, HierarchyNode source, PublisherSource context, boolean startable, int[] types) {
      this.flags = flags;
      this.startable = startable;
      this.types = types;
      this.context = context;
      this.source = source;
   }

   /**
    * Returns the shared baseCodes array when the SNR preference is off; when it is on, returns a
    * new nine-code copy with 12 appended.
    */
   public static int[] getBaseCodesWithExtra() {
      int[] codes;
      if(AppPreferences.isShowSnr()) {
         codes = new int[baseCodes.length + 1];
         System.arraycopy(baseCodes, 0, codes, 0, baseCodes.length);
         codes[baseCodes.length] = 12;
      } else {
         codes = baseCodes;
      }

      return codes;
   }

   /**
    * Same pattern for extraCodes: a new eight-code array ending in 65 when SNR is shown, otherwise
    * the shared seven-code array.
    */
   public static int[] getExtraCodesWithExtra() {
      int[] codes;
      if(AppPreferences.isShowSnr()) {
         codes = new int[extraCodes.length + 1];
         System.arraycopy(extraCodes, 0, codes, 0, extraCodes.length);
         codes[extraCodes.length] = 65;
      } else {
         codes = extraCodes;
      }

      return codes;
   }

   public static int[] getAltCodes() {
      return altCodes;
   }

   public static int[] getLastCodes() {
      return lastCodes;
   }

   public final String describe() {
      String text;
      // Only the exact lastCodes array gets the dedicated title.
      if(this.types == lastCodes) {
         text = Messages.lastCodesTitle.format(new String[0]);
      } else {
         StringBuffer buffer = new StringBuffer();
         boolean prefixed = false;
         int[] codes = this.types;
         // The first-element test catches the copy returned by getExtraCodesWithExtra, which
         // starts with 59 but is not extraCodes itself; the identity tests cover the shared
         // arrays.
         if(codes != null && codes.length > 0 && codes[0] == extraCodes[0]) {
            prefixed = true;
         } else if(this.types == extraCodes) {
            prefixed = true;
         } else if(this.types == altCodes) {
            prefixed = true;
         }

         String prefix = prefixed ? new StringBuffer().append(Messages.advancedPrefix.format(new String[0])).append(" ").toString() : "";
         text = buffer.append(prefix).append(Messages.channelsTitle.format(new String[0])).toString();
      }

      return text;
   }

   public final String describeMode() {
      StringBuffer buffer = new StringBuffer();
      String prefix = this.startable ? "Startable " : "";
      return buffer.append(prefix).append(Messages.statusMonitors.format(new String[0])).toString();
   }

   public final boolean isStartable() {
      return this.startable;
   }

   /**
    * The same order value, 10, is returned for every group.
    */
   public final int getOrder() {
      return 10;
   }

   /**
    * The node's own output comes first with child false, then one output per direct child with
    * child true; a node without children yields one item.
    */
   public final SourceItem[] createOutputs(ContentSwitcher switcher) {
      List outputs = new ArrayList<>();
      outputs.add(this.createOutput(this.source, false, switcher));
      HierarchyNode[] children = this.source.getChildren();
      int count = children.length;

      for(int i = 0; i < count; ++i) {
         outputs.add(this.createOutput(children[i], true, switcher));
      }

      return (SourceItem[])outputs.toArray(new SourceItem[0]);
   }

   /**
    * Builds a group with flags 0, not startable and a single type, then asks its monitor for the
    * row of that type.
    */
   public static Pair createSnapshot(Scope scope, int type) {
      HierarchyNode node = scope.getHierarchyNode();
      ChannelGroup group = new ChannelGroup(0, node, scope.getManager(), false, new int[]{type});
      SensorDataMonitor monitor = group.createHandler(node, false, new ContentSwitcher());
      return monitor.createRow(type);
   }

   private SourceItem createOutput(HierarchyNode node, boolean child, ContentSwitcher switcher) {
      SensorDataMonitor monitor = this.createHandler(node, child, switcher);
      return monitor.getResult();
   }

   private SensorDataMonitor createHandler(HierarchyNode node, boolean child, ContentSwitcher switcher) {
      DisplayLabel label = new DisplayLabel(this.flags, this.describe());
      int[] codes = this.types;
      // Base types are recognised by a first code of 1, so a non-null types array must hold at
      // least one code.
      boolean baseTypes = codes != null && codes[0] == baseCodes[0];
      return new SensorDataMonitor(label, node, switcher, this.context, MibDefinitions.monitorTypes, MibDefinitions.monitorValues, MibDefinitions.sensorId, MibDefinitions.sensorName, MibDefinitions.sensorValue, MibDefinitions.sensorStatus, child, 1500, this.startable, baseTypes, this.types);
   }
}
