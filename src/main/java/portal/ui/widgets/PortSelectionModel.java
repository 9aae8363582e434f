/*
 * Turns a list of connection slots and a selected-slot set into table rows and back. rowsFor
 * groups slots by kind, sub-index and protection code, then emits one row per sub-index from 0 up
 * to the highest seen. Each row flags port legs 0 to 2 and channel leg 0 as selected when that
 * slot is in the selection. rowsWith reads those flags back, collects the flagged slots plus every
 * slot in extraConnections, and passes that set to the selection's matches. getOperands lists the
 * three sources the rows depend on.
 */
package portal.ui.widgets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

import portal.publishers.BracketedCell;
import portal.publishers.Observable;
import portal.publishers.PublishedRowNode;
import portal.publishers.RowMap;
import portal.publishers.TableSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.CollectionUtils;
import unnamed.ConnectorType;
import unnamed.IntHolder;
import unnamed.Slot;
import unnamed.ValueHolder3;

final class PortSelectionModel implements TableSource {
    private final ValueSource2 connections;
    private final ValueSource2 extraConnections;
    private final ValueSource2 selection;

    public PortSelectionModel(
            ValueSource2 connections,
            ValueSource2 dpp,
            ValueSource2 selection) {
        super();

        this.connections = connections;
        this.extraConnections = dpp;
        this.selection = selection;
    }

    public Integer getCount() {
        return null;
    }

    public Observable[] getOperands() {
        return new Observable[] {this.connections, this.extraConnections,
            this.selection};
    }

    public List rowsFor(Object object) {
        PortsAndChannels strings = (PortsAndChannels) object;
        SortedMap portSlots = this.indexBy(ConnectorType.port);
        SortedMap dppSlots = this.indexBy(ConnectorType.dpp_channel);
        SortedMap channelSlots = this.indexBy(ConnectorType.channel);
        int lastPort = 0;

        // The highest sub-index over all three kinds sets the row count, so dpp channels extend
        // the table even though no column is filled from them. For example, ports up to sub-index
        // 3 and channels up to 5 give six rows.
        SortedMap[] arr$ = new SortedMap[] {portSlots, channelSlots, dppSlots};
        int len$ = arr$.length;

        for (int i$ = 0; i$ < len$; ++i$) {
            SortedMap slots;

            if (!(slots = arr$[i$]).isEmpty()) {
                lastPort = Math.max(lastPort, ((Integer) slots.lastKey()).intValue());
            }
        }

        List list = new ArrayList();

        for (int row = 0; row <= lastPort; ++row) {
            ValueMap map = new ValueMap();

            // The index column is 1-based: sub-index 0 shows as 1.
            map.put(strings.index(), new IntHolder(row + 1));
            this.fillRow(map, row, portSlots, 0, strings.port(),
                         strings.applicablePortSlots());
            this.fillRow(map, row, portSlots, 1, strings.portPrimary(),
                         strings.applicablePortSlots());
            this.fillRow(map, row, portSlots, 2, strings.portSecondary(),
                         strings.applicablePortSlots());
            this.fillRow(map, row, channelSlots, 0, strings.channel(),
                         strings.applicableChannelSlots());
            list.add(new RowMap(map));
        }

        return list;
    }

    /**
     * Looks up the slot at sub-index port with protection code suffix. The flag is true only when
     * that slot exists and is in the selection set. The slot-array column gets the key set view of
     * the protection codes present at that sub-index, or an empty set.
     */
    private void fillRow(ValueMap values, int port, SortedMap slots, int suffix,
                         PublishedRowNode x, BracketedCell slotArray) {
        Map leg = (Map) slots.get(ValueHolder3.boxInt(port));
        Slot slot = (leg == null) ? null
                    : (Slot) leg.get(ValueHolder3.boxInt(suffix));

        values.put(x,
                                    CalendarFormatter.toBoolean(slot != null && ((Set) this.selection.getValue())
                                            .contains(slot)));
        if (leg == null) {
            values.put(slotArray, new HashSet());
        } else {
            values.put(slotArray, leg.keySet());
        }
    }

    public List rowsWith(List list, Object object) {
        PortsAndChannels strings = (PortsAndChannels) object;
        HashSet leg = new HashSet();
        SortedMap portSlots = this.indexBy(ConnectorType.port);
        // Indexes slots of the channel kind, which is the kind rowsFor writes to the channel
        // column.
        SortedMap dppSlots = this.indexBy(ConnectorType.channel);
        // The nth row in list order maps to sub-index n; its index column is not read.
        int currentRow = 0;
        Iterator i$ = list.iterator();

        while (i$.hasNext()) {
            RowMap row = (RowMap) i$.next();

            addIfFlagged(portSlots, currentRow,
                         ((Boolean) row.get(strings.port())).booleanValue(), leg,
                         0);
            addIfFlagged(portSlots, currentRow,
                         ((Boolean) row.get(strings.portPrimary())).booleanValue(),
                         leg, 1);
            addIfFlagged(portSlots, currentRow,
                         ((Boolean) row.get(strings.portSecondary()))
                             .booleanValue(), leg, 2);
            addIfFlagged(dppSlots, currentRow,
                         ((Boolean) row.get(strings.channel())).booleanValue(),
                         leg, 0);
            ++currentRow;
        }

        // Every slot in extraConnections is added, whatever the row flags say.
        List formalDpp = (List) this.extraConnections.getValue();

        leg.addAll(CollectionUtils
            .appendAll(new ArrayList(),
                       formalDpp.toArray(new Slot[0])));
        this.selection.matches(leg);
        return null;
    }

    /**
     * Adds the slot at sub-index port with protection code suffix only when flag is set and such a
     * slot exists.
     */
    private static void addIfFlagged(SortedMap slots, int port, boolean flag,
                                     Set legs, int suffix) {
        Map leg;
        Slot slot;

        if (flag && slots.containsKey(ValueHolder3.boxInt(port))
                && (slot = (Slot) (leg = (Map) slots
                    .get(ValueHolder3.boxInt(port))).get(ValueHolder3.boxInt(suffix))) != null) {
            legs.add(slot);
        }

    }

    /**
     * Builds a sorted map from sub-index to a map from protection code to slot, covering slots of
     * one kind. A later slot with the same sub-index and code replaces the earlier one. Example:
     * port slots at (sub 0, code 1) and (sub 2, code 0) give {0: {1: s}, 2: {0: s}}, and rowsFor
     * then yields three rows with row 1 empty.
     */
    private SortedMap indexBy(ConnectorType type) {
        SortedMap slotMap = new TreeMap();
        Iterator i$ = ((List) this.connections.getValue()).iterator();

        while (i$.hasNext()) {
            Slot slot;

            if ((slot = (Slot) i$.next()).getKind() == type) {
                Map byProt;

                // The inner map is whichever one putIfAbsent returns, so slots with the same
                // sub-index share it.
                byProt = (Map) CollectionUtils
                    .putIfAbsent(slotMap,
                                 ValueHolder3.boxInt(slot
                                     .getSubIndex()), new HashMap());
                byProt.put(ValueHolder3
                    .boxInt(slot.getProtectionCode()), slot);
            }
        }

        return slotMap;
    }
}
