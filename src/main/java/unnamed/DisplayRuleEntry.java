package unnamed;

import wmt.common.framework.ContextId;

/**
 * One entry of a display rule: the context it names. A search rule resolves each entry's target
 * to decide whether the entry is shown.
 */
public final class DisplayRuleEntry {

    private final ContextId target;

    public DisplayRuleEntry(ContextId target) {
        this.target = target;
    }

    public final ContextId getTarget() {
        return target;
    }

    public final String toString() {
        return String.valueOf(target);
    }
}
