/*
 * Refreshes the owner's change notifier: when it is set, the boxed value 1 is passed to its
 * matches method, and otherwise it is reset.
 */
package unnamed;

final class ConfirmAction
implements Refreshable3 {
    private SelectionStateMap owner;

    ConfirmAction(SelectionStateMap owner) {
        this.owner = owner;
    }

    @Override
    public final void getSources() {
        if (this.owner.changeNotifier.isSet()) {
            this.owner.changeNotifier.matches(ValueHolder3.boxInt(1));
        } else {
            this.owner.changeNotifier.reset();
        }
    }
}
