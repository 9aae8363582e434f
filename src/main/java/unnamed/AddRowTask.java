package unnamed;

import wmt.common.app.TerminalInfo;

/**
 * Adds one device to the host table on the event thread, then has its address resolved in the
 * background.
 */
final class AddRowTask implements Runnable {
    private final HostTableModel model;
    private final TerminalInfo info;

    AddRowTask(HostTableModel model, TerminalInfo info) {
        this.model = model;
        this.info = info;
    }

    public final void run() {
        HostTableModel.addRow(this.model, this.info);
        HostTableModel.resolveLater(this.model, this.info);
    }
}
