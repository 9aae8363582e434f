/*
 * Builds the row list for the port and channel table from the live port table, and pushes edits
 * back into it. rowsFor walks the port rows, maps each port kind to a connector type and numbers
 * entries per connector and sub-index to form a Slot. It fills the instance, slot, mode,
 * protected-flag and kind columns. rowsWith copies edited modes into the port table by position,
 * then recalculates the shared buffer limit and the buffer profile table from the enabled-port
 * count. getOperands names the four sources the two methods read or write.
 */
package portal.config.ethernet.ce;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.Observable;
import portal.publishers.RefreshAction4;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;
import portal.publishers.ValueTable;

import unnamed.CalendarFormatter;
import unnamed.ConnectorType;
import unnamed.CollectionUtils;
import unnamed.DottedValue;
import unnamed.Pair;
import unnamed.PublisherGroup;
import unnamed.Slot;
import unnamed.ValueHolder3;

import syviza.definition.EthernetPortUse;
import syviza.definition.ParameterKeys;
import syviza.definition.PortKind;
import syviza.definition.Tables;
import syviza.definition.Tables.BufferProfileTable;

final class BufferProfileBuilder implements TableSource {

	/**
	 * Row i of the list is written to row i of the port table, so the list must keep the port
	 * table's row order and length. The method returns null once the buffer values are updated.
	 */
	public List rowsWith(List rowList, Object object) {
		CePortAndChannelTable.PortKeyTable propertyTable = (CePortAndChannelTable.PortKeyTable) object;
		for (int i = 0; i < rowList.size(); i++) {
			portTable.setValue(i, ParameterKeys.modeKey, ((RowMap) rowList.get(i)).get(propertyTable.mode()));
		}

		int i = BufferProfile.getEnabledPortCount(rowList);
		BufferProfile.updateSharedBufferLimit(i, limitBuffer);
		BufferProfile.updateBufferProfileTable(i, profileTable);
		return null;
	}

	public Integer getCount() {
		return null;
	}

	public Observable[] getOperands() {
		return (new Observable[] {
			portTable, sharedBuffer, profileTable, limitBuffer
		});
	}

	public List rowsFor(Object table) {
		CePortAndChannelTable.PortKeyTable table2 = (CePortAndChannelTable.PortKeyTable) table;
		Map map = new HashMap();
		List list = new ArrayList();
		for (Iterator i1 = PublisherGroup.iteratorOf(RefreshAction4.create(this.portTable)); i1.hasNext();) {
			ValueTable psi = (ValueTable) i1.next();
			PortKind portKind = (PortKind) psi.getValue(ParameterKeys.portKindProperty);
			ConnectorType connectorType;

			// Physical and logical ports count as ports, both channel kinds count as channels, and
			// DPP counts as a DPP channel. Any other kind is left out of the result.
			if (portKind == PortKind.PHYSICAL_PORT || portKind == PortKind.LOGICAL_PORT) {				
				connectorType = ConnectorType.port;
			} else if (portKind == PortKind.CHANNEL_ONE || portKind == PortKind.CHANNEL_TWO) {						
				connectorType = ConnectorType.channel;
			} else if (portKind == PortKind.DPP) {				
				connectorType = ConnectorType.dpp_channel;
			} else {
				connectorType = ConnectorType.unknown;
			}

			if (connectorType != ConnectorType.unknown) {
				DottedValue dotValue = (DottedValue) psi.getValue(Table.instanceColumn);
				ValueMap row = new ValueMap();
				row.put(table2.instance(), dotValue);
				// A simple instance has sub-index 0; otherwise the second part of the dotted value
				// is used.
				int dotParamInt1 = dotValue.isSimple() ? 0 : dotValue.getIntPart(1);
				Pair pair = new Pair(connectorType, ValueHolder3.boxInt(dotParamInt1));
				// A DPP channel also raises the count kept for a channel with sub-index 0.
				if (pair.first == ConnectorType.dpp_channel) {
					Pair pair2 = Pair.create(ConnectorType.channel, ValueHolder3.boxInt(0));
					int count = ((Integer) CollectionUtils.getOrDefault(map, pair2, ValueHolder3.boxInt(0))).intValue();
					map.put(pair2, ValueHolder3.boxInt(count + 1));
				}
				// j is the number of entries already sharing this connector type and a linked
				// sub-index, and it becomes the Slot ordinal. Example: a channel with sub-index 1
				// gets j 0 and sets both (channel, 1) and (channel, 0) to 1. A following channel
				// with sub-index 0 then gets j 1 and sets sub-indexes 0, 1 and 2 to 2.
				int j = ((Integer) CollectionUtils.getOrDefault(map, pair, ValueHolder3.boxInt(0))).intValue();
				map.put(pair, ValueHolder3.boxInt(j + 1));
				if (((Integer) pair.second).intValue() == 0) {
					map.put(Pair.create(pair.first, ValueHolder3.boxInt(1)), ValueHolder3.boxInt(j + 1));
					map.put(Pair.create(pair.first, ValueHolder3.boxInt(2)), ValueHolder3.boxInt(j + 1));
				} else {
					map.put(Pair.create(pair.first, ValueHolder3.boxInt(0)), ValueHolder3.boxInt(j + 1));
				}
				Slot slot3 = Slot.obtain(connectorType, dotValue.getIntPart(0), j, dotParamInt1);
				row.put(table2.port(), slot3);
				EthernetPortUse operationMode = (EthernetPortUse) psi.getValue(ParameterKeys.modeKey);
				row.put(table2.mode(), operationMode);
				// With useSharedBuffer set, the flag comes from the slot. Otherwise it is true
				// only when the shared buffer value is true and the mode is CASCADE.
				row.put(table2.isProtectedPort(), CalendarFormatter.toBoolean(((this.useSharedBuffer) ? slot3.isUnprotectedPort() : (((Boolean) this.sharedBuffer.getValue()).booleanValue() && operationMode == EthernetPortUse.CASCADE))));
				row.put(table2.type(), portKind);
				list.add(new RowMap(row));
			}
		}

		return list;
	}
	
	public BufferProfileBuilder(boolean flag, ValueSource2 shared, Table ports,
            Tables.BufferProfileTable profiles, ValueSource2 limit) {
		useSharedBuffer = flag;
		sharedBuffer = shared;
		portTable = ports;
		profileTable = profiles;
		limitBuffer = limit;
	}	
	
	private final portal.publishers.ValueSource2 limitBuffer;
	private final Tables.BufferProfileTable profileTable;
	private final Table portTable;
	private final boolean useSharedBuffer;
	private final portal.publishers.ValueSource2 sharedBuffer;
}
