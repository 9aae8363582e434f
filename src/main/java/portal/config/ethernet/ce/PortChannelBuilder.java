/*
 * Presents per-port settings as rows of a CeLspTable and writes edits back. rowsFor walks the port
 * key table and the settings table by shared row index, up to the shorter of the two. For each row
 * it decodes the stored peer index into a remote slot and the stored port id into a set of local
 * ports. It attaches failure-detection warnings, keeps only visible ports, then merges each pair
 * of protected ports. rowsWith encodes each row's remote peer, local ports and non-default
 * shutdown mode into every source row it lists. Port ids above the candidate port positions
 * address configured port channels, offset by the number of distinct port groups.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import portal.publishers.Table;
import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.ValueMap;
import portal.publishers.TableSource;
import portal.publishers.ValueSource2;

import unnamed.CalendarFormatter;
import unnamed.CollectionUtils;
import unnamed.ComponentId;
import unnamed.DottedValue;
import unnamed.FailureDetection;
import unnamed.IntHolder;
import unnamed.Messages;
import unnamed.SeverityMessage;
import unnamed.Slot;
import unnamed.ValueHolder3;

import wmt.common.framework.Severity;

import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;
import syviza.definition.EthernetPortUse;
import syviza.definition.ShutdownMode;

/**
 * Builds the rows of the CeLspTable from the port key table, the port
 * configuration table and the settings table, and writes edited rows back
 * into the settings table.
 */
public final class PortChannelBuilder implements TableSource {

    /**
     * Settings columns read by rowsFor and written by rowsWith.
     */
    private static final ObjectDef peerIndexKey = MibDefinitions.peerIndex;
    private static final ObjectDef portIdKey = MibDefinitions.portId;
    /**
     * Sentinel shutdown mode with value Integer.MIN_VALUE. rowsWith compares against it by
     * identity and skips the write when a row still holds it.
     */
    private static final ShutdownMode defaultShutdownMode = (ShutdownMode)
            ShutdownMode.FACTORY.createValue(Integer.MIN_VALUE, Messages.defaultShutdown.format(new String[0]));

    private final Table settingsTable;
    private final CePortAndChannelTable.PortKeyTable portKeyTable;
    private final ValueSource2 channelGroupMap;
    private final ValueSource2 deviceInfo;
    private final CePortAndChannelTable.CePortConfigTable portConfigTable;

    public PortChannelBuilder(CePortAndChannelTable.PortKeyTable portKeyTable,
                              ValueSource2 channelGroupMap, Table settingsTable,
                              CePortAndChannelTable.CePortConfigTable portConfigTable,
                              ValueSource2 deviceInfo) {
        this.portKeyTable = portKeyTable;
        this.channelGroupMap = channelGroupMap;
        this.settingsTable = settingsTable;
        this.portConfigTable = portConfigTable;
        this.deviceInfo = deviceInfo;
    }

    /**
     * Merges the rows of the two protected ports of one group into a single
     * row when they follow each other.
     */
    private static List mergeAggregatedPorts(List rows, CeLspTable table) {
        // Rows are emitted in input order. A protected row whose role is not 2 waits in lastSingle
        // until the next row shows whether it has a partner.
        List merged = new ArrayList();
        RowMap lastSingle = null;
        for (Iterator j = rows.iterator(); j.hasNext(); ) {
            RowMap current = (RowMap) j.next();
            Slot port = (Slot) current.get(table.port());
            // rows of unprotected ports are taken as they are
            if (!port.isProtected()) {
                // An unprotected row first flushes any pending row, so no pending row jumps past
                // it.
                if (lastSingle != null) merged.add(lastSingle);
                merged.add(current);
                lastSingle = null;
                continue;
            }
            // Role 2 closes a pair. For example, rows A (role 1, group G) and B (role 2, group G)
            // become one row for G whose srcRows holds both source indexes.
            if (((Slot) current.get(table.port())).role() == 2) {
                Slot sourcePort = ((Slot) current.get(table.port())).group();
                // merge with the pending row if it belongs to the same group
                if (lastSingle != null && sourcePort == ((Slot) lastSingle.get(table.port())).group()) {
                    ValueMap newRow = new ValueMap();
                    TreeSet rows1 = new TreeSet();
                    rows1.addAll((Collection) current.get(table.srcRows()));
                    rows1.addAll((Collection) lastSingle.get(table.srcRows()));
                    newRow.set(table.srcRows(), rows1);
                    newRow.set(table.port(), sourcePort);
                    // The merged row counts as applicable, and as a protection port, only when
                    // both halves are.
                    newRow.set(table.applicable(), CalendarFormatter.toBoolean(((Boolean) lastSingle.get(table.applicable())).booleanValue()
                                              && ((Boolean) current.get(table.applicable())).booleanValue()));
                    newRow.set(table.isProtectionPort(), CalendarFormatter.toBoolean(((Boolean) lastSingle.get(table.isProtectionPort())).booleanValue()
                                              && ((Boolean) current.get(table.isProtectionPort())).booleanValue()));
                    // just merge them
                    newRow.set(table.valid(),
                             new ArrayList(CollectionUtils.mergeInto(
                                                new HashSet(),
                                                    (Collection) lastSingle.get(table.valid()),
                                                    (Collection) current.get(table.valid()))));
                    newRow.set(table.localPeer(),
                                CollectionUtils.mergeInto(new TreeSet<Object>(),
                                    (Collection) lastSingle.get(table.localPeer()),
                                    (Collection) current.get(table.localPeer())));
                    // For these two columns putIfChanged receives both halves and a fallback
                    // value: Slot.NO_PORT for the remote peer and the default shutdown sentinel
                    // for the shutdown mode.
                    newRow.putIfChanged(table.remotePeer(), lastSingle, current, Slot.NO_PORT);
                    newRow.putIfChanged(table.shutdownMode(), lastSingle, current, defaultShutdownMode);
                    merged.add(new RowMap(newRow));
                } else {
                    // no pending row of the same group
                    if (lastSingle != null) merged.add(lastSingle);
                    merged.add(current);
                }
                lastSingle = null;
            } else {
                // keep the row pending until its partner follows
                if (lastSingle != null) merged.add(lastSingle);
                // A second non-role-2 protected row in a row flushes the first one unmerged.
                lastSingle = current;
            }
        }
        // a pending row without partner is kept as it is
        if (lastSingle != null) merged.add(lastSingle);
        return merged;
    }

