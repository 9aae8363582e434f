package portal.publishers;

import unnamed.Factories;
import unnamed.Refreshable3;
import wmt.common.framework.ContextId;

/**
 * Publishes the owner's source value to its group, or clears the group
 * when it is not valid or the context's entry is not enabled.
 */ 
final class GuardedAction
    implements Refreshable3
{
    private ContextId key;
    private Factories rule;
    private GroupedValueNode owner;

    GuardedAction(GroupedValueNode owner, Factories rule, ContextId key) {
        this.owner = owner; this.rule = rule; this.key = key;
    }
    public final void getSources() {
        // An invalid group is always cleared.
        if (this.owner.group.allValid()) {
            // A defined key whose rule options are disabled also clears the group; otherwise the
            // owner's source value is published.
            if (Factories.isDefined(this.key) 
                    && !this.rule.get(this.key).getOptions().isEnabled()) {
                this.owner.group.clear();
            } else this.owner.group.matches(
                this.owner.source.getValue()
            );
        } else {
            this.owner.group.clear();
        }
    }


}
