package unnamed;

import wmt.common.framework.ManagedService;
import wmt.common.framework.TopologyNode;

/**
 * A model holding the currently selected node of the topology; its listeners hear when the
 * selection changes.
 */
public interface NodeSelectionModel extends ManagedService {

    /** The current selection. */
    Selection getSelection();

    /** A selection in the topology: the node selected. */
    interface Selection {
        TopologyNode getNode();
    }
}