    /**
     * Returns the port at the given 1-based position among the local ports
     * usable next to the given port: NO_CHANNEL for positions below 1 and
     * NO_PORT for positions beyond the list.
     */
    private Slot findPortByIndex(int index, Slot peer) {
        // Candidates are the unprotected ports plus the protected ports with the same role as
        // peer, in port key table order. For example, with ports U1, P1(role 1), P2(role 2), U2
        // and a role-1 peer, index 3 gives U2, index 4 gives NO_PORT and index 0 gives NO_CHANNEL.
        Slot result = Slot.NO_CHANNEL;
        if (index > 0) {

            // unprotected ports and protected ports of the same role
            ArrayList candidates = new ArrayList();
            for (int i = 0; i < portKeyTable.getRowCount(); i++) {
                Slot port = (Slot) portKeyTable.port().valueAt(i);
                if (port.isProtected() && peer.role() == port.role()) {
                    candidates.add(port);
                } else if (!port.isProtected()) {
                    candidates.add(port);
                }
            }
            List sorted = candidates;
            if (index <= sorted.size()) {
                result = (Slot) sorted.get(index - 1);
            } else {
                result = Slot.NO_PORT;
            }
        }
        return result;
    }

    /**
     * Groups of all key ports in first-seen order, with duplicates removed by equals. Its size is
     * the offset between port ids and channel group keys.
     */
    private List distinctPeers() {
        ArrayList portsUsed = new ArrayList();
        for (int i = 0; i < portKeyTable.getRowCount(); i++) {
            Slot myPeer = ((Slot) portKeyTable.port().valueAt(i)).group();
            if (!portsUsed.contains(myPeer)) {
                portsUsed.add(myPeer);
            }
        }
        return portsUsed;
    }

    /**
     * Encodes a slot as its number, except NO_CHANNEL, which is compared by identity and encodes
     * as 0.
     */
    private static IntHolder portCost(Slot port) {
        return new IntHolder(port == Slot.NO_CHANNEL ? 0.0 : port.number());
    }

    public Observable[] getOperands() {
        return new Observable[] {
            channelGroupMap,
            settingsTable,
            portKeyTable,
            deviceInfo,
            portConfigTable };
    }

    /**
     * Returns null rather than a row count.
     */
    public Integer getCount() {
        return null;
    }

    /**
     * Writes the peer index, the port id and the shutdown mode of the given
     * rows into all their source rows of the settings table.
     */
    public List rowsWith(List rows, Object type) {
        CeLspTable table = (CeLspTable) type;
        for (Iterator j = rows.iterator(); j.hasNext(); ) {
            RowMap row = (RowMap) j.next();
            // The remote peer is encoded once and written unchanged to every source row of a
            // merged row.
            Slot peer = (Slot) row.get(table.remotePeer());
            for (Iterator i = ((Set) row.get(table.srcRows())).iterator(); i.hasNext(); ) {
                int rowIndex = ((Integer) i.next()).intValue();
                settingsTable.setValue(rowIndex, peerIndexKey, portCost(peer));
                Set localPorts = (Set) row.get(table.localPeer());
                row.get(table.port());
                IntHolder portId;
                // exactly one local port
                if (localPorts.size() == 1) {
                    portId = portCost((Slot) localPorts.iterator().next());
                } else {
                    IntHolder found = null;
                    // search the channel group map for exactly these local ports
                    for (Iterator j2 = ((Map) channelGroupMap.getValue()).entrySet().iterator(); j2.hasNext(); ) {
                        Map.Entry portChannels = (Map.Entry) j2.next();
                        if (localPorts.equals(portChannels.getValue())) {
                            // configured port channel ids follow the ids of the distinct port groups
                            found = new IntHolder(((Integer) portChannels.getKey()).intValue() + distinctPeers().size());
                            break;
                        }
                    }
                    if (found == null) {
                        boolean allDetected = false;
                        // two ports of the same group
                        if (localPorts.size() == 2) {
                            Iterator j2 = localPorts.iterator();
                            Slot port1 = (Slot) j2.next();
                            Slot port2 = (Slot) j2.next();
                            if (port1.group() == port2.group()) {
                                found = portCost(port1);
                                allDetected = true;
                            }
                        }
                        if (!allDetected) {
                            found = new IntHolder(0.0);
                        }
                    }
                    portId = found;
                }
                settingsTable.setValue(rowIndex, portIdKey, portId);
                // same for the shutdown mode
                ShutdownMode shutdownMode = (ShutdownMode) row.get(table.shutdownMode());
                if (shutdownMode != defaultShutdownMode) {
                    settingsTable.setValue(rowIndex, MibDefinitions.shutdownMode, shutdownMode);
                }
            }
        }
        // Changes are written directly into settingsTable, and the method returns null rather than
        // a list.
        return null;
    }

