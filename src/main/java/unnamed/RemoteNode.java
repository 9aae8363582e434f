package unnamed;

import portal.publishers.ValueSource2;
import syviza.definition.MibDefinitions;

/**
 * The far end of a circuit, read in the remote context's scope: the state of its link, its status
 * and its details.
 */
final class RemoteNode {
    private final ValueSource2 link;
    private final ValueSource2 status;
    private final ValueSource2 detail;

    private RemoteNode(ValueSource2 link, ValueSource2 status, ValueSource2 detail) {
        this.link = link;
        this.status = status;
        this.detail = detail;
    }

    static RemoteNode of(Scope scope) {
        Mapping mapping = Mapping.of(scope);
        return new RemoteNode(scope.queryFirst(MibDefinitions.portLinkStatus), mapping.getStatusSource(), mapping.getDetailSource());
    }

    final ValueSource2 getLinkValue() {
        return link;
    }

    final ValueSource2 getStatusValue() {
        return status;
    }

    final ValueSource2 getDetailValue() {
        return detail;
    }
}
