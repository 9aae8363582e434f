package unnamed;

import java.util.Arrays;

/**
 * One alarm I/O mode the radio offers: a byte for each alarm I/O channel, in channel order,
 * holding the type (input, output or unused) the mode gives that channel.
 */
public final class AlarmIoMode
{
	private final byte[] types;

	public AlarmIoMode(ByteArrayKey key)
	{
		this.types = key.getBytes();
	}

	/**
	 * The type of the channel; an encoding that no type covers gets a fallback type.
	 */
	public final AlarmIoType getType(int channel)
	{
		return (AlarmIoType) AlarmIoType.table.lookupOrFallback(this.types[channel]);
	}

	public final boolean equals(Object other)
	{
		return other instanceof AlarmIoMode && Arrays.equals(this.types, ((AlarmIoMode) other).types);
	}

	public final int hashCode()
	{
		return Arrays.hashCode(this.types);
	}

	/** The channel types, in channel order, separated by slashes. */
	public final String toString()
	{
		StringBuffer text = new StringBuffer();
		for (int i = 0; i < this.types.length; i++)
		{
			if (i > 0)
			{
				text.append("/");
			}
			text.append(getType(i));
		}
		return text.toString();
	}
}
