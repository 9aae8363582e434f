/*
 * Converts a ByteArrayKey model value into an AlarmIoMode; forward always returns null.
 */
package unnamed;

final class ModelFactory2 implements portal.publishers.Converter {

	public final Object forward(Object viewObject) {

		return null;

	}

	public final Object transform(Object modelObject) {

		return new AlarmIoMode(
			(ByteArrayKey) modelObject);

	}

}
