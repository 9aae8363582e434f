package wmt.common.framework;

/**
 * Holds the top-level elements of a network, which a ProtectionGroup visits.
 */
public interface NodeGroup
{
    NetworkElement[] getNodes();
}
