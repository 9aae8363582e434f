package portal.ui.widgets;

import java.util.List;

import portal.publishers.Column;
import portal.publishers.Observable;
import portal.publishers.RowSource;
import portal.publishers.TableColumns;
import portal.publishers.TableProxyHandler;
import portal.publishers.ValueSource2;

/**
 * The rows of the port selection table: one row per sub-index of the ports, channels and DPP
 * channels, read from a PortSelectionModel under the PortsAndChannels columns; edited rows are
 * written back into the selection.
 */
final class PortRowSource implements RowSource {
    private final PortSelectionModel model;
    private final TableColumns columns;

    PortRowSource(ValueSource2 connections, ValueSource2 dpp, ValueSource2 selection) {
        this.model = new PortSelectionModel(connections, dpp, selection);
        this.columns = TableProxyHandler.forInterface(PortsAndChannels.class);
    }

    public final Column[] getColumns3() {
        return TableProxyHandler.columnsOf(PortsAndChannels.class);
    }

    public final List getRows2() {
        return model.rowsFor(columns);
    }

    public final List filterRows(List rows) {
        return model.rowsWith(rows, columns);
    }

    public final Observable[] getChildSources() {
        return model.getOperands();
    }

    public final Integer getCount() {
        return model.getCount();
    }
}
