/*
 * Defines four DPP states numbered 0 to 3; only Online and Offline are kept as constants, while
 * None and Non-Protected are created without a field. The static block then builds the TYPE table
 * with a GeDppStateModeFactory.
 */
package syviza.definition;

import unnamed.EnumBase;
import unnamed.EnumTable;

public final class GeDppStateMode extends EnumBase
{
	public static final GeDppStateMode ONLINE;
	public static final GeDppStateMode OFFLINE;
	public static final EnumTable TYPE;
	private static Class componentClass;

	static 	{
		new GeDppStateMode("None", 0, new AttributeMapUtil[0]);
		new GeDppStateMode("Non-Protected", 1, new AttributeMapUtil[0]);
		ONLINE = new GeDppStateMode("Online", 2, new AttributeMapUtil[0]);
		OFFLINE = new GeDppStateMode("Offline", 3, new AttributeMapUtil[0]);
		Class protocolVariant;
		// protocolVariant receives GeDppStateMode's Class, which is cached in componentClass on
		// first load.
		if ((protocolVariant = componentClass) == null) {
			protocolVariant = new GeDppStateMode[0].getClass().getComponentType();
			componentClass = protocolVariant;
		}
		TYPE = new EnumTable("GeDppStateMode", protocolVariant, new GeDppStateModeFactory());
	}

	private GeDppStateMode(String name, int id, AttributeMapUtil[] amu, byte b){
		super(name, id);
		setAttributes(AttributeMapUtil.merge(amu));
	}

	GeDppStateMode(String name, int id, final AttributeMapUtil[] amu) {
		this(name, id, amu, (byte) 0);
	}
}
