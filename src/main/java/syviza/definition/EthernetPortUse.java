/*
 * Defines six Ethernet port uses numbered 0 to 5, Disabled through Optical-Y, each held in a
 * public constant, and builds the TYPE table once they all exist, passing a new
 * EthernetPortUseFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class EthernetPortUse extends EnumBase
{
	public static final EthernetPortUse DISABLED;
	public static final EthernetPortUse NORMAL;
	public static final EthernetPortUse DPP;
	public static final EthernetPortUse L1LA;
	public static final EthernetPortUse CASCADE;
	public static final EthernetPortUse OPTICAL_Y;
	public static final EnumTable TYPE;
	private static Class componentClass;

	static 	{
		DISABLED = new EthernetPortUse("Disabled", 0, new AttributeMapUtil[0]);
		NORMAL = new EthernetPortUse("Normal", 1, new AttributeMapUtil[0]);
		DPP = new EthernetPortUse("DPP", 2, new AttributeMapUtil[0]);
		L1LA = new EthernetPortUse("L1LA", 3, new AttributeMapUtil[0]);
		CASCADE = new EthernetPortUse("Cascade", 4, new AttributeMapUtil[0]);
		OPTICAL_Y = new EthernetPortUse("Optical-Y", 5, new AttributeMapUtil[0]);
		Class type;
		// componentClass is null at first load, so this caches EthernetPortUse's Class for the
		// table.
		if ((type = componentClass) == null) {
			type = new EthernetPortUse[0].getClass().getComponentType();
			componentClass = type;
		}
		TYPE = new EnumTable("EthernetPortUse", type, new EthernetPortUseFactory());
	}

	private EthernetPortUse(String name, int num, AttributeMapUtil[] ary, byte b){
		super(name, num);
		setAttributes(AttributeMapUtil.merge(ary));
	}

	/**
	 * Forwards to the private constructor with a zero byte; the static block builds all six values
	 * through this path.
	 */
	EthernetPortUse(String name, int num, final AttributeMapUtil[] objAry) {
		this(name, num, objAry, (byte) 0);
	}
}
