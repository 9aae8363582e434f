package wmt.common.components;

import unnamed.PanelControl;
import unnamed.ReportViewModel;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;

/**
 * The model of the terminal management view: the terminal's slot components, the diagnostics
 * report that exports the terminal's logs and the view that e-mails a report. It is ready once all
 * three are, and passes on each change of them.
 */
public final class LogExporter extends AbstractServiceModel {

    public LogExporter(ComponentGroup components, ReportViewModel report, PanelControl mailView, DataSource context) {
        super(context);
        addServiceDependencies(components, report, mailView);
        addMonitoredModel(components);
        addMonitoredModel(report);
        addMonitoredModel(mailView);
    }

    protected final void onMonitoredModelChange(ModelChangeEvent event) {
        notifyModelChangeListeners();
    }
}
