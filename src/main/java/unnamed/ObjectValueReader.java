package unnamed;

import portal.publishers.RowMap;
import portal.publishers.Table;

/**
 * Keys a row of a port object table by the index of its instance, boxed as an Integer, so it
 * joins with the port rows keyed by their slot index.
 */
final class ObjectValueReader implements RowConverter {

    public final Object convert(RowMap row) {
        DottedValue instance = (DottedValue) row.get(Table.instanceColumn);
        return ValueHolder3.boxInt(instance.getIntPart(0));
    }
}
