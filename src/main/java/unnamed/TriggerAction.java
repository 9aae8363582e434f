/*
 * A refresh callback that triggers the owner's action each time getSources runs.
 */
package unnamed;

final class TriggerAction implements Refreshable3 {
    private ActionOwner owner;

    private TriggerAction(ActionOwner actionOwner, byte unused) {
	this.owner = actionOwner;
    }

    public final void getSources() {
        this.owner.action.trigger();
    }

    TriggerAction(ActionOwner actionOwner) {
        this(actionOwner,((byte)0));
    }
}
