package unnamed;

import wmt.common.framework.DataSource;
import wmt.common.framework.Location;

/**
 * The diagnostic view model of one node: the service the node's diagnostics view reads, kept with
 * the node's id and location so the view can name and find the node it shows.
 */
public final class DiagnosticViewComponent extends ServiceBase {

    private final String nodeId;
    private final Location location;

    public DiagnosticViewComponent(DataSource context, String nodeId, Location location) {
        super(context, null);
        this.nodeId = nodeId;
        this.location = location;
    }

    public final String getNodeId() {
        return nodeId;
    }

    public final Location getLocation() {
        return location;
    }
}