    /**
     * Builds one row per visible port from the port and settings tables and
     * merges the rows of protected port pairs.
     */
    public List rowsFor(Object type) {
        CeLspTable table = (CeLspTable) type;
        List rows = new ArrayList();

        // Failure detection mode of each active port. Inactive ports are absent, so they never
        // raise a warning below.
        Map failureDetections = new HashMap();
        for (int i = 0; i < portConfigTable.getRowCount(); i++) {
            if (((Slot) portConfigTable.port().valueAt(i)).isActive()) {
                failureDetections.put(portConfigTable.port().valueAt(i),
                    portConfigTable.tcMode().valueAt(i));
            }
        }


        // Assumes the port key, settings and port config tables list the same ports at the same
        // row index.
        for (int i = 0; i < settingsTable.getRowCount() && i < portKeyTable.getRowCount(); i++) {
            ValueMap rowBuilder = new ValueMap();
            Slot port = (Slot) portKeyTable.port().valueAt(i);
            rowBuilder.set(table.port(), port);
            rowBuilder.set(table.srcRows(),
                         new TreeSet(Arrays.asList(new Integer[] { ValueHolder3.boxInt(i) })));
            rowBuilder.set(table.isProtectionPort(), portKeyTable.isProtectedPort().valueAt(i));
            int portCost = ((IntHolder) settingsTable.getValue(i, peerIndexKey)).intValue();
            findPortByIndex(portCost, port);
            // Peer index 0 means no remote peer. Any other value is looked up as a slot of the
            // current device.
            rowBuilder.set(table.remotePeer(),
                         portCost == 0
                            ? Slot.NO_CHANNEL
                            : Slot.find((ComponentId) deviceInfo.getValue(), new DottedValue(portCost)));
            int portId = ((IntHolder) settingsTable.getValue(i, portIdKey)).intValue();
            TreeSet ports = new TreeSet();
            // A port id within the candidate list selects that port, and 0 gives NO_CHANNEL, which
            // is added as the single member. Only an id beyond the list falls through to the
            // channel group map.
            Slot peer = findPortByIndex(portId, port);
            if (peer != Slot.NO_PORT) {
                ports.add(peer);
            } else {
                // a configured port channel
                int portChannelIndex = portId - distinctPeers().size();
                ports.addAll(
                    (Collection) CollectionUtils.getOrDefault((Map) channelGroupMap.getValue(),
                                                       ValueHolder3.boxInt(portChannelIndex),
                                                       new HashSet()));
            }
            rowBuilder.set(table.localPeer(), ports);
            rowBuilder.set(table.shutdownMode(), settingsTable.getValue(i, MibDefinitions.shutdownMode));
            rowBuilder.set(table.applicable(),
                CalendarFormatter.toBoolean(
                    !EthernetPortUse.DISABLED.equals(
                        portConfigTable.mode().valueAt(i))));
            List warnings = new ArrayList();
            // One critical warning for each local port whose detection mode is NO_DETECTION.
            for (Iterator towards = ports.iterator(); towards.hasNext(); ) {
                Slot clientPort = (Slot) towards.next();
                FailureDetection detection = (FailureDetection) failureDetections.get(clientPort);
                if (FailureDetection.NO_DETECTION.equals(detection)) {
                    warnings.add(
                        new SeverityMessage(Messages.failureDetectionWarning.format(
                                            new String[] { FailureDetection.NO_DETECTION.displayName(),
                                                           clientPort.getName() }),
                            Severity.CRITICAL));
                }
            }

            rowBuilder.set(table.valid(), warnings);
            // Hidden ports are still computed but dropped before merging, so they can never pair
            // with a visible partner.
            if (port.isVisible()) {
                rows.add(new RowMap(rowBuilder));
            }
        }
        return mergeAggregatedPorts(rows, table);
    }
}
