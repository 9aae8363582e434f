package unnamed;

import portal.publishers.ValueSource2;

/**
 * Interface containing accessor for protection status and tree for this Value set.
 */
public interface ComponentSource
extends ValueSource2
{
    /**
     * @return True if this component is already protected.
     */
    public abstract boolean isProtected();
    
    /**
     * @return The protection tree for this component.
     */
    public abstract ResourceState getProtectionTree();

    /**
     * @return The terminal's type and mode status, whose kind tells a bridge from other terminals.
     */
    public abstract ResourceState getComponent();
}
