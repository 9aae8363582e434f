/*
 * Creates two NsmTribOutputSource values, Output Clock as 0 and Bus as 6, then builds the TYPE
 * table with an NsmTribOutputSourceFactory; neither value is kept in a field.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class NsmTribOutputSource extends EnumBase
{
	public static final EnumTable TYPE;
	private static Class componentClass;

	static 	{
		new NsmTribOutputSource("Output Clock", 0, new AttributeMapUtil[0]);
		// Numbers 1 to 5 are not defined here; Bus jumps straight to 6.
		new NsmTribOutputSource("Bus", 6, new AttributeMapUtil[0]);
		Class enum1 = componentClass;
		if (enum1 == null) {
			enum1 = new NsmTribOutputSource[0].getClass().getComponentType();
			componentClass = enum1;
		}
		TYPE = new EnumTable("NsmTribOutputSource", enum1, new NsmTribOutputSourceFactory());
	}

	private NsmTribOutputSource(String name, int id, AttributeMapUtil[] amu, byte note){
		super(name, id);
		setAttributes(AttributeMapUtil.merge(amu));
	}

	NsmTribOutputSource(String name, int id, final AttributeMapUtil[] amu){
		this(name, id, amu, (byte) 0);
	}
}
