/*
 * transform reads a ByteArrayKey's bytes into a MacAddress and returns its formatted text. forward
 * always returns null, so conversion only goes one way.
 */
package unnamed;

import portal.publishers.Converter;

/**
 * Formats a mac address
 */
public final class MacAddressConverter implements Converter {
	public final Object transform(final Object obj) {
		final ByteArrayKey key = (ByteArrayKey) obj;
		MacAddress macAddress = new MacAddress(key.getBytes());
		return macAddress.formatMac();
	}

	public final Object forward(final Object value) {
		return null;
	}
}
