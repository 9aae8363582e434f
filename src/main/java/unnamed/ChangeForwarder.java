/*
 * Forwards each state event to its BindingSet owner: while the owner is batching, events are
 * merged into the owner's single pending state, the first one stored as is; otherwise the event is
 * dispatched at once.
 */
package unnamed;

final class ChangeForwarder implements StateListener2 {
    private BindingSet owner;

    ChangeForwarder(BindingSet owner) {
        this.owner = owner;
    }

    public final void stateChanged(StateEvent state) {
        if (owner.batching) {
            if (owner.pendingState == null)
                owner.pendingState = state;
            else
                owner.pendingState = owner.pendingState.merge(state);
        }
        else {
            BindingSet.dispatchState(owner, state);
        }
    }
}
