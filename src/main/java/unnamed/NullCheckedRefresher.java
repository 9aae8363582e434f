package unnamed;

final class NullCheckedRefresher implements Refreshable3
{
    private PortPanel owner;

    NullCheckedRefresher(PortPanel outer)
    {
        this.owner = outer;
    }

    @Override
    public final void getSources()
    {
        // Only refresh when a current state is present
        if (this.owner.currentState != null)
            PortPanel.refreshState(this.owner, this.owner.currentState);
    }
}
