/*
 * Converts a ModulationType to the label of its ConnectableType; forward gives null for any input.
 */
package unnamed;

import portal.publishers.Converter;
import syviza.definition.ModulationType;

final class NodeValueMapper implements Converter
{
    public final Object forward(final Object o) {
        return null;
    }

    public final Object transform(final Object o) {
        return ConnectableType.forType((ModulationType)o).getLabel();
    }

    NodeValueMapper(final TabListBuilder tabListBuilder) {
        super();
    }
}
