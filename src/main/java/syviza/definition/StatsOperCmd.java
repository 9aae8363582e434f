/*
 * Defines three StatsOperCmd values, No Change, Start and Stop, as 0 to 2, and builds the TYPE
 * table over them at class load with a new ServiceTypeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class StatsOperCmd extends EnumBase
{
	public static final EnumTable TYPE;
	private static Class componentClass;

	static 	{
		new StatsOperCmd("No Change", 0, new AttributeMapUtil[0]);
		new StatsOperCmd("Start", 1, new AttributeMapUtil[0]);
		new StatsOperCmd("Stop", 2, new AttributeMapUtil[0]);
		Class type;
		// componentClass is still null on first load, so this branch runs and stores
		// StatsOperCmd's own Class for the table.
		if ((type = componentClass) == null) {
			type = new StatsOperCmd[0].getClass().getComponentType();
			componentClass = type;
		}
		TYPE = new EnumTable("StatsOperCmd", type, new ServiceTypeFactory());
	}

	private StatsOperCmd(String name, int value, AttributeMapUtil[] arrayMapUtil, byte note){
		super(name, value);
		setAttributes(AttributeMapUtil.merge(arrayMapUtil));
	}

	StatsOperCmd(String name, int value, final AttributeMapUtil[] arrayobj){
		this(name, value, arrayobj, (byte) 0);
	}
}
