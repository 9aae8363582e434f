/*
 * Evaluates to the first or second element of the collection source's list, as selectFirst
 * chooses, but to null whenever the list has fewer than two elements, so even selecting the first
 * needs a second to be present.
 */
package unnamed;

import java.util.List;
import portal.publishers.Evaluator2;
import portal.publishers.ValueSource2;
import wmt.common.framework.ContextId;

final class IndexedElementFunction
    implements Evaluator2
{

    public final Object evaluate(ValueSource2 operands[])
    {
        if(((List)collection.getValue()).size() < 2)
            return null;
        else
            return (ContextId)((List)collection.getValue()).get(selectFirst ? 0 : 1);
    }

    IndexedElementFunction(ValueSource2 collection, boolean selectFirst)
    {
        this.collection = collection;
        this.selectFirst = selectFirst;
    }

    private ValueSource2 collection;
    private boolean selectFirst;
}
