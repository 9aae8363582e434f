package unnamed;

import syviza.definition.ModulationType;
import syviza.definition.ProtocolKind;

/**
 * Key of a value range: the modulation, the channel type and the protocol kind it holds for.
 * Equal when all three are equal.
 */
final class RangeKey
{
	private final ModulationType modulation;
	private final ChannelType channelType;
	private final ProtocolKind kind;

	RangeKey(ModulationType modulation, ChannelType channelType, ProtocolKind kind)
	{
		this.modulation = modulation;
		this.channelType = channelType;
		this.kind = kind;
	}

	public final ModulationType getModulation()
	{
		return modulation;
	}

	public final ChannelType getChannelType()
	{
		return channelType;
	}

	public final ProtocolKind getKind()
	{
		return kind;
	}

	public final boolean equals(Object o)
	{
		if(!(o instanceof RangeKey))
			return false;
		RangeKey other = (RangeKey)o;
		return same(modulation, other.modulation) && same(channelType, other.channelType) && same(kind, other.kind);
	}

	public final int hashCode()
	{
		return ((modulation == null ? 0 : modulation.hashCode()) * 31
			+ (channelType == null ? 0 : channelType.hashCode())) * 31
			+ (kind == null ? 0 : kind.hashCode());
	}

	private static boolean same(Object a, Object b)
	{
		return a == null ? b == null : a.equals(b);
	}
}
