/*
 * Creates the three EthernetCeSyncMode values 0 to 2 in the static block, none kept in a field,
 * then builds the TYPE table from the class and a new ProtocolKindFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EthernetCeSyncMode extends EnumBase
{
	public static final EnumTable TYPE;
	private static Class componentClass;

	static {
		new EthernetCeSyncMode("None", 0, new AttributeMapUtil[0]);
		new EthernetCeSyncMode("Clock Input", 1, new AttributeMapUtil[0]);
		new EthernetCeSyncMode("Clock Output", 2, new AttributeMapUtil[0]);
		Class enum1;
		if ((enum1 = componentClass) == null) {
			enum1 = new EthernetCeSyncMode[0].getClass().getComponentType();
			componentClass = enum1;
		}
		TYPE = new EnumTable("EthernetCeSyncMode", enum1, new ProtocolKindFactory());
	}

	private EthernetCeSyncMode(String s, int i, AttributeMapUtil[] arrayMapUtil, byte b) {
		super(s, i);
		setAttributes(AttributeMapUtil.merge(arrayMapUtil));
	}

	/**
	 * Forwards to the private constructor with a zero byte; the static block builds every value
	 * through here.
	 */
	EthernetCeSyncMode(String s, int i, final AttributeMapUtil[] arrayobj) {
		this(s, i, arrayobj, (byte) 0);
	}
}
