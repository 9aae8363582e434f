package unnamed;

import portal.publishers.Converter;

/**
 * Hands a value on unchanged in both directions.
 */
final class PassthroughAdapter implements Converter {
    public final Object transform(Object value) {
        return value;
    }

    public final Object forward(Object value) {
        return value;
    }
}
