package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;

/**
 * Feeds the bottom panel: the display rule's targets that the search rule accepts, in display
 * rule order.
 */
final class ContextQueryFunction implements Evaluator2 {

    private final ConfigPanel3 owner;

    private final ContextSearchRule searchRule;

    private final ValueSource2 displayRule;

    ContextQueryFunction(ConfigPanel3 owner, ContextSearchRule searchRule, ValueSource2 displayRule) {
        this.owner = owner;
        this.searchRule = searchRule;
        this.displayRule = displayRule;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List result = new ArrayList();
        for (Iterator i = ((List) displayRule.getValue()).iterator(); i.hasNext();) {
            HierarchyNode entry = (HierarchyNode) i.next();
            // The rule's last argument must be null.
            if (searchRule.accepts(entry.getTarget(), owner.protectionManager, owner.factories, null)) {
                result.add(entry.getTarget());
            }
        }
        return result;
    }
}
