package unnamed;

import java.util.Map;

import wmt.common.framework.ContextId;

/**
 * Keeps a channel view's selection on a context its search rule accepts. When the contexts, their
 * protection, the rules or the selection change, a selection the rule does not accept moves to the
 * nearest context it does (the context itself, its ancestors, then their children), else to the
 * first one the terminal offers; with none at all the view is disabled and shows its blank card.
 */
final class ContextChangeHandler implements Refreshable3 {

    private final ConfigPanel3 owner;

    private final ContextSearchRule searchRule;

    ContextChangeHandler(ConfigPanel3 owner, ContextSearchRule searchRule) {
        this.owner = owner;
        this.searchRule = searchRule;
    }

    public final void getSources() {
        // Nothing can be matched before the slots, their protection and their types are known.
        if (!owner.protectionManager.isEditable() || !owner.factories.isEditable()
                || !owner.collectedValue.hasValue()) {
            return;
        }
        ContextSource selection = owner.getSelection();
        ContextId current = selection == null ? null : selection.getContextId();
        // The rule's last argument must be null.
        ContextId match = searchRule.findMatch(current, owner.protectionManager, owner.factories, null);
        if (match == null) {
            match = searchRule.findFirst(owner.protectionManager, owner.factories, null);
        }
        owner.setEnabled(match != null);
        if (match != null && !match.equals(current)) {
            owner.setSelection(new ContextSource(match, (Map) owner.collectedValue.getValue()));
        }
    }
}
