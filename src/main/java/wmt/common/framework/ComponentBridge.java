package wmt.common.framework;

/**
 * A component that joins a primary and a secondary component: where it stands, its two sides
 * with their ids, and whether each side is available.
 */
public interface ComponentBridge
{
    Location getLocation();

    ModelNode getPrimaryComponent();

    String getPrimaryID();

    boolean isPrimaryAvailable();

    ModelNode getSecondaryComponent();

    String getSecondaryID();

    boolean isSecondaryAvailable();
}
