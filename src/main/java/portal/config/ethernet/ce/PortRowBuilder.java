/*
 * Builds editable rows that pair each port with, for every added rule, a choice among numbered
 * entries whose value equals that rule's key, and writes the choices back. Entries are numbered
 * from 1 by position in the indexed source, and a port's key column holds the set of entry numbers
 * assigned to it. getRows records the original sets under a hidden column, and filterRows compares
 * edits against them. The rule list must not change between the two calls, since originals are
 * matched to rules by position.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.Column;
import portal.publishers.IndexedSource;
import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.RowSource;
import portal.publishers.Table;
import portal.publishers.ValueMap;

import unnamed.CollectionUtils;
import unnamed.Slot;
import unnamed.ValueHolder3;
import unnamed.ValueSet;

public final class PortRowBuilder implements RowSource {
   private final Table ports;
   private final IndexedSource rows;
   private final Column keyColumn;
   private final Column origKey;
   private final List ruleList;

   public PortRowBuilder(Table ports, IndexedSource rows, Column keyColumn) {
      // The origKey column is carried in every row but is not listed by getColumns$.
      this.origKey = new NamedColumn("ORIG", false);
      this.ruleList = new ArrayList();
      this.ports = ports;
      this.rows = rows;
      this.keyColumn = keyColumn;
   }

   public final void addRule(Object key, Column column, Integer limit, boolean forced, boolean useAlt) {
      this.ruleList.add(new PortRuleEntry(key, column, limit, forced, useAlt));
   }

   /**
    * The port table's own columns come first, then one column per rule in the order the rules were
    * added.
    */
   public final Column[] getColumns$() {
      ArrayList columns;
      (columns = new ArrayList()).addAll(Arrays.asList(this.ports.getColumns()));
      Iterator it = this.ruleList.iterator();

      while(it.hasNext()) {
         PortRuleEntry rule = (PortRuleEntry)it.next();
         columns.add(rule.column);
      }

      return (Column[])columns.toArray(new Column[0]);
   }

   /** @noinspection unchecked*/
   public final List getRows() {
      ArrayList result = new ArrayList();
      Set unassigned = this.getUnassignedPorts();
      HashMap rowsByKey = new HashMap();
      Map portRows = this.portToRowsMap();
      Iterator ruleIt = this.ruleList.iterator();

      while(ruleIt.hasNext()) {
         PortRuleEntry rule = (PortRuleEntry)ruleIt.next();
         TreeSet entries;
         (entries = new TreeSet()).add(ValueHolder3.boxInt(0));

         for(int entry = 0; entry < this.rows.getRowCount(); ++entry) {
            if (this.rows.getValue(entry).equals(rule.key)) {
               entries.add(ValueHolder3.boxInt(entry + 1));
            }
         }

         rowsByKey.put(rule.key, entries);
      }

      boolean hasDppChannel = false;

      int row;
      // hasDppChannel is true if any port row is a DPP channel; it makes every useAlt rule enable
      // by DPP channel instead of by port.
      for(row = 0; row < this.ports.getRowCount(); ++row) {
         hasDppChannel = hasDppChannel || ((Slot)this.ports.getValue(row, PortTables.PORT_COLUMN)).isDppChannelKind();
      }

      for(row = 0; row < this.ports.getRowCount(); ++row) {
         ValueMap values;
         (values = new ValueMap()).loadRow(this.ports, row);
         // original sets, compared in filterRows to detect edits
         ArrayList originals = new ArrayList();
         SortedSet assigned = (SortedSet)this.ports.getValue(row, this.keyColumn);
         // The port's full assigned set comes first, then one kept set per rule, in the order
         // filterRows reads them.
         originals.add(assigned);
         Iterator it = this.ruleList.iterator();

         while(it.hasNext()) {
            PortRuleEntry rule = (PortRuleEntry)it.next();
            Set candidates = (Set)rowsByKey.get(rule.key);
            SortedSet kept = ValueSet.keep(assigned, candidates);
            HashSet applicable;
            (applicable = new HashSet(unassigned)).addAll(candidates);
            Iterator valueIt = ValueSet.values(assigned).iterator();

            Set owners;
            while(valueIt.hasNext()) {
               int value = ((Integer)valueIt.next()).intValue();
               if ((owners = (Set)portRows.get(ValueHolder3.boxInt(value))) != null && owners.size() == 1 && owners.contains(ValueHolder3.boxInt(row))) {
                  applicable.add(ValueHolder3.boxInt(value));
               }
            }

            // With a limit, a candidate already held by at least limit other ports is dropped.
            // With limit 1 and entry 3 held by row 0, row 1 cannot choose 3, while row 0 keeps it.
            if (rule.limit != null) {
               valueIt = candidates.iterator();

               while(valueIt.hasNext()) {
                  int value = ((Integer)valueIt.next()).intValue();
                  if ((owners = (Set)portRows.get(ValueHolder3.boxInt(value))) != null && owners.size() >= rule.limit.intValue() && !owners.contains(ValueHolder3.boxInt(row))) {
                     applicable.remove(ValueHolder3.boxInt(value));
                  }
               }
            }

            // Number 0, seeded into every candidate set, is never offered as a choice.
            applicable.remove(ValueHolder3.boxInt(0));
            boolean enabled;
            if (rule.useAlt && hasDppChannel) {
               enabled = rule.forced || ((Slot)this.ports.getValue(row, PortTables.PORT_COLUMN)).isDppChannelKind();
            } else {
               enabled = rule.forced || ((Slot)this.ports.getValue(row, PortTables.PORT_COLUMN)).isPort();
            }

            values.put(rule.column, new ApplicableValueSet(kept, applicable, enabled));
            originals.add(kept);
         }

         values.put(this.origKey, originals);
         result.add(new RowMap(values));
      }

      return result;
   }

   /**
    * Returns the entry numbers from 1 to the source's row count that no port's key column holds;
    * with 5 entries and ports holding {1, 3} and {3}, it returns {2, 4, 5}.
    */
   private Set getUnassignedPorts() {
      HashSet unassigned = new HashSet();

      for(int entry = 0; entry < this.rows.getRowCount(); ++entry) {
         unassigned.add(ValueHolder3.boxInt(entry + 1));
      }

      for(int row = 0; row < this.ports.getRowCount(); ++row) {
         unassigned.removeAll(ValueSet.values((SortedSet)this.ports.getValue(row, this.keyColumn)));
      }

      return unassigned;
   }

   /**
    * Maps each entry number to the set of port rows whose key column holds it, so an entry shared
    * by several ports maps to several rows.
    */
   private Map portToRowsMap() {
      HashMap rowsByPort = new HashMap();

      for(int row = 0; row < this.ports.getRowCount(); ++row) {
         SortedSet assigned = (SortedSet)this.ports.getValue(row, this.keyColumn);
         Iterator it = ValueSet.values(assigned).iterator();

         while(it.hasNext()) {
            int port = ((Integer)it.next()).intValue();
            ((Set)CollectionUtils.putIfAbsent(rowsByPort, ValueHolder3.boxInt(port), new HashSet())).add(ValueHolder3.boxInt(row));
         }
      }

      return rowsByPort;
   }

   public final List filterRows(List rowList) {
      for(int row = 0; row < rowList.size(); ++row) {
         RowMap rowMap;
         List originals = (List)(rowMap = (RowMap)rowList.get(row)).get(this.origKey);
         // If the key column itself was edited, it is written as is and the row's rule columns are
         // ignored.
         if (((SortedSet)rowMap.get(this.keyColumn)).equals(originals.get(0))) {
            int index = 1;
            Iterator ruleIt = this.ruleList.iterator();

            while(ruleIt.hasNext()) {
               PortRuleEntry rule = (PortRuleEntry)ruleIt.next();
               SortedSet selected = ((ApplicableValueSet)rowMap.get(rule.column)).getValues();
               // For each rule whose selection differs from its original kept set, every selected
               // number sets that entry's value to the rule's key. The port's key column is then
               // replaced by the joined selection, so choosing {2, 5} for key K sets the entries
               // at positions 1 and 4 to K.
               if (!((SortedSet)originals.get(index)).equals(selected)) {
                  HashSet joined = new HashSet();
                  Iterator valueIt = ValueSet.values(selected).iterator();

                  while(valueIt.hasNext()) {
                     int value;
                     // Numbers outside 1 to the entry count, such as 0, skip the entry write but
                     // are still joined into the port's set.
                     if ((value = ((Integer)valueIt.next()).intValue()) > 0 && value <= this.rows.getRowCount()) {
                        this.rows.setValue(value - 1, rule.key);
                     }

                     joined.add(ValueHolder3.boxInt(value));
                  }

                  this.ports.setValue(row, this.keyColumn, ValueSet.joinInts(joined));
               }

               ++index;
            }
         } else {
            this.ports.setValue(row, this.keyColumn, rowMap.get(this.keyColumn));
         }
      }

      return null;
   }

   public final Observable[] getChildSources() {
      return new Observable[]{this.rows, this.ports};
   }

   public final Integer getCount() {
      return null;
   }

   /** The rows as RowSource reads them, as getRows. */
   public final List getRows2() {
      return getRows();
   }

   public final Column[] getColumns3() {
      return getColumns$();
   }
}
