package unnamed;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import portal.publishers.DependencyContext;
import portal.publishers.Evaluator;
import wmt.common.app.AppException;
import wmt.common.framework.ContextId;

/**
 * The default selection of a permission rule: the set of the terminal's selectable slots that are
 * valid link targets, worked out again whenever the slots or their protection change.
 */
final class PermissionEvaluator implements Evaluator {
    private final PermissionRule rule;
    private final Factories factories;
    private final Scope scope;

    PermissionEvaluator(PermissionRule rule, Factories factories, Scope scope) {
        this.rule = rule;
        this.factories = factories;
        this.scope = scope;
    }

    public final Object evaluate(DependencyContext context) throws AppException {
        Factories table = (Factories) context.require(factories, factories);
        SlotProtectionManager locality = SlotProtectionManager.getInstance(scope);
        context.require(locality, locality);
        Set result = new HashSet();
        for (Iterator it = table.getSelectableComponents().iterator(); it.hasNext();) {
            ContextId id = (ContextId) it.next();
            if (ContextSearchRule.isValid(id, locality, table)) {
                result.add(id);
            }
        }
        return result;
    }
}
