/*
 * Creates a KindValue from the given identity code and sequence.
 */
package unnamed;

final class StringKeyFactory extends UnknownValueFactory
{
	public final EnumBase createValue(String identityCode, int sequence)
	{
		return new KindValue(
			identityCode,
			sequence);
	}
}
