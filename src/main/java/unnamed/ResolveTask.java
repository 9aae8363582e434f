package unnamed;

import java.awt.EventQueue;
import java.net.InetAddress;

import wmt.common.app.TerminalInfo;

/**
 * Resolves a listed device's address in the background, then, on the event thread, shares its
 * description with the rows of the same address: a described device is copied onto them, an
 * undescribed one is filled from them.
 */
final class ResolveTask implements Runnable {
    private final HostTableModel model;
    private final TerminalInfo info;

    ResolveTask(HostTableModel model, TerminalInfo info) {
        this.model = model;
        this.info = info;
    }

    public final void run() {
        if (!EventQueue.isDispatchThread()) {
            InetAddress address = this.info.getInetAddress();
            if (address != null)
                address.getHostName();
            EventQueue.invokeLater(this);
            return;
        }
        if (this.info.hasDescription())
            HostTableModel.copyToMatchingRows(this.model, this.info);
        else
            HostTableModel.fillFromMatchingRow(this.model, this.info);
    }
}
