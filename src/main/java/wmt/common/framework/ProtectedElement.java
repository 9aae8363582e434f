package wmt.common.framework;

/**
 * A network element made of a primary and a secondary element; the secondary counts only while
 * the pair is protected.
 */
public interface ProtectedElement extends NetworkElement
{
    NetworkElement getPrimaryComponent();

    NetworkElement getSecondaryComponent();

    boolean isProtected();
}
