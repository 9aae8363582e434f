/*
 * Operation that translates one integer source into a Port through an EnumTable, and back again
 * through inverse using the port's index.
 */
package unnamed;

final class LookupOperation
	implements portal.publishers.Operation
{
	private portal.publishers.ValueSource2 source;
	private EnumTable lookup;
	private EnumBase fallback;

	LookupOperation(Scope scope, portal.publishers.ValueSource2 source, EnumTable lookup, EnumBase fallback)
	{
		this.source = source;
		this.lookup = lookup;
		this.fallback = fallback;
	}

	public final portal.publishers.PublishedValue2[] getOperands()
	{
		return (new portal.publishers.PublishedValue2[] { source });
	}

	/**
	 * An unsupported encoding sets a message naming the fallback on the source, writes the
	 * fallback index back into it, and returns the fallback. In that case the source must be a
	 * DataView.
	 */
	private EnumBase resolve()
	{
		EnumBase result;
		try
		{
			result = lookup.lookup(((IntHolder)source.getValue()).intValue());
			return result;
		} catch(UnsupportedMibEncodingException e)
		{
			((portal.publishers.RadioPublishedScalar)source).setMessage((new StringBuilder(String.valueOf(MessageText.unsupportedMessage.join(new String[0])))).append(" ").append(fallback).toString());
			source.matches(new IntHolder(fallback.getCode()));
		}
		result = fallback;
		return result;
	}

	public final void inverse(Object value)
	{
		EnumBase port = (EnumBase)value;
		source.matches(new IntHolder(port.getCode()));
	}

	public final Object operate()
	{
		return resolve();
	}
}
