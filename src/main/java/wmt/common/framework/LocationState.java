package wmt.common.framework;

/**
 * What a ControlStateTracker knows of one physical location: its primary and secondary
 * components and whether it is flagged. Each setter says whether the value changed.
 */
final class LocationState
{
    private final ControlStateTracker owner;

    private PhysicalComponent primaryComponent;

    private PhysicalComponent secondaryComponent;

    private boolean flagged;

    LocationState(ControlStateTracker owner)
    {
        this.owner = owner;
    }

    final PhysicalComponent getPrimaryComponent()
    {
        return primaryComponent;
    }

    final boolean setPrimaryComponent(PhysicalComponent component)
    {
        // Compared by identity, as the tracker finds components.
        boolean changed = primaryComponent != component;
        primaryComponent = component;
        return changed;
    }

    final PhysicalComponent getSecondaryComponent()
    {
        return secondaryComponent;
    }

    final boolean setSecondaryComponent(PhysicalComponent component)
    {
        boolean changed = secondaryComponent != component;
        secondaryComponent = component;
        return changed;
    }

    final boolean setFlagged(boolean flagged)
    {
        boolean changed = this.flagged != flagged;
        this.flagged = flagged;
        return changed;
    }
}
