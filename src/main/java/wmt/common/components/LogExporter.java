package wmt.common.components;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.swing.Icon;

import syviza.definition.MibDefinitions;

import unnamed.IntegerValue;
import unnamed.LocalizedText;
import unnamed.LogLevel;
import unnamed.Multiplicity;
import unnamed.PanelControl;
import unnamed.PortEventListener;
import unnamed.ReportViewModel;
import unnamed.ResultEvent;
import unnamed.TerminalConnection;
import unnamed.Transaction;

import wmt.common.framework.AbstractServiceModel;
import wmt.common.framework.ComponentGroup;
import wmt.common.framework.ConnectionManager;
import wmt.common.framework.ContextId;
import wmt.common.framework.DataSource;
import wmt.common.framework.ModelChangeEvent;
import wmt.common.gui.utilities.Icons;
import wmt.common.gui.views.DetailPanel;

/**
 * The model of the terminal management view: the terminal's slot components, the diagnostics
 * report that exports the terminal's logs and the view that e-mails a report. It is ready once all
 * three are, and passes on each change of them.
 * <p>
 * It is also the software reset of one module (the reset model of the software reset screen):
 * the diagnostics report is produced first (its shorter set for a quick reset) and saved as the
 * helpdesk data file in the user's home folder, then MODULE_RESET is written to the module's
 * context; the reset is pending until the terminal has answered, and can be cancelled while the
 * report is still being made.
 */
public final class LogExporter extends AbstractServiceModel implements DetailPanel.ResetModel {

    private final ReportViewModel report;

    /** The module being reset, from the report's start until the terminal has answered. */
    private ContextId device;

    /** Whether the reset has been sent to the terminal. */
    private boolean sent;

    private String status = "";

    private String detail = "";

    private Icon icon;

    public LogExporter(ComponentGroup components, ReportViewModel report, PanelControl mailView, DataSource context) {
        super(context);
        this.report = report;
        addServiceDependencies(components, report, mailView);
        addMonitoredModel(components);
        addMonitoredModel(report);
        addMonitoredModel(mailView);
    }

    /** A report that has ended while a reset waits for it is saved, and the reset sent. */
    protected final void onMonitoredModelChange(ModelChangeEvent event) {
        boolean send;
        synchronized (this) {
            send = device != null && !sent && !report.isReady();
            sent = sent || send;
        }
        if (send) {
            saveReport();
            sendReset();
        }
        notifyModelChangeListeners();
    }

    // reset model ------------------------------------------------------------

    public final void reset(Object module, boolean quick) {
        synchronized (this) {
            device = (ContextId)module;
            sent = false;
            icon = null;
            status = LocalizedText.savingHelpdeskDataFile.format(new String[0]);
            detail = "";
        }
        notifyModelChangeListeners();
        report.onStateChanged(quick);
        // A report with nothing to export has ended at once.
        onMonitoredModelChange(null);
    }

    public final void cancel() {
        synchronized (this) {
            if (!isPending()) {
                return;
            }
            device = null;
        }
        report.finish();
        notifyModelChangeListeners();
    }

    public final synchronized boolean isPending() {
        return device != null && !sent;
    }

    public final synchronized boolean isBusy() {
        return device != null;
    }

    public final synchronized Icon getStatusIcon() {
        return icon;
    }

    public final synchronized String getStatusText() {
        return status;
    }

    public final synchronized String getDetailText() {
        return detail;
    }

    /** Writes the report to the helpdesk data file; a failure is told in the details. */
    private void saveReport() {
        File file = new File(System.getProperty("user.home"), report.getPath());
        String text;
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                report.writeTo(out);
            } finally {
                out.close();
            }
            text = LocalizedText.savingHelpdeskDataFile.format(new String[0]) + ": " + file;
        } catch (IOException e) {
            text = LocalizedText.unableToSaveHelpdeskDataFile.format(new String[0]) + " " + file;
        }
        synchronized (this) {
            detail = text;
        }
    }

    /** Writes the reset to the module's context; the answer ends the reset. */
    private void sendReset() {
        ContextId module;
        synchronized (this) {
            module = device;
            status = LocalizedText.resetSentWaiting.format(new String[0]);
        }
        TerminalConnection session = ConnectionManager.getInstance().getSession();
        IntegerValue value = new IntegerValue(unnamed.ContextId.parse(module, true), MibDefinitions.moduleReset, 0);
        value.setInt(1);
        try {
            session.create(new ResetAnswer(this), null, new Transaction(value), Multiplicity.single(LogLevel.GSET));
        } catch (Exception e) {
            finished(false);
        }
    }

    final void finished(boolean ok) {
        synchronized (this) {
            device = null;
            icon = (ok ? Icons.OK : Icons.error).getIcon();
            status = (ok ? LocalizedText.resetSuccessful : LocalizedText.resetFailed).format(new String[0]);
        }
        notifyModelChangeListeners();
    }

    /** The terminal's answer to the reset: OK when it carries no error status. */
    static final class ResetAnswer implements PortEventListener {
        private final LogExporter owner;

        ResetAnswer(LogExporter owner) {
            this.owner = owner;
        }

        public final void onEvent(ResultEvent e) {
            owner.finished(e.getCode() == 0 && !e.getResult().isReady());
        }
    }
}
