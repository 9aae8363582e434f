/*
 * Formats a port label from a prefix, a count and an item type, recomputed from the two sources it
 * lists as operands. An UNSET type or a count of 0 yields the localized unknown format filled with
 * the prefix.
 */
package portal.diagnostics.ethernet;

import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.ValueSource2;

import unnamed.IntHolder;
import unnamed.ItemType;
import unnamed.LocalizedText;

final class InterfaceLabelOperation
	implements Operation
{
	private final ValueSource2 countValue;
	private final ValueSource2 ipValue;
	private final String label;
	
	private InterfaceLabelOperation(
		String prefix
		,ValueSource2 count
		,ValueSource2 ip
		,byte unused)
	{
		this.label = prefix;
		this.countValue = count;
		this.ipValue = ip;
	}
	
	public final PublishedValue2[] getOperands()
	{
		return new PublishedValue2[]
		{
			ipValue,
			countValue
		};
	}
	
	public final void inverse(Object unused) { }
	
	public final Object operate()
	{
		ItemType deviceType;
		if (
			((deviceType = (ItemType) this.ipValue.getValue()).equals(ItemType.UNSET)) || (((IntHolder) this.countValue.getValue()).intValue() == 0))
		{
			return LocalizedText.unknownFormat.join(new String[] {this.label});
		}
		// Otherwise the text is prefix, count and type with fixed spacing: prefix "Port", count 2
		// and a type shown as X give "Port 2    IP X".
		return new StringBuffer().append(this.label).append(" ").append(this.countValue.getValue()).append("    IP ").append(this.ipValue.getValue()).toString();
	}
	
	InterfaceLabelOperation(
		String prefix
		,ValueSource2 count
		,ValueSource2 ip)
	{
		this(prefix, count, ip, (byte) 0);
	}
}
