/*
 * Defines the clock sources Internal (1) and External (2) as constants and builds the TYPE table
 * with a ClockSourceModeFactory, which creates further ClockSourceMode values with no attributes.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class ClockSourceMode extends EnumBase
{
	public static final ClockSourceMode INTERNAL;
	public static final ClockSourceMode EXTERNAL;
	public static final EnumTable TYPE;
	private static Class componentClass;

	static 	{
		INTERNAL = new ClockSourceMode("Internal", 1, new AttributeMapUtil[0]);
		EXTERNAL = new ClockSourceMode("External", 2, new AttributeMapUtil[0]);
		Class klass;
		// componentClass is null on first load, so ClockSourceMode's Class is cached for the
		// table.
		if ((klass = componentClass) == null) {
			klass = new ClockSourceMode[0].getClass().getComponentType();
			componentClass = klass;
		}
		TYPE = new EnumTable("ClockSourceMode", klass, new ClockSourceModeFactory());
	}

	private ClockSourceMode(String s, int i, AttributeMapUtil[] attributes, byte b){
		super(s, i);
		setAttributes(AttributeMapUtil.merge(attributes));
	}

	ClockSourceMode(String s, int n, AttributeMapUtil[] attrMapUtil) {
		this(s, n, attrMapUtil, (byte) 0);
	}
}
