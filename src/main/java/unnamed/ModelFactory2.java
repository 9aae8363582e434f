package unnamed;

/**
 * Converts keys to entries in one direction only; convertBack always returns null.
 */
final class ModelFactory2 implements portal.publishers.Converter {

	public final Object convertBack(Object viewObject) {

		return null;

	}

	public final Object convert(Object modelObject) {

		return new AlarmIoMode(
			(ByteArrayKey) modelObject);

	}

}
