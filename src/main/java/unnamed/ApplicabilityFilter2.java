/*
 * Keeps only table rows whose instance key, read as a DottedValue and mapped to a Slot, is a port.
 */
package unnamed;

import portal.publishers.PublishedTable3;
import portal.publishers.TableFilter;
import portal.publishers.ValueTable;

final class ApplicabilityFilter2 implements TableFilter {
    public final boolean applies(ValueTable row) {
        return Slot.fromKey((DottedValue) row.getValue(PublishedTable3.instanceColumn)).isPort();
    }
}
