/*
 * On each evaluation, passes the current values of A and B, both cast to List, to
 * Filters.concatLists. The argument array is ignored.
 */
package unnamed;

import java.util.List;

final class ListUnionFunction
    implements portal.publishers.Evaluator2
{

    ListUnionFunction(portal.publishers.ValueSource2 a, portal.publishers.ValueSource2 b)
    {
        A = a;
        B = b;
    }

    public Object evaluate(portal.publishers.ValueSource2 valueSources[])
    {
        return Filters.concatLists((List) A.getValue(), (List) B.getValue());
    }

    private portal.publishers.ValueSource2 A;
    private portal.publishers.ValueSource2 B;
}
