/*
 * Evaluates to true unless a slot id in the collection source's list maps, through the filter, to
 * an entry that is not enabled; the operands passed in are not read.
 */
package unnamed;

import java.util.List;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class AllMatchFunction
    implements Evaluator2
{

    public final Object evaluate(ValueSource2 operands[])
    {
        for(ContextId id : (List<ContextId>)collection.getValue())
        {
            // Ids that are not slots are skipped, so an empty list gives true.
            if(id.isSlot() && !filter.get(id).isEnabled())
                return CalendarFormatter.toBoolean(false);
        }

        return CalendarFormatter.toBoolean(true);
    }

    AllMatchFunction(ValueSource2 collection, Factories filter)
    {
        this.collection = collection;
        this.filter = filter;
    }

    private ValueSource2 collection;
    private Factories filter;
}
