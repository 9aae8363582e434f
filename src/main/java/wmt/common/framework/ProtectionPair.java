package wmt.common.framework;

/**
 * A model node made of a primary and a secondary node, each with its own id; while it is not
 * protected only the primary stands.
 */
public interface ProtectionPair extends ModelNode
{
    ModelNode getPrimaryComponent();

    String getPrimaryID();

    ModelNode getSecondaryComponent();

    String getSecondaryID();

    boolean isProtected();
}
