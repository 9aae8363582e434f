/*
 * Builds the default row for a new policer rule, reading its column handles from a proxy of the
 * PolicerRules table.
 */
package portal.config.ethernet.ce;

import java.util.HashSet;
import java.util.List;

import portal.alarms.alarmactions.RowSource;
import portal.publishers.RowMap;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueMap;

import unnamed.ComponentId;
import unnamed.IntHolder;
import unnamed.Pair;
import unnamed.Slot;
import unnamed.ValueHolder3;

final class PolicerRulesAction implements RowSource {
   private PolicerSettingsPanel owner;
   private static Class classCache;

   PolicerRulesAction(PolicerSettingsPanel owner) {
      this.owner = owner;
   }

   /** @noinspection unchecked*/
   public final RowMap buildRows(List rows) {
      Class rulesClass;
      // The PolicerRules class is looked up once and kept in a static field for later calls.
      if ((rulesClass = classCache) == null) {
         classCache = rulesClass = (new CeSimplePolicer.PolicerRules[0]).getClass().getComponentType();
      }

      CeSimplePolicer.PolicerRules rules = (CeSimplePolicer.PolicerRules)TableProxyHandler.newProxy(rulesClass);
      ValueMap values = new ValueMap();
      HashSet ports = new HashSet();
      // With no Ethernet port chosen, the port set stays empty; otherwise it holds only the first
      // base slot of that port.
      if (this.owner.ethPortSource.hasValue()) {
         ports.add(Slot.baseSlotsFor((ComponentId)this.owner.ethPortSource.getValue())[0]);
      }

      values.put(rules.ethPorts(), new EthernetPortSet(ports));
      // Defaults are port one, empty VLAN text and policer entry 1 with an empty name, plus id -1,
      // the id PolicerRuleMatcher accepts on its own.
      values.put(rules.port(), IntHolder.ONE);
      values.put(rules.vlan(), "");
      values.put(rules.policer(), new Pair(ValueHolder3.boxInt(1), ""));
      values.put(rules.id(), ValueHolder3.boxInt(-1));
      return new RowMap(values);
   }
}
