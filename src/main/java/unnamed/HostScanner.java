/*
 * Runs a publisher-driven export of node information for the hosts under a root context. create
 * wires the link-table and status sources for a scope into a scanner and returns the scanner's
 * progress counter as the published table. On each run the scanner picks the protected slots that
 * are enabled and available and looks up each one's node info. If the counter allows a start, it
 * then launches a download task on a new thread that writes the results to the output file.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import portal.publishers.ProgressCounter;
import portal.publishers.PublishedTable;
import portal.publishers.PublishedValue2;
import portal.publishers.PublisherRunnable;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;
import syviza.definition.MibDefinitions;

public final class HostScanner implements PublisherRunnable {
    private final Factories connections;
    private final SlotProtectionManager hostLister;
    final ValueSource2 hostsSource;
    final ValueSource2 statusSource;
    final ValueSource2 addressSource;
    private final ContextId rootHost;
    final ProgressCounter progress;
    private final Scope context;
    private final File outputFile;
    private final boolean includeHeader;

    /**
     * Blocks on the array's monitor until another thread stores a non-null Boolean in slot 0 and
     * notifies on the same array. The loop also covers wake-ups that come before a value is set.
     * An interrupt ends the wait and returns false, just as a stored FALSE does.
     */
    static boolean waitForResult(Boolean[] result) {
        synchronized (result) {
            while (result[0] == null) {
                try {
                    result.wait();
                } catch (InterruptedException e) {
                    return false;
                }
            }
            return result[0].booleanValue();
        }
    }

    private HostScanner(File outputFile, boolean includeHeader, Scope context, Factories connections, SlotProtectionManager hostLister, ValueSource2 hostsSource, ValueSource2 statusSource, ValueSource2 addressSource, ContextId prefix) {
        this.outputFile = outputFile;
        this.includeHeader = includeHeader;
        this.context = context;
        this.connections = connections;
        this.hostLister = hostLister;
        this.hostsSource = hostsSource;
        this.statusSource = statusSource;
        this.addressSource = addressSource;
        this.rootHost = prefix;
        // The counter is built around this scanner, and create returns only the counter, so
        // callers reach the scanner through it.
        ProgressCounter counter = new ProgressCounter(this);
        this.progress = counter;
    }

    public static PublishedTable create(Scope context, File file, boolean includeHeader) {
        // Hosts and addresses come from the root scope's mapping, while status comes from the
        // mapping of the given scope itself.
        Mapping linkTable = Mapping.forScope(context.rootScope());
        ValueSource2 hostsSource = linkTable.getHostsSource();
        ValueSource2 statusSource = Mapping.forScope(context).getStatusSource();
        ValueSource2 addressSource = linkTable.getAddressSource();
        return new HostScanner(file, includeHeader, context, Factories.getInstance(context), SlotProtectionManager.getInstance(context), hostsSource, statusSource, addressSource, context.getContext().getContextId()).progress;
    }

    public final PublishedValue2[] getSources() {
        return new PublishedValue2[]{this.connections, this.hostLister, this.statusSource, this.addressSource, this.hostsSource};
    }

    public final void run() {
        List<ContextId> cids;
        cids = filterHosts(this.rootHost, this.connections, this.hostLister);
        Scope scope = this.context;
        Map contextMap = new HashMap();
        for (ContextId ctx : cids) {
            // Each host's node info is looked up in a scope switched to that host's context, and
            // the results are keyed by context id.
            contextMap.put(ctx, scope.withFramework(ctx).lookup(MibDefinitions.NODE_INFO));
        }

        if (this.progress.canStart()) {
            // The counter's total is the host count plus one, for example 4 for three hosts.
            this.progress.resetWithBase(0, contextMap.size() + 1);
            // The download runs on its own thread, so run returns at once; when the counter cannot
            // start, nothing is downloaded on this run.
            new Thread(new DownloadTask(this, this.outputFile, this.includeHeader, contextMap)).start();
        }
    }

    /**
     * Keeps the slots under root whose state details are enabled and whose port is available, in
     * the order collectProtectedSlots returns them.
     */
    public static List filterHosts(ContextId root, Factories connections, SlotProtectionManager hostLister) {
        List result = new ArrayList();
        Iterator it = SlotProtectionManager.collectProtectedSlots(hostLister, root).iterator();
        while (it.hasNext()) {
            ContextId cid = (ContextId) it.next();
            PortState participant = connections.getState(cid);
            if (participant.getDetails().isEnabled() && participant.isAvailable()) {
                result.add(cid);
            }
        }
        return result;
    }
}
