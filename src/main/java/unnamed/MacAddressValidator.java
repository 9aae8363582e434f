/*
 * Accepts a string only if HexField.parseAddress turns it into a valid MAC address; it gives no
 * message.
 */
package unnamed;

final class MacAddressValidator
	implements StringValidator
{
	public final boolean isValid(String s)
	{
		portal.diagnostics.ethernet.MacAddress address = HexField.parseAddress(s);
		if(address.isValidMacAddress())
			return true;
		else
			return false;
	}

	public final String getMessage()
	{
		return null;
	}
}
