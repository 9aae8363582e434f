/*
 * Totals VLAN and port combinations over all policer rule rows, adding for each row its VLAN count
 * times the number of its Ethernet ports.
 */
package portal.config.ethernet.ce;

import java.util.Iterator;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.ValueSet;

/** @noinspection unchecked, unchecked*/
final class PortVlanCounter implements Evaluator2 {
   private CeSimplePolicer.PolicerRules rules;

   PortVlanCounter(PolicerSettingsPanel panel, CeSimplePolicer.PolicerRules rules) {
      this.rules = rules;
   }

   public final Object evaluate(ValueSource2[] operands) {
      int total = 0;

      for(int row = 0; row < this.rules.getRowCount(); ++row) {
         String vlans = (String)this.rules.vlan().itemAt(row);
         int vlanCount = 0;
         // an empty VLAN field counts as a single entry
         if (vlans.trim().length() == 0) {
            ++vlanCount;
         } else {
            // Range sizes are summed after normalizing, so a row whose ranges hold 4 VLANs across
            // 2 ports adds 8 to the total.
            Iterator it = ValueSet.normalize(ValueSet.createRanges(vlans, 0)).iterator();

            while(it.hasNext()) {
               ValueSet range = (ValueSet)it.next();
               vlanCount += range.getSize();
            }
         }

         total += vlanCount * ((EthernetPortSet)this.rules.ethPorts().itemAt(row)).copyPorts().size();
      }

      return new IntHolder(total);
   }
}
