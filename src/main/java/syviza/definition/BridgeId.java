/*
 * Defines five BridgeId values, Disabled as 0 and Bridge 1 to Bridge 4 as 1 to 4, so each bridge's
 * number equals its value, then builds the TYPE table with a FrameModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class BridgeId extends EnumBase
{
	public static final EnumTable TYPE;
	private static Class componentClass;

	static {
		new BridgeId("Disabled", 0, new AttributeMapUtil[0]);
		new BridgeId("Bridge 1", 1, new AttributeMapUtil[0]);
		new BridgeId("Bridge 2", 2, new AttributeMapUtil[0]);
		new BridgeId("Bridge 3", 3, new AttributeMapUtil[0]);
		new BridgeId("Bridge 4", 4, new AttributeMapUtil[0]);
		Class type;
		// On first load componentClass is null, so BridgeId's own Class is cached and used for the
		// table.
		if ((type = componentClass) == null) {
			type = new BridgeId[0].getClass().getComponentType();
			componentClass = type;
		}
		TYPE = new EnumTable("BridgeId", type, new FrameModeFactory());
	}

	private BridgeId(String name, int value, AttributeMapUtil[] arrayMapUtil, byte note){
		super(name, value);
		setAttributes(AttributeMapUtil.merge(arrayMapUtil));
	}

	BridgeId(String name, int value, AttributeMapUtil[] arrayMapUtil){
		this(name, value, arrayMapUtil, (byte) 0);
	}
}
