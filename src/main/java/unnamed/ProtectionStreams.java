/*
 * Reads and writes each history reset's protection bytes in a table keyed by the
 * protectionContextId and protectionDataId MIB columns. It also wraps a root-scope query of those
 * two columns into value streams. The row index is the reset's code minus one, so code 1 maps to
 * row 0. The cached stream pairs that stream with DetailsPanel's default publisher through a
 * FallbackFunction.
 */
package unnamed;

import portal.publishers.FunctionPublisher;
import portal.publishers.OperationScalar;
import portal.publishers.Table;
import portal.publishers.TableView;
import portal.publishers.ValueSource2;
import wmt.common.gui.views.DetailsPanel;
import syviza.definition.MibDefinitions;
import syviza.definition.ObjectDef;

public final class ProtectionStreams {
    private static ObjectDef contextKey;
    private static ObjectDef dataKey;

    public static ValueSource2 createProtectionStream(Scope scope) {
        TableView table = buildProtectionSource(scope);
        return new OperationScalar(new SerializedOperand(table));
    }

    public static ValueSource2 createCachedProtectionStream(Scope scope) {
        ValueSource2 stream = createProtectionStream(scope);
        ValueSource2 publisher = DetailsPanel.defaultPublisher;
        return new FunctionPublisher(new FallbackFunction(publisher, stream), stream, publisher);
    }

    public static TableView buildProtectionSource(Scope scope) {
        return scope.rootScope().queryList(new ObjectDef[]{dataKey, contextKey});
    }

    public static byte[] readProtectionBytes(HistoryResetType reset, Table table) {
        return ((ByteArrayKey)table.getValue(reset.getCode() - 1, contextKey)).getBytes();
    }

    public static void writeProtectionBytes(HistoryResetType hr, byte[] bytes, Table table) {
        // The description goes into the data column of the same row, next to the bytes.
        table.setValue(hr.getCode() - 1, contextKey, new ByteArrayKey(bytes));
        table.setValue(hr.getCode() - 1, dataKey, hr.getDescription());
    }

    static {
        contextKey = MibDefinitions.protectionContextId;
        dataKey = MibDefinitions.protectionDataId;
    }
}
