/*
 * Defines the phases Rising (1) and Falling (2) as constants and builds the TYPE table with a
 * ClockModeFactory in the static block.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class ClockPhaseMode extends EnumBase
{
	public static final ClockPhaseMode RISING;
	public static final ClockPhaseMode FALLING;
	public static final EnumTable TYPE;
	private static Class componentClass;

	private ClockPhaseMode(String s, int i, AttributeMapUtil[] arrayobj, byte b) {
		super(s, i);
		setAttributes(AttributeMapUtil.merge(arrayobj));
	}

	ClockPhaseMode(String s, int i, AttributeMapUtil[] arrayobj) {
		this(s, i, arrayobj, (byte) 0);
	}

	static 	{
		// No value 0 is defined here; numbering starts at 1.
		RISING = new ClockPhaseMode("Rising", 1, new AttributeMapUtil[0]);
		FALLING = new ClockPhaseMode("Falling", 2, new AttributeMapUtil[0]);
		// First load finds componentClass null, so ClockPhaseMode's Class is cached before the
		// table is built.
		Class arr = componentClass;
		if (arr == null) {
			arr = new ClockPhaseMode[0].getClass().getComponentType();
			componentClass = arr;
		}
		TYPE = new EnumTable("ClockPhaseMode", arr, new ClockModeFactory());
	}
}
