package unnamed;

import portal.publishers.Converter;
import syviza.definition.ValueConstants;

/**
 * Tells whether the system object is defined: true when the stream holds a value other than the
 * empty constant.
 */
final class DefinitionConverter implements Converter {

    private final SensorPublisherSet owner;

    DefinitionConverter(SensorPublisherSet owner) {
        this.owner = owner;
    }

    public final Object transform(Object value) {
        return Boolean.valueOf(value != null && !value.equals(ValueConstants.empty));
    }

    public final Object forward(Object value) {
        return value;
    }
}
