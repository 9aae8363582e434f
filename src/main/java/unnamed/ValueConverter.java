/*
 * Converts between KindValue and ProtocolKind by code: forward falls back to the default kind when
 * the code is unknown, while transform lets the lookup exception propagate.
 */
package unnamed;

import portal.publishers.Converter;
import syviza.definition.ProtocolKind;

final class ValueConverter implements Converter
{
	private static ProtocolKind toProtocol(KindValue usage)
	{
		try
		{
			return (ProtocolKind)ProtocolKind.registry.get(usage.getCode());
		}
		catch (EnumLookupException e)
		{
			return ProtocolKind.defaultKind;
		}
	}

	public final Object forward(Object o)
	{
		return toProtocol((KindValue)o);
	}

	public final Object transform(Object o) throws EnumLookupException
	{
		ProtocolKind kind = (ProtocolKind)o;
		return (KindValue)KindValue.registry.get(kind.getCode());
	}
}
