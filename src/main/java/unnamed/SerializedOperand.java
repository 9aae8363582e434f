/*
 * Reversible operation that presents a Table's history-reset bytes as an OptionalValue holding a
 * ZonedDate. operate reads and parses the bytes, and inverse either formats a date back into bytes
 * or writes an empty array for an empty value. getOperands lists the table as the single input.
 */
package unnamed;

import portal.publishers.OptionalValue;
import portal.publishers.Operation;
import portal.publishers.PublishedValue2;
import portal.publishers.Table;
import wmt.common.framework.ZonedDate;

final class SerializedOperand implements Operation {
    private Table source;

    SerializedOperand(Table table) {
        source = table;
    }

    @Override
    public final PublishedValue2[] getOperands() {
        return new PublishedValue2[]{source};
    }

    // Reads the stored bytes; an unparsable value yields an empty result.
    private OptionalValue loadValue() {
        byte[] byteBuffer = ProtectionStreams.readProtectionBytes(HistoryResetType.historyReset, source);

        try {
            ZonedDate parsed;
            // Any exception thrown while parsing is swallowed and turned into an empty
            // OptionalValue.
            return OptionalValue.create(parsed = Publisher.decodeDateAndTime(byteBuffer));
        } catch (Exception exception) {
            return OptionalValue.create(null);
        }
    }

    @Override
    public final void inverse(Object obj) {
        OptionalValue optionalValue = (OptionalValue) obj;

        // A null payload clears the stored value by writing a zero-length byte array.
        if (optionalValue._x == null) {
            ProtectionStreams.writeProtectionBytes(HistoryResetType.historyReset, new byte[0], this.source);
        } else {
            ProtectionStreams.writeProtectionBytes(HistoryResetType.historyReset,
                Publisher.encodeDateAndTime((ZonedDate) optionalValue._x), source);
        }
    }

    @Override
    public final Object operate() {
        return loadValue();
    }
}
