/*
 * Converts a ModulationType to its ConnectableType suffix; forward always returns null.
 */
package unnamed;

import portal.publishers.Converter;
import syviza.definition.ModulationType;

final class ValueConverter2 implements Converter {

    ValueConverter2(final TabListBuilder stl) {

    }

    public final Object transform(final Object value) {

        ModulationType type = (ModulationType) value;

        final ConnectableType st = ConnectableType.forType(type);

        return st.getSuffix();
    }

    public final Object forward(final Object value) {

        return null;
    }
}
