package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import portal.publishers.Observable;
import portal.publishers.RowMap;
import portal.publishers.Table;
import portal.publishers.TableSource;
import portal.publishers.ValueMap;
import portal.publishers.ValueSource2;

import unnamed.ByteArrayKey;
import unnamed.ComponentId;
import unnamed.EthernetPortInfo;
import unnamed.IntHolder;

import syviza.definition.MibDefinitions;

/**
 * Builds the rows of the MAC address table from the pages of the unit's address table: each page
 * is parsed into entries, and each entry gives one row with its VLAN id, MAC address, member ports
 * and status. Reading stops at the first missing or empty page. The table cannot be written back.
 */
final class MacAddressTableBuilder implements TableSource {
	private final ValueSource2 ports;
	private final Table pages;
	
	/**
	 * Constructor.
	 * @param ports -- the unit's ports
	 * @param pages -- the pages of the address table
	 */
	MacAddressTableBuilder(ValueSource2 ports, Table pages) {
		this.ports = ports;
		this.pages = pages;
	}
	
	public final List rowsFor(Object object) {
		final CeMacAddressTable.MacAdressTable columns = (CeMacAddressTable.MacAdressTable)object;
		final List list = new ArrayList();
		for(int i = 0; i < pages.getRowCount(); i++) {
			final Object page = pages.getValue(i, MibDefinitions.macTable);
			if(!(page instanceof ByteArrayKey)) {
				break;
			}
			final AddressTableParser parser = new AddressTableParser(((ByteArrayKey)page).getBytes(), ComponentId.DAC_GEv3);
			if(parser.isEmpty()) {
				break;
			}
			final EthernetPortInfo[] entries = parser.getEntries();
			for(int j = 0; j < entries.length; j++) {
				final ValueMap row = new ValueMap();
				row.put(columns.vid(), new IntHolder(entries[j].getDeviceId()));
				row.put(columns.address(), new ByteArrayKey(entries[j].getMacBytes()));
				row.put(columns.portMembers(), Arrays.asList(entries[j].getAdapters()));
				row.put(columns.portMembersDisplay(), EthernetPortInfo.describeAdapters(entries[j].getAdapters()));
				row.put(columns.status(), entries[j].getSettings());
				list.add(new RowMap(row));
			}
		}
		return list;
	}
	
	/**
	 * The learned addresses are read only, so nothing is written back.
	 */
	public final List rowsWith(List list, Object object) {
		return null;
	}
	
	public final Observable[] getOperands() {
		return new Observable[] { ports, pages };
	}
	
	public final Integer getCount() {
		return null;
	}
}
