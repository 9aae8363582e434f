package unnamed;

import java.util.List;

import portal.publishers.ValueSource2;
import portal.ui.widgets.ShowingBinder;
import wmt.common.framework.LineRate;
import wmt.common.framework.TributaryEncoding;
import wmt.common.framework.TributaryImpedance;

/**
 * Keeps the line encoding and impedance cells of a ServicePanel's tributary rows within the
 * choices that the selected tributary type allows: a cell left at NONE takes the first choice,
 * and every cell goes back to NONE when the type allows none.
 */
final class TableRefresher implements Refreshable3 {
    private final ServicePanel panel;
    private final ShowingBinder binder;
    private final PublisherCombiner capabilities;
    private final ValueSource2 section;

    TableRefresher(ServicePanel panel, ShowingBinder binder, PublisherCombiner capabilities, ValueSource2 section) {
        this.panel = panel;
        this.binder = binder;
        this.capabilities = capabilities;
        this.section = section;
    }

    public final void getSources() {
        // Nothing is written back until every bound value has been read.
        if (!binder.allReady() || !section.hasValue()) {
            return;
        }
        LineRate type = (LineRate) section.getValue();
        List encodings = capabilities.fetch(type, LineType.NONE, ServicePanel.lineEncoding);
        encodings.remove(TributaryEncoding.NONE);
        List impedances = capabilities.fetch(type, LineType.NONE, ServicePanel.impedance);
        impedances.remove(TributaryImpedance.NONE);
        for (int row = 0; row < panel.model.getRowCount(); row++) {
            ServicePanel.updateSelection(panel, encodings, row, ServicePanel.lineEncoding, TributaryEncoding.NONE);
            ServicePanel.updateSelection(panel, impedances, row, ServicePanel.impedance, TributaryImpedance.NONE);
        }
    }
}
