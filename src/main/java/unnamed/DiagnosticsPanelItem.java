package unnamed;

import wmt.common.framework.DataSource;

/**
 * The diagnostic view model of one module node: the service its diagnostics panel reads, kept
 * with the node's id and the scope the panel queries.
 */
public final class DiagnosticsPanelItem extends ServiceBase {
    private final String nodeId;
    private final Scope scope;

    public DiagnosticsPanelItem(DataSource context, String nodeId, Scope scope) {
        super(context, null);
        this.nodeId = nodeId;
        this.scope = scope;
    }

    public final String getNodeId() {
        return nodeId;
    }

    public final Scope getScope() {
        return scope;
    }
}
