/*
 * Converts between the flat policer-map MIB rows and one rule row per policer. rowsFor groups the
 * enabled rows by nonzero policer index and builds a rule from each group. For each rule it
 * decodes the port bitmasks through mappingSource and looks up the schedule name, then attaches
 * VLAN-overlap warnings per port. rowsWith writes rules back, using one or two flat rows per rule,
 * disables the rows left over and rewrites the schedule table. getOperands lists the three sources
 * whose changes affect the result.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedSet;
import java.util.TreeSet;

import portal.publishers.NamedColumn;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.TableSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.IntHolder;
import unnamed.Slot;
import unnamed.RowGrouper;
import unnamed.Pair;
import unnamed.Messages;
import unnamed.CollectionUtils;
import wmt.common.components.ProtectionLevel;
import unnamed.DottedValue;
import unnamed.IntBox;
import unnamed.ValueSet;
import unnamed.SeverityMessage;

import wmt.common.framework.Severity;

import syviza.definition.Tables;
import syviza.definition.Tables.CePolicierMapMib;
import syviza.definition.Tables.PolicerScheduleTable;

public final class PolicerRuleBuilder implements TableSource {

    public PolicerRuleBuilder(
        Tables.CePolicierMapMib policierMap,
        Tables.PolicerScheduleTable scheduleTable,
        ValueSource2 mappingSource)
    {
        this.policerMap = policierMap;
        this.scheduleTable = scheduleTable;
        this.mappingSource = mappingSource;
    }

    
    /**
     * The map is shared by every rule within one rowsFor call, so a rule is checked against the
     * VLANs that earlier rules already claimed on each of its ports.
     */
    final private List buildPortEntries(
        SortedSet vlanSet,
        EthernetPortSet portSet,
        Map map) {
        List list = new ArrayList();
        // An empty VLAN set means no restriction and counts as the whole 0-4095 range; the
        // caller's set is not modified.
        if(vlanSet.isEmpty()) {
            vlanSet = new TreeSet();
            vlanSet.add(ValueSet.parseIntegerRange("0-4095"));
        }
        for(Iterator iterator = portSet.copyPorts().iterator(); iterator.hasNext();) {
            Slot port = (Slot)iterator.next();
            // The VLANs recorded so far for this port, starting empty the first time the port is
            // seen.
            Set portVlans = (Set)CollectionUtils.putIfAbsent(map, port, new TreeSet());
            SortedSet set = ValueSet.intersection(vlanSet, portVlans);
            if(!set.isEmpty()) {
                list.add(new SeverityMessage(Messages.vlanOverlapWarning.format(new Object[] {
                    port.getDisplayName(), ValueSet.listToString(set, 0)
                }), Severity.WARNING));
            }
            // After any warning, the port's entry grows to include this rule's VLANs.
            map.put(port, ValueSet.union(vlanSet, portVlans));
        }

        return list;
    }

    
    /**
     * Builds at most one rule from a sorted set of flat row indices that share a policer index.
     * The lowest row supplies the base values and id is that row plus one. Ports are merged over
     * all rows, and the rule is emitted only when the map holds its policer index.
     */
    final private Collection buildRuleEntries(
        CeSimplePolicer.PolicerRules cesimplepolicer$policerrules,
        SortedSet set,
        Map map) {

        ArrayList list = new ArrayList();
        if(set.size() > 0) {
            ValueMap valuemap = new ValueMap();
            int i = ((Integer)set.first()).intValue();
           
            valuemap.loadRow(policerMap, i);
            valuemap.put(cesimplepolicer$policerrules.id(), IntBox.boxInt(i+1));
            valuemap.put(cesimplepolicer$policerrules.ethPorts(), new EthernetPortSet());
            int k = ((IntHolder)valuemap.get(cesimplepolicer$policerrules.policerIndex())).intValue();
            if(map.containsKey(IntBox.boxInt(k))) {
                // m is the 1-based schedule row linked to the policer index.
                int m = ((Integer)map.get(IntBox.boxInt(k))).intValue();
                for(Iterator iterator = set.iterator(); iterator.hasNext();) {
                    int n = ((Integer)iterator.next()).intValue();
                    ProtectionLevel level = ProtectionLevel.fromFlags((DottedValue)policerMap.instance().get(n));
                    String vlans = (String)policerMap.getValue(n, cesimplepolicer$policerrules.vlan());
                    
                    EthernetPortSet portSet = (EthernetPortSet)valuemap.get(cesimplepolicer$policerrules.ethPorts());
                    valuemap.put(cesimplepolicer$policerrules.ethPorts(), portSet.merge(portsFromMask(level, 
                                             ((IntHolder)policerMap.port().get(n)).intValue())));
                    // The VLAN string is overwritten on each row, so the last row of the group
                    // wins.
                    valuemap.put(cesimplepolicer$policerrules.vlan(), 
                        vlans );
                }

                
                String s3;
                // A schedule row of m=3 reads the name at row 2; zero or out-of-range values give
                // an empty name.
                if(m > 0 && m <= scheduleTable.getRowCount())
                    s3 = (String)scheduleTable.name().get(m - 1);
                else 
                    s3 = "";
                valuemap.put(cesimplepolicer$policerrules.policer(), new Pair(IntBox.boxInt(m), s3));
                list.add(new RowMap(valuemap));
            }
        }
        return list;
    }

    
    /**
     * Only the low 16 bits are read, and bit i stands for physical index i+1. For example, mask 5
     * gives indexes 1 and 3, each looked up in the mapping for this protection level. Slot.NO_PORT
     * is added when the level or the index has no mapping.
     */
    final private EthernetPortSet portsFromMask(
        ProtectionLevel protectionLevel,
        int portMask) {
        Set set = new HashSet();
        // each set bit of the mask stands for a 1-based physical port
        for(int i = 0; i < 16; i++)
            if((1 << i & portMask) != 0) {
                int physicalIndex = i+1;
                Map map;
                Slot port;
                if((map = (Map)((Map)mappingSource.getValue()).get(protectionLevel)) == null)
                    set.add(Slot.NO_PORT);
                else
                if((port = (Slot)map.get(IntBox.boxInt(physicalIndex))) == null)
                    set.add(Slot.NO_PORT);
                else {
                    set.add(port);
                }
            }

        return new EthernetPortSet(set);
    }
    
    /**
     * Sets a mask bit at the base index of each port whose level matches, or of every port for
     * NO_PROTECTION. It writes the rule into row flatIndex and returns the next free row; with a
     * capacity of 2 the primary row sits at i, the secondary at i+1, and the next rule at i+2.
     */
    final private int writeRow(
        CeSimplePolicer.PolicerRules cesimplepolicer$policerrules,
        int flatIndex,
        RowMap rowMap,
        ProtectionLevel level,
        int row,
        int overbookingCapacity) {
        Iterator iterator = ((EthernetPortSet)rowMap.get(cesimplepolicer$policerrules.ethPorts())).copyPorts().iterator();
        int ports;
        Slot port;
        for(ports = 0; iterator.hasNext();) {
            port = (Slot)iterator.next();
            if(port.getProtectionLevel() == level || level == ProtectionLevel.NO_PROTECTION) {
                ports |= 1 << port.getBaseIndex();
            }
        }      
        String vlans = ( (String)rowMap.get(cesimplepolicer$policerrules.vlan()));
        // The rule's values are copied first, so the explicit index, mask, VLAN and enable writes
        // below override them.
        rowMap.setRow(policerMap, flatIndex);
        // set policier index
        policerMap.policerIndex().set(flatIndex, new IntHolder(row));
        policerMap.port().set(flatIndex, new IntHolder(ports));
        // set vlans
        policerMap.vlan().set(flatIndex, vlans);
        policerMap.enable().set(flatIndex, CalendarFormatter.toBoolean(true));
        return flatIndex + overbookingCapacity;
    }

    
    final public Observable[] getOperands() {
        return (new Observable[] {
            mappingSource, policerMap, scheduleTable
        });
    }

   
    /**
     * One row per rule when row 0 is simple, two otherwise: eight non-simple rows count as four,
     * and an empty table counts as zero.
     */
    final public Integer getCount() {
        return IntBox.boxInt(policerMap.getRowCount()>0 && ((DottedValue)(policerMap.instance().get(0))).isSimple() 
            ?policerMap.getRowCount():policerMap.getRowCount()/2);
    }

   
    /**
     * Rewrites the policer map from the given rules and returns null.
     */
    final public List rowsWith(
        List list,
        Object policerRules) {
        CeSimplePolicer.PolicerRules rules = (CeSimplePolicer.PolicerRules)policerRules;
        Set set = new HashSet();
        // Schedule rows grouped from the current tables; list1 is extended below and written back
        // at the end.
        List list1 = RowGrouper.groupRows(scheduleTable, scheduleTable.groupId(), policerMap, policerMap.policerIndex(), 
            policerMap.enable(), new HashMap(), new NamedColumn(false), new NamedColumn(false));

        int i =  0;
        for(Iterator iterator = list.iterator(); iterator.hasNext(); ) {
            RowMap rowMap = (RowMap)iterator.next();
            int index = ((Integer)((Pair)rowMap.get(rules.policer()))._x).intValue();
            // A second rule with the same schedule index gets a copy of that schedule row
            // appended. Example: with three rows, index 2 copies row 1 to the end and becomes
            // index 4.
            if(set.contains(IntBox.boxInt(index))) {
                list1.add(list1.get(index - 1));
                index = list1.size();
            }
            set.add(IntBox.boxInt(index));
            // Row 0's instance decides the layout of the first rule, and after that the instance
            // at the next free row decides each rule's layout.
            if(((DottedValue)policerMap.instance().get(i)).isSimple()) {
                i = writeRow(rules, i, rowMap, ProtectionLevel.NO_PROTECTION, index, 1);
            } else {
                int next = writeRow(rules, i, rowMap, ProtectionLevel.PRIMARY, index, 2);
                writeRow(rules, i + 1, rowMap, ProtectionLevel.SECONDARY, index, 2);
                i = next;
            }
        }

       
        // Remaining rows are disabled and given index zero, so rowsFor skips them.
        for(; i < policerMap.getRowCount(); i++) {
            policerMap.enable().set(i, CalendarFormatter.toBoolean(false));
            policerMap.policerIndex().set(i, IntHolder.ZERO);
        }

        // Schedule rows are written back starting at row 0, including any copies added above.
        for(int j = 0; j < list1.size(); j++)
            ((RowMap)list1.get(j)).setRow(scheduleTable, j);

        return null;
    }

    
    final public List rowsFor(
        Object obj) {
        // Groups enabled rows with a nonzero policer index into sorted sets of flat row indices.
        CeSimplePolicer.PolicerRules cesimplepolicer$policerrules = (CeSimplePolicer.PolicerRules)obj;
        
        Map map = new HashMap();
        int i = 0;
        for(; i < policerMap.getRowCount(); i++) {
            int j;
            if((j = ((IntHolder)policerMap.policerIndex().get(i)).intValue()) == 0)
                continue;
            
            if(((Boolean)policerMap.enable().get(i))) {
                SortedSet set = (SortedSet)CollectionUtils.putIfAbsent(map, IntBox.boxInt(j), new TreeSet());
                set.add(IntBox.boxInt(i));
            }
        }

        // Filled by groupRows; buildRuleEntries reads it as a map from policer index to schedule
        // row.
        HashMap vlanRowMap = new HashMap();
        RowGrouper.groupRows(scheduleTable, scheduleTable.groupId(), policerMap, policerMap.policerIndex(), 
            policerMap.enable(), vlanRowMap, new NamedColumn(false), new NamedColumn(false));
        HashSet hashSet = new HashSet();
        List list1 = new ArrayList();
        for(i = 0; i < policerMap.getRowCount(); i++) {
            // Rows already used by an earlier group are skipped, so each group yields one rule,
            // started from its lowest row.
            if(hashSet.contains(IntBox.boxInt(i)))
                continue;
            // A disabled row counts as index 0 and is skipped.
            int scheduleIndex =  (Boolean)policerMap.enable().get(i)? ((IntHolder)policerMap.policerIndex().get(i)).intValue() : 0;
            if(scheduleIndex == 0) {
                continue;
            }

            SortedSet set = (SortedSet)map.get(IntBox.boxInt(scheduleIndex));
            list1.addAll(buildRuleEntries(cesimplepolicer$policerrules, set, vlanRowMap));
            hashSet.addAll(set);
        }

        // One map for all rules, so overlaps are reported against rules earlier in list order.
        HashMap vlan2PortMap = new HashMap();
        List list2 = new ArrayList();
        for(Iterator iterator = list1.iterator(); iterator.hasNext();) {
            RowMap rowMap = (RowMap)iterator.next();
            SortedSet set = ValueSet.normalize(ValueSet.createRanges(
                    (String)rowMap.get(cesimplepolicer$policerrules.vlan()), 0));
           
            List list3 = buildPortEntries(set, 
                    (EthernetPortSet) rowMap.get(cesimplepolicer$policerrules.ethPorts()), vlan2PortMap);
            list2.add(rowMap.set(cesimplepolicer$policerrules.info(), list3));
        }

        return list2;
    }

    private final Tables.PolicerScheduleTable scheduleTable;
    private final Tables.CePolicierMapMib policerMap;
    private final ValueSource2 mappingSource;
}
