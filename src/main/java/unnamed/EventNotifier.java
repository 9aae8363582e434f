package unnamed;

/**
 * A framework notifier that can also find one of its sub-components by node id and type.
 */
public interface EventNotifier extends wmt.common.framework.Notifier {

    /** The sub-component with the node id and type; null when there is none. */
    wmt.common.framework.ModelNode getMatchingSubComponent(String nodeId, wmt.common.framework.UnitType type);
}
