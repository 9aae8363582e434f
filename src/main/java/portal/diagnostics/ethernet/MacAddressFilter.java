package portal.diagnostics.ethernet;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.TableFilter;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueTable;

import unnamed.ByteArrayKey;
import unnamed.Expression;
import unnamed.HexEncoder;
import unnamed.IntHolder;
import unnamed.ModeKind;
import unnamed.ReflectionUtil;
import unnamed.ValueHolder3;

/**
 * This class filters MAC address table entries.
 * A filter that is off, or of type PORT_MODE, accepts every entry. Otherwise an entry applies if:
 * <br> [PORT_CONFIG] -- its VID matches one of the listed items
 * <br> [ADAPTER_KEY] -- its address starts with one of the listed addresses
 * <br> [PORT_ID] -- no items are listed, or one of the listed ports is a port member
 * <br> [CHANNEL_ID] -- its status is one of the listed items
 */
public final class MacAddressFilter implements Expression, TableFilter {
	private final boolean _filterOn;
	private final FieldKind _type;
	private final Object[] _macAddressFilterItems;
	
	/**
	 * Constructor.
	 * @param type -- the filter type
	 * @param items -- the match items
	 * @param filterOn -- TRUE if the filter is on
	 */
	public MacAddressFilter(FieldKind type, Object[] items, boolean filterOn) {
		_type = type;
		_macAddressFilterItems = items;
		_filterOn = filterOn;
	}
	
	/**
	 * Test an entry.
	 * @param table -- the table
	 * @return TRUE if this entry applies
	 */
	public final boolean applies(final ValueTable table) {
		// A filter that is off, or of type PORT_MODE, accepts everything, matching isOn being
		// false.
		if(!_filterOn || _type == FieldKind.PORT_MODE) {
			return true;
		}
		// A proxy supplies the column keys used to read the entry's fields.
		final CeMacAddressTable.MacAdressTable mty = (CeMacAddressTable.MacAdressTable)TableProxyHandler.create(CeMacAddressTable.MacAdressTable.class);
		if(_type == FieldKind.PORT_CONFIG) {
			final Integer boxInt = ValueHolder3.boxInt(((IntHolder)table.getValue(mty.vid())).intValue());
			boolean b = false;
			final Iterator iterator = this.getValues(null).iterator();
			while(iterator.hasNext()) {
				if(boxInt.equals(iterator.next())) {
					b = true;
					break;
				}
			}
			return b;
		}
		if(_type == FieldKind.ADAPTER_KEY) {
			final MacAddress macAddress = new MacAddress(HexEncoder.encode(((ByteArrayKey)table.getValue(mty.address())).getBytes()));
			boolean b2 = false;
			final Iterator iterator2 = this.getValues(null).iterator();
			while(iterator2.hasNext()) {
				// This is a prefix match on hex strings, so a shorter listed address matches every
				// address that begins with it.
				if(macAddress.toHexString().startsWith(((MacAddress)iterator2.next()).toHexString())) {
					b2 = true;
					break;
				}
			}
			return b2;
		}
		if(_type == FieldKind.PORT_ID) {
			final List list = (List)table.getValue(mty.portMembers());
			final List values = this.getValues(null);
			// An empty list accepts every entry for PORT_ID only; the other types reject every
			// entry when nothing is listed.
			if(values.isEmpty()) {
				return true;
			}
			final Iterator iterator3 = values.iterator();
			while(iterator3.hasNext()) {
				if(list.contains(iterator3.next())) {
					return true;
				}
			}
			return false;
		}
		if(_type == FieldKind.CHANNEL_ID) {
			final ModeKind modeKind = (ModeKind)table.getValue(mty.status());
			final Iterator iterator4 = this.getValues(ModeKind.PASSIVE).iterator();
			while(iterator4.hasNext()) {
				if(modeKind.equals(iterator4.next())) {
					return true;
				}
			}
			return false;
		}
		return true;
	}
	
	/**
	 * Get the filter items.
	 * @param o -- the filter argument (not used)
	 * @return the filter items
	 */
	public final List getValues(final Object o) {
		final ArrayList list = new ArrayList();
		final Object[] macAddressFilterItems = this._macAddressFilterItems;
		// A fresh list is returned each call, so callers may change it without affecting the
		// filter.
		for(int length = macAddressFilterItems.length, i = 0; i < length; ++i) {
			list.add(macAddressFilterItems[i]);
		}
		return list;
	}
	
	/**
	 * Test another object for equality.
	 * @return TRUE if the other object is equal to this one
	 */
	public final boolean equals(final Object other) {
		// Equality and hashing are computed by reflection over the fields, so adding a field
		// changes both.
		return ReflectionUtil.fieldsEqual(this, other);
	}
	
	/**
	 * Compute the object hash code.
	 * @return the hash code
	 */
	public final int hashCode() {
		return ReflectionUtil.computeHashCode(this);
	}
	
	/**
	 * Test if this filter is enabled.
	 * @return TRUE if the filter is on
	 */
	public final boolean isOn() {
		return _filterOn && _type != FieldKind.PORT_MODE;
	}
	
	/**
	 * Get the filter type.
	 * @return the type
	 */
	public final FieldKind getType() {
		return _type;
	}
}
