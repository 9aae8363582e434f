package unnamed;

/**
 * The choices behind a dropdown button: the factory that builds the table of choices it offers,
 * and the action run once a choice is picked. The picked choice's index is the mode the action
 * reads; the action runs only while a choice is picked.
 */
final class DropdownActions
{
    private final Refreshable3 action;
    private final TableModelFactory factory;
    private int mode = -1;
    private boolean enabled;

    DropdownActions(Refreshable3 action, TableModelFactory factory)
    {
        this.action = action;
        this.factory = factory;
    }

    /** The factory of the table the dropdown shows its choices in. */
    public final TableModelFactory getActions()
    {
        return factory;
    }

    /** Picks the choice at the index and runs the action for it. */
    public final void select(int index)
    {
        mode = index;
        enabled = index >= 0;
        action.getSources();
    }

    public final int getMode()
    {
        return mode;
    }

    public final boolean isEnabled()
    {
        return enabled;
    }

    public final void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }
}
