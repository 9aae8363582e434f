package portal.ui.widgets;

import unnamed.Refreshable3;

/**
 * Refreshable3 that forwards each refresh to the owner's makeConnection.
 */
final class OwnerRefreshCallback implements Refreshable3
{
    /** create the refresh callback for the owner. */
    OwnerRefreshCallback(ConnectionPanel owner)
    {
        // The owner is kept for the callback's lifetime and is never null-checked.
        this.owner = owner;
    }

    /** callback. has the owner make its connection. */
    public final void getSources() { owner.makeConnection(); }

    private ConnectionPanel owner;
}
