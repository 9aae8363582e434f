package wmt.common.app;

import java.util.Iterator;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import unnamed.ChangeListener2;
import unnamed.DialogContext;
import unnamed.ProgressEvent;

import wmt.common.framework.ModelChangeListener;
import wmt.common.framework.ModelChangeSupport;

/**
 * The state of the start-up dialog's connect: the host chosen (typed or picked from the
 * history of hosts connected to before), whether the connect to it is confirmed and running,
 * the progress the start-up posts for it, and whether the user asked to leave. Listeners hear
 * of each change.
 */
public final class HostSelectionModel implements ChangeListener2 {

    private final ModelChangeSupport support = new ModelChangeSupport(this, "HostSelection");
    private final DefaultComboBoxModel ipHistory = new DefaultComboBoxModel();

    private String hostName;
    private boolean confirmed;
    private boolean busy;
    private boolean exitRequested;
    private int progress;
    private String progressText = "";

    public HostSelectionModel() {
        for (Iterator i = AppPreferences.getHosts(); i.hasNext();) {
            ipHistory.addElement(i.next());
        }
    }

    /** Addresses that the history does not offer: no host at all, and the faked ones. */
    public static boolean isExcludedAddress(String address) {
        return DialogContext.NO_HOST.getName().equals(address) || AppPreferences.isFake(address);
    }

    public final void addListener(ModelChangeListener listener) {
        support.addModelChangeListener(listener);
    }

    public final void removeListener(ModelChangeListener listener) {
        support.removeModelChangeListener(listener);
    }

    /** The hosts connected to before, most recent first; its selected item is the host typed. */
    public final ComboBoxModel getIpHistory() {
        return ipHistory;
    }

    /** Chooses the host and connects to it. */
    public final void selectHost(String host) {
        ipHistory.setSelectedItem(host);
        connect();
    }

    /**
     * Confirms a connect to the selected host, which becomes the first of the history; a blank
     * selection is ignored.
     */
    public final void connect() {
        Object selected = ipHistory.getSelectedItem();
        String host = selected == null ? "" : selected.toString().trim();
        if (host.length() == 0) {
            return;
        }
        synchronized (this) {
            hostName = host;
            confirmed = true;
            busy = true;
            exitRequested = false;
            progress = 0;
            progressText = "";
        }
        ipHistory.removeElement(host);
        ipHistory.insertElementAt(host, 0);
        ipHistory.setSelectedItem(host);
        try {
            AppPreferences.setDefaultHost(host);
        } catch (IllegalArgumentException e) {
            // a name the validator refuses is connected to but not remembered
        }
        support.fireModelChanged();
    }

    /** Stops a running connect; with none running, the user asks to leave. */
    public final void abort() {
        synchronized (this) {
            if (busy) {
                busy = false;
                confirmed = false;
            } else {
                exitRequested = true;
            }
        }
        support.fireModelChanged();
    }

    /** Back to choosing a host, as when the dialog is shown again. */
    public final void reset() {
        synchronized (this) {
            confirmed = false;
            busy = false;
            exitRequested = false;
            progress = 0;
            progressText = "";
        }
        support.fireModelChanged();
    }

    /** Takes the progress the start-up posts; a finished step (state 2) ends the connect. */
    public final void changed(ProgressEvent event) {
        synchronized (this) {
            progress = event.getProgress();
            progressText = event.getMessage() == null ? "" : event.getMessage();
            if (event.getState() == 2) {
                busy = false;
            }
        }
        support.fireModelChanged();
    }

    public final synchronized String getHostName() {
        return hostName;
    }

    public final synchronized boolean isConfirmed() {
        return confirmed;
    }

    public final synchronized boolean isBusy() {
        return busy;
    }

    public final synchronized boolean isExitRequested() {
        return exitRequested;
    }

    /** While the application is leaving, the dialog takes no more input. */
    public final synchronized boolean isBlocked() {
        return exitRequested;
    }

    public final synchronized int getProgress() {
        return progress;
    }

    public final synchronized String getProgressText() {
        return progressText;
    }
}
