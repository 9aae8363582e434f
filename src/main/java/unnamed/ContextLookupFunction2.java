package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

/**
 * Feeds the top panel: the selected context when it is a valid one, else nothing.
 */
final class ContextLookupFunction2 implements Evaluator2 {

    private final ConfigPanel3 owner;

    ContextLookupFunction2(ConfigPanel3 owner) {
        this.owner = owner;
    }

    public final Object evaluate(ValueSource2[] sources) {
        List result = new ArrayList();
        ContextSource selection = (ContextSource) owner.publishedValue.getValue();
        if (selection != null) {
            ContextId id = selection.getContextId();
            if (ContextSearchRule.isValid(id, owner.protectionManager, owner.factories)) {
                result.add(id);
            }
        }
        return result;
    }
}
